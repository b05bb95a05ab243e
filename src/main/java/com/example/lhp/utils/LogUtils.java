package com.example.lhp.utils;

import android.util.Log;

/**
 * 日志工具类，对 android.util.Log 的简单封装
 */
public class LogUtils {
    /**
     * logcat 单条日志的长度有限，超过这个长度的内容分段输出
     */
    private static final int MAX_LENGTH = 3000;

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * 长日志（如接口返回的json）分段以info级别输出
     */
    public static void logLongChunked(String tag, String msg) {
        logChunked(Log.INFO, tag, msg);
    }

    /**
     * 长日志分段以error级别输出
     */
    public static void logLongError(String tag, String msg) {
        logChunked(Log.ERROR, tag, msg);
    }

    private static void logChunked(int priority, String tag, String msg) {
        for (int start = 0; start < msg.length(); start += MAX_LENGTH) {
            Log.println(priority, tag, msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
        }
    }
}
