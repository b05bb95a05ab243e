package com.example.lhp.JMessage.utils;

import com.example.lhp.MyApplication;

import java.io.File;

/**
 * 极光IM用户头像的本地存放路径
 */
public class AvatarPathUtils {

    /**
     * 用户头像文件路径：应用文件目录下 avatar/用户名.png
     */
    public static String getAvatarPath(String userName) {
        File dir = new File(MyApplication.getInstance().getFilesDir(), "avatar");
        return new File(dir, userName + ".png").getAbsolutePath();
    }
}
