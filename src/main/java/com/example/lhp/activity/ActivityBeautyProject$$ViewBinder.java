/*
 * Wires the ActivityBeautyProject layout to that activity's fields. bind looks up each view by
 * resource id in the source, casts it to the field's type and stores it on the target, and it also
 * attaches a click listener to the back icon. unbind later clears the same fields. bind must run
 * after the layout exists and before the fields are read.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivityBeautyProject$$ViewBinder<T extends com.example.lhp.activity.ActivityBeautyProject> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from the source, and the quoted text
   * names the field in that error. Because the calls run in sequence, a missing view stops binding
   * at that point and the later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
    target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    // The debouncing listener forwards a tap to target.OnClick. The back icon is the only view
    // given a listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The resource id tv_actionbar_info_title and the field tv_actionbar_title differ in name, and
    // the error text quotes the field name.
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.tv_actionbar_title = finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    view = finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    target.ll_action_bar_info = finder.castView(view, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    view = finder.findRequiredView(source, R.id.ll_activity_beauty_project, "field 'll_activity_beauty_project'");
    target.ll_activity_beauty_project = finder.castView(view, R.id.ll_activity_beauty_project, "field 'll_activity_beauty_project'");
    view = finder.findRequiredView(source, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
    target.tv_choose_project_have_no_date = finder.castView(view, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
    view = finder.findRequiredView(source, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
    target.ll_choose_project_have_no_date = finder.castView(view, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
    view = finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load'");
    target.tv_restart_load = finder.castView(view, R.id.tv_restart_load, "field 'tv_restart_load'");
    view = finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'");
    target.iv_have_no_date = finder.castView(view, R.id.iv_have_no_date, "field 'iv_have_no_date'");
    view = finder.findRequiredView(source, R.id.RecyclerView_beauty_project_type, "field 'RecyclerView_beauty_project_type'");
    target.RecyclerView_beauty_project_type = finder.castView(view, R.id.RecyclerView_beauty_project_type, "field 'RecyclerView_beauty_project_type'");
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView_beauty_project, "field 'pullLoadMoreRecyclerView_beauty_project'");
    target.pullLoadMoreRecyclerView_beauty_project = finder.castView(view, R.id.pullLoadMoreRecyclerView_beauty_project, "field 'pullLoadMoreRecyclerView_beauty_project'");
  }

  /**
   * Clears exactly the ten fields assigned in bind, so the target no longer holds the views. The
   * listener set on the back icon is not removed here.
   */
  @Override public void unbind(T target) {
    target.iv_actionbar_info_back = null;
    target.tv_actionbar_title = null;
    target.ll_action_bar_info = null;
    target.ll_activity_beauty_project = null;
    target.tv_choose_project_have_no_date = null;
    target.ll_choose_project_have_no_date = null;
    target.tv_restart_load = null;
    target.iv_have_no_date = null;
    target.RecyclerView_beauty_project_type = null;
    target.pullLoadMoreRecyclerView_beauty_project = null;
  }
}
