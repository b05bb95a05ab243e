/*
 * Base activity that adds swipe-back to its subclasses. onCreate styles the status bar, creates a
 * SwipeBackHelper and inflates the layout. onPostCreate attaches that layout to the activity, and
 * onDestroy detaches it and drops the helper. Views not found in the normal content are looked up
 * in the helper's layout. Status bar text colour is set by trying a MIUI reflective call, then a
 * Meizu reflective field, then the API 23 light status bar flag.
 */
package com.example.lhp.view.LeftBack.app;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.lhp.R;
import com.example.lhp.base.BaseActivity;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.view.LeftBack.RomChecker;
import com.example.lhp.view.LeftBack.SwipeBackLayout;
import com.example.lhp.view.LeftBack.SwipeBackUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 支持侧滑返回的Activity基类，
 * 创建时通过SwipeBackHelper加载SwipeBackLayout，并在onPostCreate中关联到Activity
 */
public abstract class SwipeBackActivity extends BaseActivity implements SwipeBackInterface{

    /**
     * Set in onCreate and cleared in onDestroy. getSwipeBackLayout and setGestureEnabled
     * dereference it, so they may only be called between those two points.
     */
    private SwipeBackHelper swipeBackHelper;

    /**
     * 是否设置黑色状态栏文字（MIUI、Flyme 以及 6.0 及以上）
     */
    private void setStatusBarDarkMode(boolean isBlackText) {
        // On systems without this class, Class.forName throws. The exception is printed and
        // ignored, and the Meizu block below still runs.
        try {
            Window window = getWindow();
            Class clazz = getWindow().getClass();
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is passed as a mask. Passing the flag as the value sets the bit,
            // and passing 0 with the flag as mask clears it.
            if (isBlackText) {
                //状态栏亮色且黑色字体
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                //清除黑色字体
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The Meizu path sets or clears one bit in the window params. For example, with bit 0b100
        // and value 0b001, dark text gives 0b101 and light text gives 0b001 again.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(params);
            if (isBlackText) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(params, value);
            // The changed params must be written back for the window to apply them.
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //android6.0及以上使用系统的亮色状态栏（黑色文字）
        if (Build.VERSION.SDK_INT >= 23&&isBlackText) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void lowBuildTitle(View view){
        if(view==null)return;
        // This is the negation of the condition initStatusBar uses before asking for dark text.
        // The title view gets the dark colour exactly on systems where dark status bar text is not
        // attempted, and the light colour everywhere else.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !RomChecker.isMIUI()
                && !RomChecker.isFlyme()){
            view.setBackgroundResource(R.color.color_484848);
        }else {
            view.setBackgroundResource(R.color.color_fafafa);
        }
    }

    @Override
    public void setGestureEnabled(boolean enabled) {
        getSwipeBackLayout().setEnableGesture(enabled);
    }

    /**
     * 设置透明状态栏，并在支持的系统上按需设置黑色状态栏文字
     */
    @Override
    protected void initStatusBar(boolean isBlackText, int color) {
        setTransparentStatusBar();
        if(isBlackText){
            // Dark text is requested only on API 23 and above or on MIUI and Flyme, the systems
            // that setStatusBarDarkMode has a path for.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || RomChecker.isMIUI()
                    || RomChecker.isFlyme()){
                setStatusBarDarkMode(true);
            }
        }
    }

    /**
     * 滑动关闭 activity
     */
    @Override
    public void scrollToFinishActivity() {
        LogUtils.logInfo("tag", "scrollToFinishActivity==========");
        // The window is made translucent before the layout scrolls itself off screen, as the
        // edge-touch callback does for a manual drag.
        SwipeBackUtils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public View findViewById(int id) {
        // Views inside the helper's inflated layout may not be found by the normal lookup, so the
        // helper is asked next.
        View v = super.findViewById(id);
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is styled before the helper clears the window background and inflates the
        // swipe layout.
        initStatusBar(true, R.color.color_fafafa);
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logInfo("tag", "onDestroy==========");
        // The layout is detached before the helper reference is dropped.
        swipeBackHelper.onActivityDestroy();
        if(swipeBackHelper != null)swipeBackHelper = null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate, so its setContentView has already
        // happened when the layout is attached.
        swipeBackHelper.onPostCreate();
    }

    @Override
    public void setTransparentStatusBar() {
        // On API 21 and above, the content is laid out under a transparent, app-drawn status bar.
        // On KitKat, the translucent status flag is used instead, and earlier versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= 21) {//5.0及以上
            Window window = getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //让内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }
    public void setLayoutPad(View view){
        if(view!=null){
            lowBuildTitle(view);
        }
    }

}
