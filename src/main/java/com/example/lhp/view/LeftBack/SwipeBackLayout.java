package com.example.lhp.view.LeftBack;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.lhp.view.LeftBack.app.ActivityFinishListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑返回布局：attachToActivity 时把Activity的内容移到本布局中，再把本布局放回DecorView。
 * 从左边缘向右拖动内容，松手时超过三分之一宽度(或快速右滑)则滑出屏幕并通知关闭Activity，否则弹回。
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * 松手时内容移出超过该比例即滑出关闭
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    private final ViewDragHelper dragHelper;
    private final List<SwipeBackListener> listeners = new ArrayList<>();
    private View contentView;
    private int contentLeft;
    private boolean enableGesture = true;
    private boolean swipedBack;
    /**
     * 每帧推进一次滑动动画，直到动画结束
     */
    private final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(false)) {
                ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
            }
        }
    };

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 侧滑过程的回调
     */
    public interface SwipeBackListener {
        /**
         * 手指触到左边缘
         */
        void onEdgeTouch();

        /**
         * 拖动状态变化，state 为 ViewDragHelper.STATE_IDLE / STATE_DRAGGING / STATE_SETTLING
         */
        void onScrollStateChange(int state);

        /**
         * 内容移出的比例变化(0~1)
         */
        void onScrollPercentChange(int state, float scrollPercent);

        /**
         * 内容已完全滑出
         */
        void onContentViewSwipedBack();
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * 把Activity的内容(DecorView的第一个子View)包进本布局，并在滑出后关闭该Activity
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // 窗口背景已设为透明，内容需要自己的背景才能盖住下层Activity
        if (decorChild.getBackground() == null) {
            decorChild.setBackgroundColor(Color.WHITE);
        }
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
        listeners.add(new ActivityFinishListener(activity));
    }

    /**
     * Activity销毁时解除关联
     */
    public void detachFromActivity(Activity activity) {
        removeCallbacks(settleRunnable);
        listeners.clear();
    }

    /**
     * 把内容滑出屏幕右侧，滑出后关闭Activity
     */
    public void scrollToFinishActivity() {
        if (contentView == null || getWidth() == 0
                || !dragHelper.smoothSlideViewTo(contentView, getWidth(), 0)) {
            // 还没有布局(宽度为0)时无处可滑，直接按已滑出处理
            notifySwipedBack();
            return;
        }
        ViewCompat.postOnAnimation(this, settleRunnable);
    }

    private void notifySwipedBack() {
        if (swipedBack) return;
        swipedBack = true;
        for (SwipeBackListener listener : new ArrayList<>(listeners)) {
            listener.onContentViewSwipedBack();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 重新布局时保持拖动中的位置
        if (contentView != null) {
            contentView.offsetLeftAndRight(contentLeft - contentView.getLeft());
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            for (SwipeBackListener listener : listeners) {
                listener.onEdgeTouch();
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.min(getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            float percent = (float) left / getWidth();
            for (SwipeBackListener listener : listeners) {
                listener.onScrollPercentChange(dragHelper.getViewDragState(), percent);
            }
            if (left >= getWidth()) {
                notifySwipedBack();
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean out = xvel > 0 && xvel > Math.abs(yvel) || releasedChild.getLeft() > getWidth() * SCROLL_THRESHOLD;
            dragHelper.settleCapturedViewAt(out ? getWidth() : 0, 0);
            ViewCompat.postOnAnimation(SwipeBackLayout.this, settleRunnable);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeBackListener listener : listeners) {
                listener.onScrollStateChange(state);
            }
        }
    }
}
