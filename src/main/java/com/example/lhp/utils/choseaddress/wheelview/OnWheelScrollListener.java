package com.example.lhp.utils.choseaddress.wheelview;

/**
 * 滚轮开始和结束滚动的监听
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
