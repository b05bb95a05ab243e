/*
 * Looks up the pager and the RelativeLayout around it by id, casts them into the two fields of
 * TestViewPagerActivity at bind time, and nulls both at unbind. findRequiredView fails when an id
 * is missing, and castView fails when a view has a different type.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class TestViewPagerActivity$$ViewBinder<T extends com.example.lhp.activity.TestViewPagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.mPager = null;
        target.view_pager_box = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
        view = finder.findRequiredView(source, R.id.view_pager_box, "field 'view_pager_box'");
        target.view_pager_box = finder.castView(view, R.id.view_pager_box, "field 'view_pager_box'");
    }
}
