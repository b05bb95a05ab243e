package com.example.lhp.utils;

import java.io.File;

/**
 * 文件路径相关的工具
 */
public class FilePathUtils {

    /**
     * 文件存在则删除（如重新下载分享图片前删掉旧的图片）
     */
    public static void deleteFileIfExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
