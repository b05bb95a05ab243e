package com.example.lhp.view.OverScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 带回弹效果的ScrollView：内容是 OverScrollWarpLayout 时，滚到顶部或底部后继续拖动，
 * 内容按拖动距离的一半跟随移动，松手后由 OverScrollWarpLayout 弹回原位。
 */
public class OverScrollView extends ScrollView {
    private float lastY;

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof OverScrollWarpLayout)) {
            return super.onTouchEvent(ev);
        }
        OverScrollWarpLayout content = (OverScrollWarpLayout) getChildAt(0);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // 已偏移或在边缘继续往外拉时，由内容层按一半距离移动
                if (content.getScrollerCurrY() != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    content.startScrollBy(0, (int) (-dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.resetScroll();
                break;
        }
        return super.onTouchEvent(ev);
    }
}
