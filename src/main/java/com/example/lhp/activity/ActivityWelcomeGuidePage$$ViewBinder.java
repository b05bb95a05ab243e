/*
 * Binds the guide page's ViewPager to the activity's vp field and clears it on unbind; the error
 * descriptions name the field vp while the id is vp_welcome.
 */
package com.example.lhp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class ActivityWelcomeGuidePage$$ViewBinder<T extends ActivityWelcomeGuidePage> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.vp_welcome, "field 'vp'");
        ViewPager viewPager = finder.castView(view, R.id.vp_welcome, "field 'vp'");
        target.vp = viewPager;
    }

    @Override
    public void unbind(T target) {

        target.vp = null;
    }
}
