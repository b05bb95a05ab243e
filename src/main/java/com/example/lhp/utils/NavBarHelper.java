/*
 * Navigation bar utilities, plus a helper that keeps a content view as tall as the window's
 * visible frame. assistView attaches a global layout listener that sets the view's height to the
 * bottom of that frame on each layout pass. The height changes only when that bottom differs from
 * the last value applied. The static methods detect the bar and derive its height as the real
 * screen height minus the usable height.
 */
package com.example.lhp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class NavBarHelper {
    private View contentView;
    private ViewGroup.LayoutParams layoutParams;
    private int lastHeight;

    private NavBarHelper(View content) {
        contentView = content;
        // The listener holds this helper, so it lives as long as the view tree keeps the listener.
        // layoutParams is read right after registration, and callbacks come only on later layout
        // passes.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                setContentHeight(r.bottom);
            }
        });
        layoutParams = contentView.getLayoutParams();
    }

    //获取导航栏高度（nav bar height）
    public static int getNavBarHeight(Context context) {
        // Real height minus the usable height from DialogUtils, e.g. 1920 - 1794 = 126 px.
        return getRealScreenHeight(context) - DialogUtils.getScreenHeight(context);
    }

    private void setContentHeight(int bottom) {
        //最后一次处理的高度和当前高度不一致
        if (bottom != lastHeight) {
            // lastHeight starts at 0, so the first non-zero bottom is always applied and repeated
            // values are skipped. A frame ending at 1800 px makes the view 1800 px tall.
            layoutParams.height = bottom;
            //有的时候setLayoutParams之后，view不重新绘制可以使用这个方法。
            contentView.requestLayout();
            lastHeight = bottom;
        }
    }

    public static void assistView(View content) {
        new NavBarHelper(content);
    }

    /*获取是否存在NavigationBar*/
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the framework has no such boolean, which leaves hasNav
        // false.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");//判断有没有虚拟键
        boolean hasNav = false;
        if (resourceId > 0) {
            hasNav = res.getBoolean(resourceId);
        }
        //系统属性qemu.hw.mainkeys可覆盖上面的判断结果
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // Read through reflection on the hidden SystemProperties class. "1" forces false, "0"
            // forces true, and any other value keeps the resource result; a reflection failure is
            // ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

    //获取真实屏幕高度
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int vh = 0;
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // getRealMetrics fills dm with the full display size including system bars. On any
            // reflection failure the stack trace is printed and 0 is returned.
            method.invoke(display, dm);
            vh = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    public void setNavBarPadding(Activity activity, View ll) {
        LogUtils.logInfo("tag", "tag:是否有虚拟按键：" + NavBarHelper.hasNavBar(activity));
        if (NavBarHelper.hasNavBar(activity)) {
            // Sets ll's left, top and right padding to zero and its bottom padding to the
            // navigation bar height; nothing changes when no bar is detected.
            ll.setPadding(0, 0, 0, NavBarHelper.getNavBarHeight(activity));
        }
    }


}
