// Stand-in for the JPush SDK's JPushInterface. The push service keeps this device's alias in
// memory; setAlias/deleteAlias/getAlias complete on the main thread by handing a JPushMessage to
// the app's JPushMessageReceiver subclass (the receiver the manifest declares for
// cn.jpush.android.intent.RECEIVE_MESSAGE, found through the PackageManager), as the SDK does.
// The ACTION_* and EXTRA_* values are those of the intents the SDK sends to the app's receiver.
package cn.jpush.android.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    // 别名无效（为空）/ 别名过长（超过 40 字节）
    private static final int ERROR_ALIAS_INVALID = 6003;
    private static final int ERROR_ALIAS_TOO_LONG = 6004;

    private static boolean debugMode;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        log("init " + context.getPackageName());
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        int errorCode = 0;
        if (TextUtils.isEmpty(newAlias)) {
            errorCode = ERROR_ALIAS_INVALID;
        } else if (newAlias.getBytes(Charset.forName("UTF-8")).length > 40) {
            errorCode = ERROR_ALIAS_TOO_LONG;
        } else {
            alias = newAlias;
        }
        sendAliasResult(context, new JPushMessage(errorCode == 0 ? alias : newAlias, sequence, errorCode));
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
        sendAliasResult(context, new JPushMessage(null, sequence, 0));
    }

    public static synchronized void getAlias(Context context, int sequence) {
        sendAliasResult(context, new JPushMessage(alias, sequence, 0));
    }

    private static void sendAliasResult(Context context, JPushMessage message) {
        log("alias result " + message);
        final Context app = context.getApplicationContext();
        final Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_OPERATION, JPushMessageReceiver.OPERATION_ALIAS)
                .putExtra(JPushMessageReceiver.EXTRA_JPUSH_MESSAGE, message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                    try {
                        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name, true, app.getClassLoader()).newInstance();
                        receiver.onReceive(app, intent);
                    } catch (ReflectiveOperationException e) {
                        Log.e(TAG, "cannot create receiver " + info.activityInfo.name, e);
                    }
                }
            }
        });
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
