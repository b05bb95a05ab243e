package com.example.lhp.base.networkstate;

/**
 * Called only when the connection flag or type changes, including the first broadcast.
 */
public interface NetworkStateListener {
    /**
     * 网络变化
     *
     * @param connected    是否有网络连接
     * @param networkState 网络状态
     */
    void onNetworkStateChanged(boolean connected, NetworkState networkState);
}
