package com.example.lhp.JMessage.utils.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 图片裁剪控件，Style 为裁剪框的形状
 */
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE,
        CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
