package com.example.lhp.base.networkstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.lhp.utils.AppUtils;

/**
 * 网络状态查询，返回的类型为 NetworkState 中的 TYPE_* 字符串
 */
public class NetworkUtils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkConnected(context);
    }

    /**
     * 获取网络类型：无网络、WIFI、手机网络（cmwap 接入点单独区分）
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return NetworkState.TYPE_NONENET;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkState.TYPE_WIFI;
        }
        String extraInfo = networkInfo.getExtraInfo();
        if (extraInfo != null && extraInfo.toLowerCase().equals("cmwap")) {
            return NetworkState.TYPE_CMWAP;
        }
        return NetworkState.TYPE_CMNET;
    }
}
