/*
 * Callback for a long click at an index; returns a boolean.
 */
package com.example.lhp.listener;

public interface OnIndexLongClickListener {
    boolean onIndexLongClick(int index);
}
