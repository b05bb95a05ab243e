/*
 * Connects ActivityHelpClientAppointment's annotated view fields to the inflated layout and wires
 * its click handler. bind looks up each required view in the source and casts it into the target
 * field. For the back arrow and the retry text it also attaches a listener that forwards to
 * target.OnClick, and unbind later drops every reference bind set. bind must run before the
 * activity touches any of these fields.
 */
package com.example.lhp.activity;

import android.view.View;

import com.example.lhp.R;

public class ActivityHelpClientAppointment$$ViewBinder<T extends com.example.lhp.activity.ActivityHelpClientAppointment> implements butterknife.ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView throws when the id is absent from the source, and castView throws when the
	 * view's type does not match the field. The quoted description goes into that error, so a
	 * layout change surfaces here rather than as a later null.
	 */
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The view is kept in a local so one lookup serves both the field assignment and the
		// listener.
		view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
		target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
		// DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
		// handled the previous one. OnClick applies its own fast-click check on top of this.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View clicked) {
				target.OnClick(clicked);
			}
		});
		target.tv_actionbar_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
		target.iv_actionbar_info_confirm = finder.castView((View) finder.findRequiredView(source, R.id.iv_actionbar_info_confirm, "field 'iv_actionbar_info_confirm'"), R.id.iv_actionbar_info_confirm, "field 'iv_actionbar_info_confirm'");
		target.ll_action_bar_info = finder.castView((View) finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
		target.ll_activity_help_client_appointment = finder.castView((View) finder.findRequiredView(source, R.id.ll_activity_help_client_appointment, "field 'll_activity_help_client_appointment'"), R.id.ll_activity_help_client_appointment, "field 'll_activity_help_client_appointment'");
		target.tv_choose_project_have_no_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'"), R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
		target.ll_choose_project_have_no_date = finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'"), R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
		// The retry text is the second view routed to OnClick, which tells the two apart by id.
		view = finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load' and method 'OnClick'");
		target.tv_restart_load = finder.castView(view, R.id.tv_restart_load, "field 'tv_restart_load'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View clicked) {
				target.OnClick(clicked);
			}
		});
		target.iv_have_no_date = finder.castView((View) finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'"), R.id.iv_have_no_date, "field 'iv_have_no_date'");
		target.pullLoadMoreRecyclerView_help_client_appointment = finder.castView((View) finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView_help_client_appointment, "field 'pullLoadMoreRecyclerView_help_client_appointment'"), R.id.pullLoadMoreRecyclerView_help_client_appointment, "field 'pullLoadMoreRecyclerView_help_client_appointment'");
	}

	/**
	 * Nulls all ten bound fields so the destroyed activity holds no view references; it is reached
	 * through ButterKnife.unbind in onDestroy.
	 */
	@Override public void unbind(T target) {
		target.iv_actionbar_info_back = null;
		target.tv_actionbar_title = null;
		target.iv_actionbar_info_confirm = null;
		target.ll_action_bar_info = null;
		target.ll_activity_help_client_appointment = null;
		target.tv_choose_project_have_no_date = null;
		target.ll_choose_project_have_no_date = null;
		target.tv_restart_load = null;
		target.iv_have_no_date = null;
		target.pullLoadMoreRecyclerView_help_client_appointment = null;
	}

}
