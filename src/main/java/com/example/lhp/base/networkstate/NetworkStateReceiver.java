/*
 * Listens for connectivity-change broadcasts, reads the current connection flag and type, and
 * passes only changes on to registered listeners. The listener list, the state history and the
 * receiver instance are static, so every receiver object and every caller share them. register
 * attaches the single instance to the application context. Each broadcast is compared with the
 * last recorded state and, if it differs, is appended to the history and sent to each listener in
 * list order.
 */
package com.example.lhp.base.networkstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class NetworkStateReceiver extends BroadcastReceiver {
    private static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"; // 网络状态改变Action
    private static ArrayList<NetworkStateListener> listeners = new ArrayList<>(); // 监听器
    private static LinkedList<NetworkState> recentStates = new LinkedList<>(); // 最近的网络状态

    private static BroadcastReceiver instance = null; // 单例

    @Override
    public void onReceive(Context context, Intent intent) {
        // Whichever object first receives a broadcast becomes the shared instance, if none was
        // created through getInstance.
        if (NetworkStateReceiver.instance == null) {
            NetworkStateReceiver.instance = this;
        }

        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(CONNECTIVITY_ACTION)) {
                boolean connected = NetworkUtils.isNetworkAvailable(context);
                String networkType = NetworkUtils.getNetworkType(context); // 获取网络类型

                NetworkState currentState = new NetworkState(connected, networkType);
                if (recentStates.isEmpty()) {
                    recentStates.add(currentState);
                    notifyListeners(connected, currentState);
                } else {
                    // Repeated broadcasts with the same values are dropped. For example, connected
                    // WIFI followed by connected WIFI notifies once, and a later NONENET notifies
                    // again.
                    boolean unchangedState = recentStates.getLast().matches(connected, networkType);
                    if (!unchangedState) {
                        recentStates.add(currentState);
                        notifyListeners(connected, currentState);
                    }
                }
            }
        }
    }

    public static BroadcastReceiver getInstance() {
        if (instance == null) {
            instance = new NetworkStateReceiver();
        }
        return instance;
    }

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CONNECTIVITY_ACTION);
        // Registering on the application context keeps the registration independent of the calling
        // component's lifecycle.
        context.getApplicationContext().registerReceiver(NetworkStateReceiver.getInstance(), intentFilter);
    }

    public static void unregister(Context context) {
        if (instance != null) {
            try {
                context.getApplicationContext().unregisterReceiver(instance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void addListener(NetworkStateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // The same listener may be added twice and is then notified twice for each change.
        listeners.add(listener);
    }

    public static void removeListener(NetworkStateListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    private void notifyListeners(boolean connected, NetworkState networkState) {
        for (int i = 0; i < listeners.size(); i++) {
            NetworkStateListener listener = listeners.get(i);
            if (listener != null) {
                listener.onNetworkStateChanged(connected, networkState);
            }
        }
    }
}
