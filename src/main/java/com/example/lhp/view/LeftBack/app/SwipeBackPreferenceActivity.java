/*
 * Swipe-back support for PreferenceActivity, using the same helper lifecycle as SwipeBackActivity.
 * It has no status bar styling, no onDestroy detach, and no translucency step before a scripted
 * finish.
 */
package com.example.lhp.view.LeftBack.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

import com.example.lhp.view.LeftBack.SwipeBackLayout;

public class SwipeBackPreferenceActivity extends PreferenceActivity implements SwipeBackInterface {

    private SwipeBackHelper swipeBackHelper;

    @Override
    public void setGestureEnabled(boolean enabled) {
        getSwipeBackLayout().setEnableGesture(enabled);
    }

    /**
     * 滑动关闭 activity
     */
    @Override
    public void scrollToFinishActivity() {
        // Unlike SwipeBackActivity, this does not convert the window to translucent before
        // scrolling away.
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public View findViewById(int id) {
        // Preference views not found in the normal content are looked up in the helper's layout,
        // as long as onCreate has run.
        View v = super.findViewById(id);
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The layout is attached after PreferenceActivity has built its content in onCreate.
        swipeBackHelper.onPostCreate();
    }
}
