/*
 * Gives swipe-back activities a common way to toggle the gesture, finish by scrolling, and reach
 * the layout.
 */
package com.example.lhp.view.LeftBack.app;

import com.example.lhp.view.LeftBack.SwipeBackLayout;

public interface SwipeBackInterface {

    /**
     * 设置可否进行滑动隐藏
     */
    public void setGestureEnabled(boolean enabled);

    /**
     * 滑动关闭页面
     */
    public void scrollToFinishActivity();

    /**
     * 获取当前的SwipeBackLayout
     */
    public SwipeBackLayout getSwipeBackLayout();
}
