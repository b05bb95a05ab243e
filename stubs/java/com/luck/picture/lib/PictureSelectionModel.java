// Stand-in for PictureSelector v2's PictureSelectionModel: the options of one pick (gallery or
// camera), ended by forResult(requestCode), which records the request (see PictureSelector).
package com.luck.picture.lib;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean openCamera;
    private int maxSelectNum = 9;
    private int selectionMode = 2;
    private boolean previewImage;
    private boolean isCamera = true;
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean hideBottomControls = true;
    private boolean freeStyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean showCropGrid = true;
    private int requestCode = -1;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean openCamera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.openCamera = openCamera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * 1 = 单选, 2 = 多选
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    /**
     * 相册中是否显示拍照按钮
     */
    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        this.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        return this;
    }

    /**
     * 打开相册或相机；结果回到 Activity 的 onActivityResult(requestCode, ...)
     */
    public void forResult(int requestCode) {
        this.requestCode = requestCode;
        selector.startPicker(this);
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * true = camera, false = gallery
     */
    public boolean isOpenCamera() {
        return openCamera;
    }

    public int getChooseMode() {
        return chooseMode;
    }
}
