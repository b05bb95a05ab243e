package com.example.lhp.JMessage.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存上次登录的极光IM账号、密码和头像路径（SharedPreferences，文件名由 init 传入，即 "JChat_configs"），
 * 供被踢下线后重新登录时使用。
 */
public class AvatarUtils {

    private static final String CACHED_USERNAME = "cached_username";
    private static final String CACHED_PASSWORD = "cached_password";
    private static final String CACHED_AVATAR_PATH = "cached_avatar_path";

    private static SharedPreferences sharedPreferences;

    public static void init(Context context, String configName) {
        sharedPreferences = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
    }

    public static void setCachedUsername(String username) {
        sharedPreferences.edit().putString(CACHED_USERNAME, username).apply();
    }

    public static String getCachedUsername() {
        return sharedPreferences.getString(CACHED_USERNAME, null);
    }

    public static void setCachedPassword(String password) {
        sharedPreferences.edit().putString(CACHED_PASSWORD, password).apply();
    }

    public static String getCachedPassword() {
        return sharedPreferences.getString(CACHED_PASSWORD, null);
    }

    public static void setCachedAvatarPath(String path) {
        sharedPreferences.edit().putString(CACHED_AVATAR_PATH, path).apply();
    }

    /**
     * 同 setCachedUsername（AppUtils 使用的名字）
     */
    public static void cacheUserName(String username) {
        setCachedUsername(username);
    }

    /**
     * 同 setCachedAvatarPath（AppUtils 使用的名字）
     */
    public static void cacheAvatarPath(String path) {
        setCachedAvatarPath(path);
    }

    /**
     * 上传新头像前，先把选中的图片路径记为缓存的头像路径
     */
    public static void prepareAvatar(String path) {
        setCachedAvatarPath(path);
    }
}
