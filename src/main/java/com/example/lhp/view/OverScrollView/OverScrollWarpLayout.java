/*
 * A vertical LinearLayout that animates its own scroll offset with a Scroller using an overshoot
 * interpolator. Targets are computed from the Scroller's final position, and computeScroll applies
 * one step per frame until the animation ends.
 */
package com.example.lhp.view.OverScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class OverScrollWarpLayout extends LinearLayout {
    /**
     * This tension is below the OvershootInterpolator default of 2, so the overshoot past the
     * target is smaller.
     */
    private final static float overshootTension = 0.75F;
    private Scroller scroller;

    public OverScrollWarpLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        scroller = new Scroller(getContext(),new OvershootInterpolator(overshootTension));
    }

    public OverScrollWarpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(getContext(),new OvershootInterpolator(overshootTension));
    }

    /**
     * 重置滑动
     */
    public final void resetScroll() {
        smoothScrollTo(0,0);
    }

    public void smoothScrollTo(int finalX, int finalY) {
            // The delta is taken from the Scroller's final position. For example, a final Y of
            // -120 followed by resetScroll gives dy = 120.
            startScrollBy(finalX-scroller.getFinalX(), finalY-scroller.getFinalY());
        }

    public void startScrollBy(int dx, int dy) {
        // The new animation starts at the previous target, not at the current offset. A scroll
        // that is still running therefore jumps to its end before moving on.
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // While the Scroller reports progress, each frame scrolls to its current values and
            // asks for another frame.
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 获取当前的滚动Y值
     */
    public final int getScrollerCurrY(){
        return scroller.getCurrY();
    }
}
