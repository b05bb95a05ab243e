/*
 * Page transformer that changes only the vertical scale, shrinking pages that are away from the
 * centre to 0.9 of their height.
 */
package com.example.lhp.mzbanner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

//仅改变页面的纵向缩放
public class ScaleYTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // The clamp at MIN_SCALE means the scale falls from 1 to 0.9 within the first 0.1 of
            // offset: position 0.05 gives 0.95, and 0.5 gives 0.9.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            // Scale the page down (between MIN_SCALE and 1)
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleY(MIN_SCALE);
        }
    }
}
