/*
 * Connects the views of an inflated ActivitySet layout to its fields and routes their clicks to
 * its single OnClick method. bind looks up each id in source, casts the view to the field's type
 * and stores it on target. Nine clickable ids get a debouncing listener that forwards the clicked
 * view, so OnClick has to tell them apart by view id. Three of those ids (feedback, power, code)
 * are wired for clicks only and have no field. unbind clears every field that bind set but leaves
 * the listeners on the views.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivitySet$$ViewBinder<T extends ActivitySet> implements ButterKnife.ViewBinder<T> {
    /**
     * The lookups run in a fixed order, and the first id missing from the layout stops binding
     * with an error built from the description string, leaving later fields unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing view is reported
        // against everything that depends on it.
        view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
        target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // its next queued message, and only then calls target.OnClick; OnClick adds its own
        // fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // castView checks the found view against the field's declared type, here TextView, and
        // fails with the description if the layout uses a different class.
        target.tv_actionbar_title = finder.castView(finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
        target.ll_action_bar_info = finder.castView(finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
        target.ll_activity_set = finder.castView(finder.findRequiredView(source, R.id.ll_activity_set, "field 'll_activity_set'"), R.id.ll_activity_set, "field 'll_activity_set'");
        view = finder.findRequiredView(source, R.id.rl_activity_set_change_password, "field 'rl_activity_set_change_password' and method 'OnClick'");
        target.rl_activity_set_change_password = finder.castView(view, R.id.rl_activity_set_change_password, "field 'rl_activity_set_change_password'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_activity_set_about, "field 'rl_activity_set_about' and method 'OnClick'");
        target.rl_activity_set_about = finder.castView(view, R.id.rl_activity_set_about, "field 'rl_activity_set_about'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_activity_set_help_and_feedback, "field 'rl_activity_set_help_and_feedback' and method 'OnClick'");
        target.rl_activity_set_help_and_feedback = finder.castView(view, R.id.rl_activity_set_help_and_feedback, "field 'rl_activity_set_help_and_feedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_activity_set_use, "field 'rl_activity_set_use' and method 'OnClick'");
        target.rl_activity_set_use = finder.castView(view, R.id.rl_activity_set_use, "field 'rl_activity_set_use'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_activity_set_loginout, "field 'rl_activity_set_loginout' and method 'OnClick'");
        target.rl_activity_set_loginout = finder.castView(view, R.id.rl_activity_set_loginout, "field 'rl_activity_set_loginout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.rl_activity_set_code_tv = finder.castView(finder.findRequiredView(source, R.id.rl_activity_set_code_tv, "field 'rl_activity_set_code_tv'"), R.id.rl_activity_set_code_tv, "field 'rl_activity_set_code_tv'");
        // There is no castView here because the field is declared as a plain View, so any view
        // with this id is accepted.
        target.rl_activity_set_code_tag = finder.findRequiredView(source, R.id.rl_activity_set_code_tag, "field 'rl_activity_set_code_tag'");
        // This row and the next two are click targets only; the activity keeps no field for them,
        // so their descriptions mention just the method.
        view = finder.findRequiredView(source, R.id.rl_activity_set_feedback, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_activity_set_power, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_activity_set_code, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    /**
     * Sets all eleven fields back to null so the activity stops holding those views; the click
     * listeners set in bind stay attached and still reference target.
     */
    @Override public void unbind(T target) {
        target.iv_actionbar_info_back = null;
        target.tv_actionbar_title = null;
        target.ll_action_bar_info = null;
        target.ll_activity_set = null;
        target.rl_activity_set_change_password = null;
        target.rl_activity_set_about = null;
        target.rl_activity_set_help_and_feedback = null;
        target.rl_activity_set_use = null;
        target.rl_activity_set_loginout = null;
        target.rl_activity_set_code_tv = null;
        target.rl_activity_set_code_tag = null;
    }
}
