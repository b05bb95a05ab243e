package com.example.lhp.view.LeftBack;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 判断系统ROM类型（MIUI、Flyme），用于决定能否设置黑色状态栏文字
 */
public class RomChecker {

    /**
     * MIUI 会设置系统属性 ro.miui.ui.version.name
     */
    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * Flyme 的版本号(Build.DISPLAY)里带有 Flyme 字样
     */
    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    private static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
