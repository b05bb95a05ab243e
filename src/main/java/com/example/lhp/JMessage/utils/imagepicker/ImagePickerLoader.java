package com.example.lhp.JMessage.utils.imagepicker;

/**
 * 图片选择器使用的图片加载器，由 MyApplication 设置给 ImagePicker
 */
public class ImagePickerLoader {
}
