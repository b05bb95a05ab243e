// Stand-in for Bugly's log recorder (obfuscated in the SDK), which keeps the app's BuglyLog
// entries to send with a crash report. The stand-in has no crash server: it writes each entry at
// or above the set level to android.util.Log under the tag "Bugly/<tag>".
package com.tencent.bugly.b;

import android.util.Log;

public class LogRecorder {
    private static int logLevel = Log.VERBOSE;

    /**
     * Lowest level recorded (android.util.Log.VERBOSE ... ERROR).
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * level: "V", "D", "I", "W" or "E".
     */
    public static boolean record(String level, String tag, String msg) {
        int priority = priority(level);
        if (priority < logLevel) {
            return false;
        }
        Log.println(priority, "Bugly/" + tag, msg);
        return true;
    }

    public static boolean recordThrowable(String level, String tag, Throwable throwable) {
        return record(level, tag, Log.getStackTraceString(throwable));
    }

    private static int priority(String level) {
        if ("V".equals(level)) {
            return Log.VERBOSE;
        } else if ("D".equals(level)) {
            return Log.DEBUG;
        } else if ("I".equals(level)) {
            return Log.INFO;
        } else if ("W".equals(level)) {
            return Log.WARN;
        }
        return Log.ERROR;
    }
}
