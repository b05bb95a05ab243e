// Stand-in for the JShare SDK's JShareInterface. A share goes to WeChat, which is another program:
// the stand-in takes it in WeChat's place (the last platform and params stay readable through
// getLastSharePlatform/getLastShareParams) and reports the outcome on the main thread: onComplete,
// or onError when the platform has no credentials in the PlatformConfig given to init.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public class JShareInterface {
    private static final String TAG = "JShareInterface";
    // 平台未配置
    private static final int ERROR_PLATFORM_NOT_CONFIGURED = 40001;

    private static boolean debugMode;
    private static PlatformConfig config;
    private static String lastSharePlatform;
    private static ShareParams lastShareParams;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context, PlatformConfig platformConfig) {
        config = platformConfig;
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    public static synchronized void share(String platformName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform(platformName);
        final boolean configured = (Wechat.Name.equals(platformName) || WechatMoments.Name.equals(platformName))
                && config != null && !TextUtils.isEmpty(config.wechatAppId);
        if (configured) {
            lastSharePlatform = platformName;
            lastShareParams = params;
        }
        if (debugMode) {
            Log.d(TAG, "share to " + platformName + (configured ? "" : ": not configured"));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (configured) {
                    listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    listener.onError(platform, Platform.ACTION_SHARE, ERROR_PLATFORM_NOT_CONFIGURED,
                            new Throwable("platform " + platform.getName() + " is not configured"));
                }
            }
        });
    }

    /**
     * The platform of the last share WeChat took, or null.
     */
    public static synchronized String getLastSharePlatform() {
        return lastSharePlatform;
    }

    /**
     * The params of the last share WeChat took, or null.
     */
    public static synchronized ShareParams getLastShareParams() {
        return lastShareParams;
    }
}
