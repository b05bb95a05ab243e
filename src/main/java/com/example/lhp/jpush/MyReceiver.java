/*
 * Handles JPush broadcast intents by switching on the action, and logs every intent's extras
 * first. When a notification arrives it sets an unread flag, increments a stored counter and sends
 * two in-app local broadcasts. When the user opens a notification it starts MainActivity on tab 2,
 * unless the order-info or chat screen is already on top. Every branch runs inside one catch-all,
 * so any exception, including one from a null extras bundle inside printBundle, is only logged and
 * no later step runs.
 */
package com.example.lhp.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.example.lhp.MainActivity;
import com.example.lhp.base.BaseActivity;
import com.example.lhp.fragment.FragmentMy;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;

import java.util.Iterator;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Replaced with a new instance on each notification that is received.
     */
    private AppPrefs preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            LogUtils.logDebug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                // The registration id is only logged here.
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                LogUtils.logDebug(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                LogUtils.logInfo("tag", "tag:regId:" + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                LogUtils.logDebug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                LogUtils.logDebug(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                LogUtils.logDebug(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                //获取消息后，就说明有消息未读
                preferences = new AppPrefs(context);
                // The flag goes through a static setter, while the counter below goes through the
                // instance.
                AppPrefs.setShowBoolean("geted_message", true);
                // One per notification; for example, a stored 2 becomes 3.
                preferences.setJpushClientNumber(preferences.getJpushClientNumber() + 1);

                sendMessageBroadcast(context, bundle);

                sendMainBroadcast(context, bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                LogUtils.logDebug(TAG, "[MyReceiver] 用户点击打开了通知");
                //判断是否在此界面，是：则不跳转
                if (!AppUtils.isTopActivity("com.example.lhp.activity.ActivitySystemOrderInfo") && !AppUtils.isTopActivity("com.example.lhp.JMessage.activity.ChatActivity")) {
                    Intent i = new Intent(context, MainActivity.class);
                    // The push extras travel with the launch, and tabPosition 2 picks the tab.
                    i.putExtras(bundle);
                    i.putExtra("tabPosition", 2);
                    // NEW_TASK is required because the activity is started from a receiver
                    // context, not from an activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }


            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                LogUtils.logDebug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                LogUtils.logWarning(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.logDebug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtils.logDebug(TAG, "[MyReceiver] catch===== " + e.toString());
        }

    }

    // 打印所有的 intent extra数据
    private static String printBundle(Bundle bundle) {
        // Gives one line per extra and reads each known key with its real type: an int for the
        // notification id and a boolean for the connection state.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty custom payload adds no line, only an info log.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    LogUtils.logInfo(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // The custom payload is expanded into one line per JSON key, all under the
                    // outer key; malformed JSON is logged and skipped.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.logError(TAG, "Get message extra JSON error!");
                }

            } else {
                // Every other key is read as a string.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 只想发送，所有Activity都可以收到
     */
    private void sendMessageBroadcast(Context context, Bundle bundle) {
        String messageExtra = "";
        // The local broadcast reaches only receivers registered in this app for this action. The
        // message extra is a fixed local value and carries none of the push bundle.
        Intent msgIntent = new Intent(BaseActivity.ACTION_MESSAGE_RECEIVED);
        msgIntent.putExtra(BaseActivity.EXTRA_MESSAGE, messageExtra);
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }

    /**
     * 我的的Fragment
     */
    private void sendFragmentMyBroadcast(Context context, Bundle bundle) {
        String messageExtra = "";
        // Targets FragmentMy's action the same way, as a local broadcast with a fixed extra.
        Intent msgIntent = new Intent(FragmentMy.MESSAGE_RECEIVED_ACTION);
        msgIntent.putExtra(BaseActivity.EXTRA_MESSAGE, messageExtra);
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }

    /**
     * MainActivity
     */
    private void sendMainBroadcast(Context context, Bundle bundle) {
        String messageExtra = "";
        // Targets MainActivity's action. It is sent after the message broadcast for each received
        // notification.
        Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION_MAIN);
        msgIntent.putExtra(BaseActivity.EXTRA_MESSAGE, messageExtra);
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }
}
