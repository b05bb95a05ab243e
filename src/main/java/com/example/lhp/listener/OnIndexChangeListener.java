/*
 * Callback reporting the new index whenever a selected index changes.
 */
package com.example.lhp.listener;

public interface OnIndexChangeListener {
    public void onIndexChanged(int index);
}
