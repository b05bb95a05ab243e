/*
 * Page transformer for a ViewPager that shrinks the side pages and shifts them toward the centre
 * page, so they sit partly behind it. It subtracts the pager's left padding from each position,
 * using a ratio computed once from the measured pager. On the first call it also caches the page
 * width and the shift derived from it. Scale and shift then change smoothly as a page's corrected
 * position moves between -1 and 1.
 */
package com.example.lhp.mzbanner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverModeTransformer implements ViewPager.PageTransformer {

    private float translationOffset = 0;
    private float pageWidth = 0;
    private float paddingRatio = 0;
    private float maxScale = 1;
    private float minScale = 0.9f;
    private int maxTranslation;
    private ViewPager vp;

    public CoverModeTransformer(ViewPager viewPager) {
        vp = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {

        if (paddingRatio == 0) {
            float paddingl = vp.getPaddingLeft();
            float paddingr = vp.getPaddingRight();
            // Left padding as a fraction of the content width, and so the position a centred page
            // reports: with 100 px padding on each side of a 1000 px pager, this is 100/800 =
            // 0.125.
            paddingRatio = paddingl / (vp.getMeasuredWidth() - paddingl - paddingr);
        }
        float c_position = position - paddingRatio;//扣除左内边距造成的位置偏移

        // Computed once from the first page seen. With maxScale 1 and minScale 0.9 the shift is 5%
        // of the page width, so a 1000 px page gets 50 px.
        if (pageWidth == 0) {
            pageWidth = page.getWidth();
            //侧边页面的平移量
            translationOffset = pageWidth * (2 - maxScale - minScale) / 2;
        }
        // Pages a full page or more to the left keep the minimum scale and a fixed shift to the
        // right.
        if (c_position <= -1) {

            page.setTranslationX(translationOffset + maxTranslation);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        } else if (c_position <= 1) {
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = (maxScale - minScale) * Math.abs(1 - Math.abs(c_position));


            // The shift toward the centre grows linearly with the offset: c_position -0.5 on a
            // 1000 px page moves the page 25 px right. Its scale at that point is 0.9 + 0.1 × (1 -
            // 0.5) = 0.95.
            float translationX = -translationOffset * c_position;

            // Beyond half a page on either side, maxTranslation is blended in proportionally and
            // reaches its full value at |c_position| 1.
            if (c_position <= -0.5) {
                float offset = maxTranslation;
                page.setTranslationX(Math.abs(Math.abs(c_position) - 0.5f) * offset/ 0.5f+translationX);
            } else if (c_position <= 0) {

                page.setTranslationX(translationX);
            } else if (c_position >= 0.5) {
                float offset = maxTranslation;
                page.setTranslationX(translationX-Math.abs(Math.abs(c_position) - 0.5f)* offset/ 0.5f);
            } else if (c_position > 0) {
                page.setTranslationX(translationX);
            }



            page.setScaleX(minScale + scaleFactor);
            page.setScaleY(minScale + scaleFactor);
        } else {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            // Pages a full page or more to the right mirror the left case, with the shift
            // reversed.
            page.setTranslationX(-translationOffset - maxTranslation);
        }
    }
}
