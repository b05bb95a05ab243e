// Stand-in for Bugly's CrashReport: the real one installs a crash handler that uploads crash
// reports to Bugly's server under the app id. The stand-in has no server: it sets the debug
// switch BuglyLog reads (BuglyConfig.debug) and logs the initialisation.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.BuglyConfig;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        BuglyConfig.debug = isDebug;
        Log.d(TAG, "initCrashReport " + context.getPackageName() + ", appId=" + appId);
    }
}
