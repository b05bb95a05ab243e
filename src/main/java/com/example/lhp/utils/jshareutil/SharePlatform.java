package com.example.lhp.utils.jshareutil;

/**
 * 分享面板上的一个平台
 */
public class SharePlatform {
    /**
     * 显示的文字（的资源名）
     */
    public String showWord;
    /**
     * 平台名，如 Wechat.Name
     */
    public String name;
    /**
     * 图标（的资源名）
     */
    public String iconKey;
    /**
     * 标题（的资源名）
     */
    public String titleKey;
    /**
     * 在面板上的位置
     */
    public int index;
}
