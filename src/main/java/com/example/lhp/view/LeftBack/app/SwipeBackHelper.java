/*
 * Owns the SwipeBackLayout for a single activity. Calls must come in the order onActivityCreate,
 * which clears the window background and inflates the layout, then onPostCreate, which attaches
 * it, then onActivityDestroy, which detaches it and drops it.
 */
package com.example.lhp.view.LeftBack.app;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.example.lhp.R;
import com.example.lhp.view.LeftBack.SwipeBackLayout;

/**
 *
 * 负责为activity加载SwipeBackLayout，并将其关联到activity。
 *
 */
public class SwipeBackHelper {

    private Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public View findViewById(int id) {
        // Returns null before onActivityCreate or after onActivityDestroy.
        if (swipeBackLayout != null) {
            return swipeBackLayout.findViewById(id);
        }
        return null;
    }

    public void onActivityCreate() {
        // 窗口背景透明，并加载SwipeBackLayout
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
        // The layout is inflated with no parent. It is only placed into the activity later, by
        // attachToActivity.
        this.swipeBackLayout = (SwipeBackLayout)LayoutInflater.from(activity).inflate(R.layout.left_swipback_layout, null);
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    public void onActivityDestroy() {
        swipeBackLayout.detachFromActivity(activity);
        swipeBackLayout = null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }


}
