// Stand-in for the Baidu Map SDK's SDKInitializer: the real one loads the map engine's native code
// and checks the app's API key with Baidu's server. The app shows no map, so the stand-in only
// logs the initialisation.
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

public class SDKInitializer {
    private static final String TAG = "SDKInitializer";

    public static void initialize(Context context) {
        Log.d(TAG, "initialize " + context.getPackageName());
    }
}
