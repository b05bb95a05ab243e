/*
 * A FrameLayout holding one tag child, with a checked flag exposed as android:state_checked in its
 * drawable state so that state-list drawables follow the selection.
 */
package com.example.lhp.view.FlowLayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 每个tab对应的View
 */
public class TagView extends FrameLayout implements Checkable {

    private boolean checked;

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public TagView(Context context) {
        super(context);
    }

    /**
     * Returns null when no child has been added.
     */
    public View getTagView() {
        // 保存了一个child，child为tagView
        return getChildAt(0);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {

        // One extra slot is reserved for state_checked, which mergeDrawableStates writes into the
        // returned array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace+1);

        if (isChecked()) {
            // 如果被选中，则影响statelist_drawable 文件:android:state_checked="true"
            mergeDrawableStates(drawableState,CHECKED_STATE_SET);
        }

        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is refreshed only on a real change, so setting the same value again
        // does nothing.
        if (this.checked!=checked) {
            this.checked = checked;

            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
