/*
 * Sets the number on the app icon badge. setBadgeCount clamps the count to 0–99, then for one
 * manufacturer sends it as a launcher broadcast and for all others passes it to ShortcutBadger.
 */
package com.example.lhp.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Title: BadgeUtils
 * Description:角标
 */
public class BadgeUtils {
    private boolean enabled = false;


    /**
     * 设置角标上显示的数字
     *
     * @param context    上下文
     * @param badgeCount 显示的数字
     */
    public static void setBadgeNumber(Context context, int badgeCount) {
        ShortcutBadger.applyCount(context, badgeCount);
    }

    /**
     * 设置Vivo手机消息数字角标
     */
    public static void sendVivoBadge(Context context, int count) {
        LogUtils.logInfo("tag", "tag:VIVO设置badge");
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
//标识接收广播的包名
        intent.putExtra("packageName", context.getPackageName());
        // The app must have a launcher activity, since the class name comes from the component of
        // its launch intent.
        intent.putExtra("className", context.getPackageManager().getLaunchIntentForPackage(context.getApplicationContext().getPackageName()).getComponent().getClassName());
        intent.putExtra("notificationNum", count);
        context.sendBroadcast(intent);
    }

    /**
     * 判断手机类型，设置0到99之间的角标数字
     */
    public static void setBadgeCount(Context context, int count, int iconRes) {
        int badgeCount = 0;
        if (count > 0) {
            // 150 becomes 99 and 7 stays 7; zero or negative counts skip this block and stay 0.
            badgeCount = Math.min(count, 99);
            badgeCount = Math.max(0, badgeCount);
        }
        String brand = Build.MANUFACTURER;
        // The brand match on Build.MANUFACTURER is case-insensitive.
        if (brand.toLowerCase().contains("vivo")) {
            sendVivoBadge(context, badgeCount);
        } else {
            setBadgeNumber(context, badgeCount);
        }
    }
}
