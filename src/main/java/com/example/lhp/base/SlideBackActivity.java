/*
 * Adds swipe-back on top of BaseActivity by configuring a BGASwipeBackHelper with this activity as
 * both host and delegate. The helper is set up in onCreate; back presses and completed swipes are
 * routed to it.
 */
package com.example.lhp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * 左滑关闭Actvity封装类。
 */
public abstract class SlideBackActivity extends BaseActivity implements BGASwipeBackHelper.Delegate {
    protected BGASwipeBackHelper swipeBackHelper;
    protected Toolbar toolbar;

    // 初始化滑动返回
    private void initSwipeBack() {
        // Only drags starting at the left edge are tracked, with a gradient shadow; the helper
        // does not overlap the navigation bar.
        swipeBackHelper = new BGASwipeBackHelper(this, this);
        swipeBackHelper.setSwipeBackEnable(true);
        swipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        swipeBackHelper.setIsWeChatStyle(true);
        swipeBackHelper.setIsNeedShowShadow(true);
        swipeBackHelper.setIsShadowAlphaGradient(true);
        swipeBackHelper.setSwipeBackThreshold(0.3f);
        swipeBackHelper.setIsNavigationBarOverlap(false);
    }

    /**
     * 正在滑动返回
     */
    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back presses during an active slide are ignored; otherwise the helper's backward() takes
        // over and the default back handling is not called.
        if (swipeBackHelper.isSliding()) {
            return;
        }
        swipeBackHelper.backward();
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        swipeBackHelper.swipeBackward();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so swipeBackHelper already exists while BaseActivity's
        // onCreate runs.
        initSwipeBack();
        super.onCreate(savedInstanceState);
    }
}
