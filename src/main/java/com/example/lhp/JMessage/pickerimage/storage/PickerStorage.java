package com.example.lhp.JMessage.pickerimage.storage;

import android.content.Context;

import java.io.File;

/**
 * 图片选择的存储目录。init 时确定根目录并创建它。
 */
public class PickerStorage {

    /**
     * @param context  上下文
     * @param rootPath 根目录；为空时使用应用的外部文件目录（不可用时用内部文件目录）
     */
    public static void init(Context context, String rootPath) {
        if (rootPath == null) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            rootPath = dir.getAbsolutePath();
        }
        new File(rootPath).mkdirs();
    }
}
