// Stand-in for Bugly's debug switch (the SDK keeps it in an obfuscated class): set by
// CrashReport.initCrashReport; when true, BuglyLog also writes to Logcat.
package com.tencent.bugly;

public class BuglyConfig {
    public static boolean debug = false;
}
