// Stand-in for LRecyclerView's (jdsjlzx) DividerDecoration: draws a coloured line of the given height under each
// row of an LRecyclerViewAdapter (not under its refresh header or load-more footer), inset left and right by the padding.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int mHeight;
    private final int mPadding;
    private final Paint mPaint = new Paint();

    private DividerDecoration(int height, int padding, int color) {
        mHeight = height;
        mPadding = padding;
        mPaint.setColor(color);
    }

    /** 是否为内层 Adapter 的一行（刷新头、加载脚不画分割线） */
    private boolean isRow(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) return false;
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrap = (LRecyclerViewAdapter) adapter;
            return !wrap.isHeader(position) && !wrap.isFooter(position);
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isRow(view, parent) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - mPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isRow(child, parent)) continue;
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mHeight;
        private int mPadding;
        private int mColor;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setHeight(@DimenRes int resId) {
            mHeight = mContext.getResources().getDimensionPixelSize(resId);
            return this;
        }

        public Builder setPadding(@DimenRes int resId) {
            mPadding = mContext.getResources().getDimensionPixelSize(resId);
            return this;
        }

        public Builder setColorResource(@ColorRes int resId) {
            mColor = ContextCompat.getColor(mContext, resId);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(mHeight, mPadding, mColor);
        }
    }
}
