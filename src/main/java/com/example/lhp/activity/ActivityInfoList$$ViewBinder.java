/*
 * Connects ActivityInfoList's annotated view fields to its inflated layout. bind finds each
 * required view, casts it into the target field and routes back-arrow clicks through a debouncing
 * listener to target.OnClick. unbind clears the same six fields, and bind must run before any of
 * them is used.
 */
package com.example.lhp.activity;

import android.view.View;

import com.example.lhp.R;

public class ActivityInfoList$$ViewBinder<T extends com.example.lhp.activity.ActivityInfoList> implements butterknife.ButterKnife.ViewBinder<T> {

	/**
	 * A missing id or a view of the wrong type makes findRequiredView or castView throw, and the
	 * quoted description appears in the message.
	 */
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Only the back arrow gets a click listener here; the other views are bound as fields
		// only.
		view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
		target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View clicked) {
				target.OnClick(clicked);
			}
		});
		target.tv_actionbar_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
		target.ll_action_bar_info = finder.castView((View) finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
		target.ll_activity_infolist = finder.castView((View) finder.findRequiredView(source, R.id.ll_activity_infolist, "field 'll_activity_infolist'"), R.id.ll_activity_infolist, "field 'll_activity_infolist'");
		target.ll_infolist_have_no_date = finder.castView((View) finder.findRequiredView(source, R.id.ll_infolist_have_no_date, "field 'll_infolist_have_no_date'"), R.id.ll_infolist_have_no_date, "field 'll_infolist_have_no_date'");
		target.tv_infolist_have_no_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_infolist_have_no_date, "field 'tv_infolist_have_no_date'"), R.id.tv_infolist_have_no_date, "field 'tv_infolist_have_no_date'");
		target.pullLoadMoreRecyclerView_infoList = finder.castView((View) finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView_infoList, "field 'pullLoadMoreRecyclerView_infoList'"), R.id.pullLoadMoreRecyclerView_infoList, "field 'pullLoadMoreRecyclerView_infoList'");
	}

	/**
	 * Sets every bound field to null so the activity keeps no view references once
	 * ButterKnife.unbind runs in onDestroy.
	 */
	@Override public void unbind(T target) {
		target.iv_actionbar_info_back = null;
		target.tv_actionbar_title = null;
		target.ll_action_bar_info = null;
		target.ll_activity_infolist = null;
		target.ll_infolist_have_no_date = null;
		target.tv_infolist_have_no_date = null;
		target.pullLoadMoreRecyclerView_infoList = null;
	}

}
