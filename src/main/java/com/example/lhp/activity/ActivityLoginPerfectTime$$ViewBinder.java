/*
 * Binds ActivityLoginPerfectTime's calendar view, radio group, layout pair and radio button pair.
 * It sends clicks on the skip, next and back views and on both radio buttons to target.setOnclick
 * through debounced listeners. Each lookup goes through the finder by id and fails with the quoted
 * description if the view is absent. unbind nulls the four fields set here; the bindings that only
 * attach a click listener keep no field.
 */
package com.example.lhp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivityLoginPerfectTime$$ViewBinder<T extends ActivityLoginPerfectTime> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendar_view'");
        target.calendar_view = finder.castView(view, R.id.calendar_view, "field 'calendar_view'");
        view = finder.findRequiredView(source, R.id.ac_login_perfect_time_rg, "field 'ac_login_perfect_time_rg'");
        target.ac_login_perfect_time_rg = finder.castView(view, R.id.ac_login_perfect_time_rg, "field 'ac_login_perfect_time_rg'");
        view = finder.findRequiredView(source, R.id.ac_login_prefect_pass, "method 'setOnclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setOnclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_login_prefecet_next, "method 'setOnclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setOnclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "method 'setOnclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setOnclick(p0);
            }
        });
        // Each radio button gets a click listener here and is looked up again below for rbList, so
        // the same view is both a click source and a list element.
        view = finder.findRequiredView(source, R.id.ac_login_prefect_time_rb_one, "method 'setOnclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setOnclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_login_prefect_time_rb_two, "method 'setOnclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setOnclick(p0);
            }
        });
        // Index 0 is the time layout and index 1 its title, the order in which the activity reads
        // them.
        target.lls = ButterKnife.Finder.listOf(
            (LinearLayout) finder.findRequiredView(source, R.id.ac_login_prefect_time, "field 'lls'"),
            (LinearLayout) finder.findRequiredView(source, R.id.ac_login_prefect_time_title, "field 'lls'")
        );
        // Index 0 is the first button, which setOnclick maps to the Gregorian calendar, and index
        // 1 the second, mapped to lunar. onCreate checks index 0 at start.
        target.rbList = ButterKnife.Finder.listOf(
            (RadioButton) finder.findRequiredView(source, R.id.ac_login_prefect_time_rb_one, "field 'rbList'"),
            (RadioButton) finder.findRequiredView(source, R.id.ac_login_prefect_time_rb_two, "field 'rbList'")
        );
    }

    @Override
    public void unbind(T target) {
        target.calendar_view = null;
        target.ac_login_perfect_time_rg = null;
        target.lls = null;
        target.rbList = null;
    }
}
