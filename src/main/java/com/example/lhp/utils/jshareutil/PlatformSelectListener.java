package com.example.lhp.utils.jshareutil;

/**
 * 在分享面板上选中平台
 */
public interface PlatformSelectListener {

    /**
     * @param platform 选中的平台
     * @param name     平台名，如 Wechat.Name
     */
    void onSelected(SharePlatform platform, String name);
}
