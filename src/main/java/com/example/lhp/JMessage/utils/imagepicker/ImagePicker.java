package com.example.lhp.JMessage.utils.imagepicker;

import com.example.lhp.JMessage.utils.imagepicker.view.CropImageView;

/**
 * 图片选择器的全局设置（单例），在 MyApplication 中初始化
 */
public class ImagePicker {

    private static ImagePicker instance;

    private ImagePickerLoader imageLoader;  //图片加载器
    private boolean showCamera;             //显示拍照按钮
    private boolean crop;                   //允许裁剪（单选才有效）
    private boolean saveRectangle;          //是否按矩形区域保存
    private int pickerMode;
    private CropImageView.Style cropStyle;  //裁剪框的形状
    private int focusWidth;                 //裁剪框的宽度，单位像素
    private int focusHeight;                //裁剪框的高度，单位像素
    private int outPutX;                    //保存文件的宽度，单位像素
    private int outPutY;                    //保存文件的高度，单位像素

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public void setImageLoader(ImagePickerLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setPickerMode(int pickerMode) {
        this.pickerMode = pickerMode;
    }

    public void setCropStyle(CropImageView.Style cropStyle) {
        this.cropStyle = cropStyle;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
