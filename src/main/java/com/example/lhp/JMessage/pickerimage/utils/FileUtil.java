package com.example.lhp.JMessage.pickerimage.utils;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 删除文件，文件不存在时返回 false
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
