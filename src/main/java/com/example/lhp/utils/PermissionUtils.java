package com.example.lhp.utils;

import android.os.Build;

/**
 * 系统（ROM）判断：状态栏能否使用深色文字，决定标题栏使用浅色还是深色背景
 */
public class PermissionUtils {

    /**
     * 是否小米MIUI系统
     */
    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 是否魅族Flyme系统
     */
    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /**
     * 系统本身支持深色状态栏文字（6.0及以上）
     */
    public static boolean supportsLightStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 6.0以下只有MIUI、Flyme可以设置深色状态栏文字，此时才能使用浅色背景
     */
    public static boolean supportsLightBackground() {
        return isMiui() || isFlyme();
    }
}
