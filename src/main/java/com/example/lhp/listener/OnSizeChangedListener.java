package com.example.lhp.listener;

/**
 * Receives width and height as two ints; this interface fixes no unit.
 */
public interface OnSizeChangedListener {
    public void onSizeChanged(int w, int h);
}
