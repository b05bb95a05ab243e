/*
 * Finishes the activity once its content has been swiped away, and switches the window into and
 * out of translucency around the drag. SwipeBackLayout drives it through three callbacks: edge
 * touch, scroll state change and swiped back. It reaches the activity only through a weak
 * reference, and each callback does nothing once that reference is cleared.
 */
package com.example.lhp.view.LeftBack.app;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.widget.ViewDragHelper;

import com.example.lhp.utils.LogUtils;
import com.example.lhp.view.LeftBack.SwipeBackLayout;
import com.example.lhp.view.LeftBack.SwipeBackUtils;

import java.lang.ref.WeakReference;

/**
 * 滑动之后，finish activity
 */
public class ActivityFinishListener implements SwipeBackLayout.SwipeBackListener {
    /**
     * The listener holds the activity weakly, so it does not keep the activity alive. Every
     * callback must therefore check for null.
     */
    private final WeakReference<Activity> activityRef;

    public ActivityFinishListener(@NonNull Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onEdgeTouch() {
        Activity activity = activityRef.get();
        if (activity != null) {
            // This runs at the first edge touch, before any dragging, so the window is already
            // translucent when the content starts to move.
            SwipeBackUtils.convertActivityToTranslucent(activity);
        }
    }

    @Override
    public void onScrollStateChange(int state) {
        // Back to opaque only once the content is at rest and the screen stays. This is skipped
        // once the activity is gone.
        Activity activity = activityRef.get();
        if (activity != null && state == ViewDragHelper.STATE_IDLE && !activity.isFinishing()) {
            SwipeBackUtils.convertActivityFromTranslucent(activity);
        }
    }

    @Override
    public void onScrollPercentChange(int state, float scrollPercent) {

    }

    @Override
    public void onContentViewSwipedBack() {

        LogUtils.logInfo("tag", "onContentViewSwipedBack======");
        Activity activity = activityRef.get();
        // The isFinishing check keeps a second swiped-back callback from calling finish again.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            // 关闭时不使用切换动画
            activity.overridePendingTransition(0, 0);
        }
    }

}
