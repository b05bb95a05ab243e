/*
 * Fills the eight view fields of an OrderFragment from a root view by resource id, and routes
 * debounced clicks on the reload text to the fragment's setOnclick method. bind must run before
 * the fragment touches any of these fields; unbind clears the same eight fields.
 */
package com.example.lhp.fragment;

import android.view.View;

import com.example.lhp.R;

public class OrderFragment$$ViewBinder<T extends com.example.lhp.fragment.OrderFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source; the quoted text names the
        // field for that error. castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.my_pre_fragment_recycler, "field 'my_pre_fragment_recycler'");
        target.my_pre_fragment_recycler = finder.castView(view, R.id.my_pre_fragment_recycler, "field 'my_pre_fragment_recycler'");
        view = finder.findRequiredView(source, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
        target.ll_choose_project_have_no_date = finder.castView(view, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
        // This one view serves both as a field and as a click source, so its description names
        // both.
        view = finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load' and method 'setOnclick'");
        target.tv_restart_load = finder.castView(view, R.id.tv_restart_load, "field 'tv_restart_load'");
        // The debouncing listener drops rapid repeat clicks before they reach the fragment.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                // The clicked view is passed on, and setOnclick uses it for its own fast-click
                // check.
                target.setOnclick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.pre_recycler, "field 'pre_recycler'");
        target.pre_recycler = finder.castView(view, R.id.pre_recycler, "field 'pre_recycler'");
        view = finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'");
        target.iv_have_no_date = finder.castView(view, R.id.iv_have_no_date, "field 'iv_have_no_date'");
        view = finder.findRequiredView(source, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
        target.tv_choose_project_have_no_date = finder.castView(view, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
        view = finder.findRequiredView(source, R.id.failed_view, "field 'failed_view'");
        target.failed_view = finder.castView(view, R.id.failed_view, "field 'failed_view'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each reference lets the fragment drop its views once they are destroyed; bind
        // sets them again next time.
        target.my_pre_fragment_recycler = null;
        target.ll_choose_project_have_no_date = null;
        target.tv_restart_load = null;
        target.pre_recycler = null;
        target.iv_have_no_date = null;
        target.tv_choose_project_have_no_date = null;
        target.failed_view = null;
        target.empty_view = null;
    }
}
