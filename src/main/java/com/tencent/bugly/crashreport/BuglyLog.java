/*
 * Static logging calls that replace null tags and messages, print to Android logcat only when the
 * debug flag is set, and always pass the entry to the log recorder with a one-letter level code.
 */
package com.tencent.bugly.crashreport;

import android.util.Log;

import com.tencent.bugly.BuglyConfig;
import com.tencent.bugly.b.LogRecorder;

public class BuglyLog {
    /**
     * Passes the level through unchanged; these methods do no level filtering themselves.
     */
    public static void setLogLevel(int i) {
        LogRecorder.setLogLevel(i);
    }

    public static void logVerbose(String str, String str2) {
        // A null tag becomes empty and a null message becomes "null", so both outputs get non-null
        // strings; str is reused to hold the message.
        String str3 = str == null ? "" : str;
        str = str2 == null ? "null" : str2;
        if (BuglyConfig.debug) {
            Log.v(str3, str);
        }
        // Recording runs whether or not debug is on.
        LogRecorder.record("V", str3, str);
    }

    public static void logInfo(String str, String str2) {
        String str3 = str == null ? "" : str;
        str = str2 == null ? "null" : str2;
        if (BuglyConfig.debug) {
            Log.i(str3, str);
        }
        LogRecorder.record("I", str3, str);
    }

    public static void logDebug(String str, String str2) {
        String str3 = str == null ? "" : str;
        str = str2 == null ? "null" : str2;
        if (BuglyConfig.debug) {
            Log.d(str3, str);
        }
        LogRecorder.record("D", str3, str);
    }

    public static void logWarn(String str, String str2) {
        String str3 = str == null ? "" : str;
        str = str2 == null ? "null" : str2;
        if (BuglyConfig.debug) {
            Log.w(str3, str);
        }
        LogRecorder.record("W", str3, str);
    }

    public static void logError(String str, String str2) {
        String str3 = str == null ? "" : str;
        str = str2 == null ? "null" : str2;
        if (BuglyConfig.debug) {
            Log.e(str3, str);
        }
        LogRecorder.record("E", str3, str);
    }

    public static void logErrorWithThrowable(String str, String str2, Throwable th) {
        String str3 = str == null ? "" : str;
        str = str2 == null ? "null" : str2;
        if (BuglyConfig.debug) {
            Log.e(str3, str, th);
        }
        // Only the tag and throwable reach the recorder; the message text goes to logcat alone.
        LogRecorder.recordThrowable("E", str3, th);
    }
}
