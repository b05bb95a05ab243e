/*
 * Connects MyCardOrderActivity's annotated fields to views in the inflated layout and releases
 * them again. bind looks up each required view by id through the Finder, casts it to the field's
 * declared type, and hooks the back button to the target's setOnclick; unbind clears the fields.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class MyCardOrderActivity$$ViewBinder<T extends MyCardOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_actionbar_title = finder.castView((View) finder.findRequiredView(
            source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
        target.ll_action_bar_info = finder.castView((View) finder.findRequiredView(
            source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
        target.activity_pre_id = finder.castView((View) finder.findRequiredView(
            source, R.id.activity_pre_id, "field 'activity_pre_id'"), R.id.activity_pre_id, "field 'activity_pre_id'");
        // The field is declared as a plain View, so the found view is assigned without castView.
        target.activity_pre_tab_view = (View) finder.findRequiredView(
            source, R.id.activity_pre_tab_view, "field 'activity_pre_tab_view'");
        target.activity_pre_tab = finder.castView((View) finder.findRequiredView(
            source, R.id.activity_pre_tab, "field 'activity_pre_tab'"), R.id.activity_pre_tab, "field 'activity_pre_tab'");
        target.activity_pre_viewpager = finder.castView((View) finder.findRequiredView(
            source, R.id.activity_pre_viewpager, "field 'activity_pre_viewpager'"), R.id.activity_pre_viewpager, "field 'activity_pre_viewpager'");
        ((View) finder.findRequiredView(source, R.id.iv_actionbar_info_back, "method 'setOnclick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener routes clicks through doClick while ignoring rapid
            // repeats, so one tap calls setOnclick once.
            @Override
            public void doClick(View p0) {
                target.setOnclick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener stays attached to the back
        // button view.
        target.tv_actionbar_title = null;
        target.ll_action_bar_info = null;
        target.activity_pre_id = null;
        target.activity_pre_tab_view = null;
        target.activity_pre_tab = null;
        target.activity_pre_viewpager = null;
    }
}
