package com.example.lhp.view.PageGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 多页指示器的容器（横向排列的页码圆点）
 */
public class MyPageIndicator extends LinearLayout {

    public MyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
