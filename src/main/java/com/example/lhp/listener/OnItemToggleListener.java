package com.example.lhp.listener;

/**
 * Reports a tapped item by its group index and its index inside the group.
 */
public interface OnItemToggleListener {
    public void onItemToggled(int groupPosition, int itemPosition);
}
