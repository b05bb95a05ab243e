package com.example.lhp.view.LeftBack;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * 侧滑返回用到的窗口工具方法
 */
public class SwipeBackUtils {

    /**
     * 把透明主题的Activity转为不透明（调用系统隐藏方法 Activity.convertFromTranslucent），
     * 不透明后下层Activity不再绘制；系统不支持时忽略。
     */
    public static void convertActivityFromTranslucent(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
            // 隐藏方法不可用时保持原样
        }
    }
}
