package com.example.lhp.utils.choseaddress.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.lhp.utils.choseaddress.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件：竖向排列 WheelViewAdapter 提供的各项View，中间一项为当前项(上下画有分隔线)。
 * 拖动时当前项随之变化并回调 OnWheelChangedListener；开始和结束拖动回调 OnWheelScrollListener。
 */
public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * 各项View按下标缓存，重绘时交给Adapter复用
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    private int itemHeight;
    /**
     * 列表相对当前项的偏移(像素)，向下拖为正
     */
    private float offset;
    private float lastY;
    private boolean scrolling;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xffdddddd);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        itemViews.clear();
        itemHeight = 0;
        offset = 0;
        invalidate();
    }

    /**
     * 控件高度为自适应时显示的行数
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设为当前项(超出范围时取最近的一项)，变化时通知 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private View itemView(int index) {
        View view = viewAdapter.getItem(index, itemViews.get(index), null);
        // 各项View不在任何ViewGroup中，补上布局参数后才能重设文字
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        itemViews.put(index, view);
        return view;
    }

    /**
     * 行高取第一项View的测量高度
     */
    private int itemHeight() {
        if (itemHeight == 0 && viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            View view = itemView(0);
            view.measure(getWidth() > 0 ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        return itemHeight > 0 ? itemHeight : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(itemHeight() * visibleItems, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null) return;
        int count = viewAdapter.getItemsCount();
        int rowHeight = itemHeight();
        float top = (getHeight() - rowHeight) / 2f;
        int range = getHeight() / rowHeight / 2 + 2;
        for (int i = Math.max(0, currentItem - range); i <= Math.min(count - 1, currentItem + range); i++) {
            View view = itemView(i);
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), rowHeight);
            canvas.save();
            canvas.translate(0, top + (i - currentItem) * rowHeight + offset);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                offset += event.getY() - lastY;
                lastY = event.getY();
                int rowHeight = itemHeight();
                // 偏移超过半行就换当前项，首尾不能再往外拖
                int target = currentItem - Math.round(offset / rowHeight);
                target = Math.max(0, Math.min(target, viewAdapter.getItemsCount() - 1));
                float rest = offset - (currentItem - target) * rowHeight;
                setCurrentItem(target);
                offset = (target == 0 && rest > 0) || (target == viewAdapter.getItemsCount() - 1 && rest < 0) ? 0 : rest;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }
}
