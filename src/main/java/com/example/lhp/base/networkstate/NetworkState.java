/*
 * Holds a connected flag and a network-type string, and compares them with another state or with a
 * raw pair of values.
 */
package com.example.lhp.base.networkstate;

public class NetworkState {
    public static final String TYPE_NONENET = "NONENET"; // 无网络（断网）
    public static final String TYPE_WIFI = "WIFI"; // WIFI
    public static final String TYPE_CMNET = "CMNET"; // 手机网络接入点
    public static final String TYPE_CMWAP = "CMWAP"; // 手机联网wap接入点
    public boolean connected; // 是否有网络链接
    public String networkType; // 网络类型

    public NetworkState(boolean connected, String networkType) {
        this.connected = connected;
        this.networkType = networkType;
    }

    /**
     * Returns false for a null argument. Otherwise both the flag and the type string must be
     * equal, and because the type is compared with equals, the argument's networkType must be
     * non-null.
     */
    public boolean isSameAs(NetworkState otherState) {
        return otherState != null && otherState.connected == this.connected
                && otherState.networkType.equals(this.networkType);
    }

    public boolean matches(boolean connected, String networkType) {
        return connected == this.connected && networkType.equals(this.networkType);
    }
}
