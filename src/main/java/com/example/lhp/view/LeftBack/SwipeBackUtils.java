package com.example.lhp.view.LeftBack;

import android.app.Activity;
import android.app.ActivityOptions;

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

    /**
     * 把Activity转为透明（调用系统隐藏方法 Activity.convertToTranslucent），
     * 透明后下层Activity重新绘制；系统不支持时忽略。
     */
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            Class<?> listenerClass = null;
            for (Class<?> clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    listenerClass = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions.class);
            method.setAccessible(true);
            method.invoke(activity, null, null);
        } catch (Throwable t) {
            // 隐藏方法不可用时保持原样
        }
    }
}
