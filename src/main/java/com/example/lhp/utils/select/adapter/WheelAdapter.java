package com.example.lhp.utils.select.adapter;

/**
 * 滚轮的数据源
 */
public interface WheelAdapter<T> {
    /**
     * 数据项个数
     */
    int getItemsCount();

    /**
     * 第 index 项，滚轮显示它的 toString()
     */
    T getItem(int index);
}
