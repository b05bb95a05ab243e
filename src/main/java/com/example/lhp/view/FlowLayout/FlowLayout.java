/*
 * Places children left to right and starts a new row whenever the next child, with its horizontal
 * margins, would pass the width inside the padding. onMeasure measures every visible child, then
 * sums the row heights and takes the widest row to size the container unless the spec is EXACTLY.
 * onLayout then regroups the same children into rows from their measured sizes and stores them in
 * rows, rowHeights and rowWidths. It places each row according to the alignment read from the
 * TagFlowLayout attributes. Both passes skip GONE children, and the margin handling depends on
 * every child carrying MarginLayoutParams.
 */
package com.example.lhp.view.FlowLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.example.lhp.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  FlowLayout:自动换行的流式布局
 */
public class FlowLayout extends ViewGroup {

    // 左对齐：
    private static final int ALIGN_LEFT = -1;
    // 居中对齐：
    private static final int ALIGN_CENTER = 0;
    // 右对齐：
    private static final int ALIGN_RIGHT = 1;
    // 对齐方式：
    private int alignment;
    // 行集合：
    protected List<List<View>> rows = new ArrayList<>();

    // 行高集合：
    protected List<Integer> rowHeights = new ArrayList<>();

    // 行宽集合：
    protected List<Integer> rowWidths = new ArrayList<>();

    // 保存当前行的视图：
    private List<View> currentRow = new ArrayList<>();

    private static final String TAG = "FlowLayout";

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Index 1 of the TagFlowLayout styleable holds the alignment; onLayout's switch handles
        // -1, 0 and 1, and a missing attribute gives left alignment.
        alignment = typedArray.getInt(1, ALIGN_LEFT); //默认左对齐
        typedArray.recycle();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // All three generators return MarginLayoutParams, which the casts in onMeasure and
        // onLayout depend on.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(),attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // The row lists are rebuilt from scratch on every layout pass, so entries from an earlier
        // pass never carry over.
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();
        // getWidth is the size set after measuring, so rows here wrap against the measured width,
        // while onMeasure wraps against the spec size.
        int cWidth = getWidth();

        int tempWidth = 0;
        int tempHeight = 0;

        int cCount = getChildCount();
        //遍历每一个子View，将子View按行存入集合中：
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            //只有当视图不为 View.GONE 时，才获取 LayoutParams：

            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //判断是否需要换行：
            //子View的宽度+当前行的宽度+ 左外边距+右外边距>可用宽度；则换行：
            if (childWidth + tempWidth + layoutParams.leftMargin + layoutParams.rightMargin >
                    cWidth - getPaddingLeft() - getPaddingRight()) {
                //将行高保存入集合中：
                rowHeights.add(tempHeight);
                //将当前行的视图集合保存入行数组集合中：
                rows.add(currentRow);

                // A child too wide on its own still triggers the break; if it comes first, an
                // empty row of height 0 is stored before it and lays out nothing.
                rowWidths.add(tempWidth);
                //重新初始化行宽和行高：
                tempWidth = 0;
                // The new row starts from the wrapping child's full height including margins;
                // tempWidth restarts at 0 and gains the child's width just below.
                tempHeight = layoutParams.topMargin + childHeight + layoutParams.bottomMargin;

                // A fresh list is needed because the old one is now held in rows; clearing it
                // instead would empty the stored row.
                currentRow = new ArrayList<>();
            }
            //累加每一行的宽度：
            tempWidth += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;

            tempHeight = Math.max(tempHeight, layoutParams.topMargin + childHeight + layoutParams.bottomMargin);
            currentRow.add(child);
        }

        //将最后一行的数据传入集合中：
        rowHeights.add(tempHeight);
        // The last row is always appended, so with no visible children rows holds a single empty
        // row of width and height 0.
        rows.add(currentRow);
        rowWidths.add(tempWidth);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Rows are placed top to bottom from the top padding, and each row moves top down by its
        // tallest child including vertical margins.
        int rowNum = rows.size();
        for (int i = 0; i < rowNum; i++) {
            currentRow = rows.get(i);
            tempHeight = rowHeights.get(i);
            tempWidth = rowWidths.get(i);
            switch (alignment) {
                case ALIGN_LEFT://左对齐
                    left = getPaddingLeft();
                    break;
                case ALIGN_CENTER://居中对齐
                    // Centers the row in the leftover width, e.g. width 300, row 200, left and
                    // right padding 10 gives left 50.
                    left = (cWidth - getPaddingLeft() - getPaddingRight() - tempWidth) / 2 + getPaddingLeft();
                    break;
                case ALIGN_RIGHT://右对齐
                    // Right alignment ends the row at the right padding; for example width 300,
                    // right padding 10 and row width 200 give left 90.
                    left = cWidth - getPaddingRight() - tempWidth;
                    break;
                default:
                    break;
            }
            int jNum = currentRow.size();
            for (int j = 0; j < jNum; j++) {
                View child = currentRow.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();

                // Margins offset the child inside its slot, and left then moves past the whole
                // margin box, so spacing matches the widths summed into rowWidths.
                int lc = left + marginLayoutParams.leftMargin;
                int tc = top + marginLayoutParams.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                left += marginLayoutParams.leftMargin + child.getMeasuredWidth() + marginLayoutParams.rightMargin;
            }
            top += tempHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int iWidth = MeasureSpec.getSize(widthMeasureSpec);
        int iWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int iHeight = MeasureSpec.getSize(heightMeasureSpec);
        int iHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0; //自己测量的总宽度
        int height = 0;//自己测量的总高度

        //计算当前行宽与行高：
        int tempWidth = 0; //临时行宽
        int tempHeight = 0;//临时行高

        //1、测量子View的宽度与高度：
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if(child.getVisibility()==View.GONE){
                // When the last child is GONE the open row is closed here, because the
                // visible-child branch that normally closes it is skipped.
                if(i==cCount-1){
                    width = Math.max(tempWidth, width);
                    height += tempHeight;
                }
                continue;
            }
            // measureChild accounts for the container's padding but not the child's margins; the
            // margins are added separately just below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();

            int cWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int cHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            //如果当前行的宽度大于容器宽度，则需要换行：
            if (tempWidth + cWidth > iWidth - getPaddingLeft() - getPaddingRight()) {
                // For example, with 300 available and three children 120 wide each, the first two
                // fill 240 and the third wraps: width becomes 240, height gains the first row, and
                // the new row starts at 120.
                width = Math.max(width, tempWidth);
                tempWidth = cWidth;
                height += tempHeight;
                tempHeight = cHeight;
            }else {
                // 不需要换行
                tempWidth += cWidth;
                tempHeight = Math.max(tempHeight, cHeight);
            }
            // After the last child the open row is folded in, so height is the sum of all row
            // heights and width is the widest row.
            if (i == cCount - 1) {
                width = Math.max(tempWidth, width);
                height += tempHeight;
            }
        }

        // EXACTLY takes the spec size as given; AT_MOST and UNSPECIFIED both use the content size
        // plus padding. With no children the content size is 0, so only the padding remains.
        setMeasuredDimension(iWidthMode == MeasureSpec.EXACTLY ? iWidth : width + getPaddingLeft() + getPaddingRight(),
                iHeightMode == MeasureSpec.EXACTLY ? iHeight : height + getPaddingTop() + getPaddingBottom());
    }
}
