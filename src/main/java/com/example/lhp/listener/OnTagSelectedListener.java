/*
 * Callback giving a FlowTagLayout's list of selected tag positions.
 */
package com.example.lhp.listener;

import com.example.lhp.view.FlowTagLayout;

import java.util.List;

public interface OnTagSelectedListener {
    void onTagsSelected(FlowTagLayout parent, List<Integer> selectedList);
}
