/*
 * Wires the system-message screen's eleven views into an ActivitySystemOrderInfo. bind finds each
 * view by resource ID in source, casts it to its field type and assigns it. Both the back button
 * and the restart-load text get a debounced listener that forwards to target.OnClick, where the
 * view ID picks the action. unbind nulls the same eleven fields, after which the activity must not
 * use them.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivitySystemOrderInfo$$ViewBinder<T extends ActivitySystemOrderInfo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local view variable is reused for each view that takes a listener, so the listener
        // has to be attached before view is reassigned for tv_restart_load.
        view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
        target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_actionbar_title = finder.castView(finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
        target.ll_action_bar_info = finder.castView(finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
        // The field pullLoadMoreRecyclerView_system_infoList is bound to the view whose ID is
        // pullLoadMoreRecyclerView_help_client_appointment; the activity hides that view and shows
        // its list in pre_recycler.
        target.pullLoadMoreRecyclerView_system_infoList = finder.castView(finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView_help_client_appointment, "field 'pullLoadMoreRecyclerView_system_infoList'"), R.id.pullLoadMoreRecyclerView_help_client_appointment, "field 'pullLoadMoreRecyclerView_system_infoList'");
        target.ll_activity_help_client_appointment = finder.castView(finder.findRequiredView(source, R.id.ll_activity_help_client_appointment, "field 'll_activity_help_client_appointment'"), R.id.ll_activity_help_client_appointment, "field 'll_activity_help_client_appointment'");
        // If the view is missing, findRequiredView fails with this description text, which names
        // both the field and the OnClick method.
        view = finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load' and method 'OnClick'");
        target.tv_restart_load = finder.castView(view, R.id.tv_restart_load, "field 'tv_restart_load'");
        // DebouncingOnClickListener ignores a click while an earlier one is still being handled;
        // OnClick then applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.pre_recycler = finder.castView(finder.findRequiredView(source, R.id.pre_recycler, "field 'pre_recycler'"), R.id.pre_recycler, "field 'pre_recycler'");
        target.empty_view = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'"), R.id.empty_view, "field 'empty_view'");
        target.iv_have_no_date = finder.castView(finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'"), R.id.iv_have_no_date, "field 'iv_have_no_date'");
        target.tv_choose_project_have_no_date = finder.castView(finder.findRequiredView(source, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'"), R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
        target.failed_view = finder.castView(finder.findRequiredView(source, R.id.failed_view, "field 'failed_view'"), R.id.failed_view, "field 'failed_view'");
    }

    @Override
    public void unbind(T target) {
        target.iv_actionbar_info_back = null;
        target.tv_actionbar_title = null;
        target.ll_action_bar_info = null;
        target.pullLoadMoreRecyclerView_system_infoList = null;
        target.ll_activity_help_client_appointment = null;
        target.tv_restart_load = null;
        target.pre_recycler = null;
        target.empty_view = null;
        target.iv_have_no_date = null;
        target.tv_choose_project_have_no_date = null;
        target.failed_view = null;
    }
}
