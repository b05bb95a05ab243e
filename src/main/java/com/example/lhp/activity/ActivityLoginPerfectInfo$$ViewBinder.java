/*
 * Binds ActivityLoginPerfectInfo's two wheel pickers and its pair of layouts, and routes the skip
 * and next buttons to target.setOnclick. bind resolves each id through the finder and fails with
 * the quoted description if a view is missing. unbind nulls the three fields that bind set.
 */
package com.example.lhp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivityLoginPerfectInfo$$ViewBinder<T extends ActivityLoginPerfectInfo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ac_login_prefecet_info_wheel, "field 'wheelView'");
        target.wheelView = finder.castView(view, R.id.ac_login_prefecet_info_wheel, "field 'wheelView'");
        view = finder.findRequiredView(source, R.id.ac_login_prefecet_info_wheel_weight, "field 'wheelView_weight'");
        target.wheelView_weight = finder.castView(view, R.id.ac_login_prefecet_info_wheel_weight, "field 'wheelView_weight'");
        // These buttons are not stored in fields; they only get a debounced click listener, and
        // setOnclick tells them apart by id.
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
        // The list order follows the ids: index 0 is the info layout and index 1 the title, which
        // onCreate relies on.
        target.lls = ButterKnife.Finder.listOf(
            (LinearLayout) finder.findRequiredView(source, R.id.ac_login_prefecet_info_layout, "field 'lls'"),
            (LinearLayout) finder.findRequiredView(source, R.id.ac_login_prefecet_info_title, "field 'lls'")
        );
    }

    @Override
    public void unbind(T target) {
        target.wheelView = null;
        target.wheelView_weight = null;
        target.lls = null;
    }
}
