// Stand-in for the JCore SDK's JCoreInterface: onResume/onPause mark the pages the user sees for
// JIGUANG's usage statistics, which are sent to JIGUANG's server; the stand-in only logs them.
package cn.jiguang.api;

import android.content.Context;
import android.util.Log;

public class JCoreInterface {
    private static final String TAG = "JCoreInterface";

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getName());
    }
}
