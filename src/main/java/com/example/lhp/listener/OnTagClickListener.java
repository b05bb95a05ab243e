/*
 * Callback for a tapped tag: parent layout, its view, position.
 */
package com.example.lhp.listener;

import android.view.View;

import com.example.lhp.view.FlowTagLayout;

public interface OnTagClickListener {
    void onTagClick(FlowTagLayout parent, View view, int position);
}
