/*
 * Links the about screen's layout to ActivitySetAboutContent. bind finds and type-checks the back
 * icon, title, action-bar container, page container and version text, storing each on the target,
 * and gives the back icon a debouncing listener that calls OnClick. A missing id or a wrong view
 * class stops binding with an error that names the field. unbind nulls the same five fields, while
 * the listener stays on the back icon.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivitySetAboutContent$$ViewBinder<T extends ActivitySetAboutContent> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Only the back icon is clickable on this screen, so it is the one view whose description
        // also names OnClick.
        view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
        target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_actionbar_title = finder.castView(finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
        target.ll_action_bar_info = finder.castView(finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
        target.ll_activity_set_about = finder.castView(finder.findRequiredView(source, R.id.ll_activity_set_about, "field 'll_activity_set_about'"), R.id.ll_activity_set_about, "field 'll_activity_set_about'");
        target.tv_activity_set_about_beautyVersion = finder.castView(finder.findRequiredView(source, R.id.tv_activity_set_about_beautyVersion, "field 'tv_activity_set_about_beautyVersion'"), R.id.tv_activity_set_about_beautyVersion, "field 'tv_activity_set_about_beautyVersion'");
    }

    @Override public void unbind(T target) {
        target.iv_actionbar_info_back = null;
        target.tv_actionbar_title = null;
        target.ll_action_bar_info = null;
        target.ll_activity_set_about = null;
        target.tv_activity_set_about_beautyVersion = null;
    }
}
