// Stand-in for BGASwipeBackLayout's BGASwipeBackHelper: the swipe-back settings of one activity and
// its backward navigation. The stand-in draws no swipe layout and tracks no drag, so isSliding() is
// false; backward() and swipeBackward() finish the activity.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BGASwipeBackHelper {

    /**
     * Implemented by the activity that swipes back.
     */
    public interface Delegate {
        /**
         * 是否支持滑动返回
         */
        boolean isSupportSwipeBack();

        /**
         * 正在滑动返回，slideOffset 从 0 到 1
         */
        void onSwipeBackLayoutSlide(float slideOffset);

        /**
         * 没达到滑动返回的阈值，取消滑动返回动作，回到默认状态
         */
        void onSwipeBackLayoutCancel();

        /**
         * 滑动返回执行完毕
         */
        void onSwipeBackLayoutExecuted();
    }

    // Views whose horizontal drags are not a swipe-back (given to init)
    private static final List<Class<? extends View>> problemViewClasses = new ArrayList<>();

    private final Activity activity;
    private final Delegate delegate;
    private boolean swipeBackEnable;
    private boolean onlyTrackingLeftEdge;
    private boolean weChatStyle;
    private boolean needShowShadow;
    private boolean shadowAlphaGradient;
    private boolean navigationBarOverlap;
    private float swipeBackThreshold;

    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
        problemViewClasses.clear();
        if (problemViewClassList != null) {
            problemViewClasses.addAll(problemViewClassList);
        }
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        this.swipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        this.onlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        this.weChatStyle = isWeChatStyle;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        this.needShowShadow = isNeedShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        this.shadowAlphaGradient = isShadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        this.swipeBackThreshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        this.navigationBarOverlap = overlap;
        return this;
    }

    /**
     * 是否正在滑动
     */
    public boolean isSliding() {
        return false;
    }

    /**
     * 执行跳转到上一个 Activity 的动作
     */
    public void backward() {
        activity.finish();
    }

    /**
     * 滑动返回执行完毕后关闭当前 Activity
     */
    public void swipeBackward() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
