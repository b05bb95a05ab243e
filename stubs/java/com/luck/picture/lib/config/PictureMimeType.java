// Stand-in for PictureSelector's PictureMimeType: the kind of media the picker offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /**
     * 只选图片
     */
    public static int ofImage() {
        return 1;
    }
}
