package com.example.lhp.utils.jshareutil;

/**
 * 生成分享面板上的平台信息
 */
public class SharePlatformBoard {

    public static SharePlatform createPlatform(String showWord, String name, String iconKey, String titleKey, int index) {
        SharePlatform platform = new SharePlatform();
        platform.showWord = showWord;
        platform.name = name;
        platform.iconKey = iconKey;
        platform.titleKey = titleKey;
        platform.index = index;
        return platform;
    }
}
