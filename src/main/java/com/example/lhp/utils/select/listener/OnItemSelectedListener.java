package com.example.lhp.utils.select.listener;

/**
 * 滚轮停止时回调选中项的下标
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
