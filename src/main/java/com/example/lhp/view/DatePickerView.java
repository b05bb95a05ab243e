package com.example.lhp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖向滚动的文字列表，中间一项为选中项(字号最大)，越远离中间字越小越淡。
 * 手指抬起时对齐到最近的一项并回调 OnSelectListener。setSelected 只改变选中项，不回调。
 */
public class DatePickerView extends View {
    private List<String> dataList = new ArrayList<>();
    private int selected;
    /**
     * 列表相对选中位置的偏移(像素)，向下拖为正
     */
    private float moveLen;
    private float lastY;
    private boolean loop = true;
    private boolean canScroll = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener selectListener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * 设置显示的数据，选中项回到第一项
     */
    public void setData(List<String> data) {
        dataList = data;
        selected = 0;
        moveLen = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (index < 0 || index >= dataList.size()) return;
        selected = index;
        moveLen = 0;
        invalidate();
    }

    /**
     * 选中与文字相同的一项，没有时不变
     */
    public void setSelected(String text) {
        setSelected(dataList.indexOf(text));
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * 是否循环滚动（滚过最后一项回到第一项）
     */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        invalidate();
    }

    /**
     * 最大字号为高度的七分之一，行距为最小字号的2.8倍
     */
    private float maxTextSize() {
        return getHeight() / 7f;
    }

    private float itemHeight() {
        return maxTextSize() / 2.2f * 2.8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = dataList.size();
        if (size == 0 || getHeight() == 0) return;
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int visible = (int) (getHeight() / itemHeight / 2) + 1;
        for (int i = -visible; i <= visible; i++) {
            int index = selected + i;
            if (loop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeight + moveLen;
            // 离中心越远：字号从最大缩到最大的 1/2.2，透明度从 255 降到 120
            float scale = Math.max(0, 1 - Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setTextSize(maxTextSize() / 2.2f + (maxTextSize() - maxTextSize() / 2.2f) * scale);
            paint.setColor(0x333333 | ((int) (120 + 135 * scale) << 24));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (fm.bottom + fm.top) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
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
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = itemHeight();
                int last = dataList.size() - 1;
                // 偏移超过半行就换一个选中项
                while (moveLen > itemHeight / 2 && (loop || selected > 0)) {
                    selected = selected == 0 ? last : selected - 1;
                    moveLen -= itemHeight;
                }
                while (moveLen < -itemHeight / 2 && (loop || selected < last)) {
                    selected = selected == last ? 0 : selected + 1;
                    moveLen += itemHeight;
                }
                // 不循环时首尾不能再往外拖
                if (!loop && ((selected == 0 && moveLen > 0) || (selected == last && moveLen < 0))) {
                    moveLen = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveLen = 0;
                invalidate();
                if (selectListener != null) {
                    selectListener.onSelect(dataList.get(selected));
                }
                break;
        }
        return true;
    }
}
