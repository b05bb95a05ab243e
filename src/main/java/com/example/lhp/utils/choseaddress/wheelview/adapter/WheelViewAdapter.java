package com.example.lhp.utils.choseaddress.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的数据源：提供每一项的View
 */
public interface WheelViewAdapter {
    int getItemsCount();

    /**
     * 第 index 项的View，convertView 为此前为同一项生成的View(可复用)，可能为null
     */
    View getItem(int index, View convertView, ViewGroup parent);
}
