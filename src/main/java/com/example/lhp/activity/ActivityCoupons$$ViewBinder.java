/*
 * Looks up each view that ActivityCoupons uses by resource id in the given source, casts it and
 * stores it in the matching target field, and unbind sets those same fields back to null. The back
 * icon also gets a debouncing click listener that forwards to the activity's OnClick. bind must
 * therefore run before the activity touches any of these fields, and unbind releases the
 * references when the activity is destroyed.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivityCoupons$$ViewBinder<T extends ActivityCoupons> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids stops binding with an error
   * instead of leaving a field null. The quoted text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon is kept in view because it is both stored in a field and given the click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
    target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The field tv_actionbar_title is bound to the tv_actionbar_info_title id, so the field name
    // and the id differ.
    target.tv_actionbar_title = finder.castView(finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.ll_action_bar_info = finder.castView(finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    target.ll_activity_coupons = finder.castView(finder.findRequiredView(source, R.id.ll_activity_coupons, "field 'll_activity_coupons'"), R.id.ll_activity_coupons, "field 'll_activity_coupons'");
    target.tv_choose_project_have_no_date = finder.castView(finder.findRequiredView(source, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'"), R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
    target.ll_choose_project_have_no_date = finder.castView(finder.findRequiredView(source, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'"), R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
    target.tv_restart_load = finder.castView(finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load'"), R.id.tv_restart_load, "field 'tv_restart_load'");
    target.iv_have_no_date = finder.castView(finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'"), R.id.iv_have_no_date, "field 'iv_have_no_date'");
    target.pullLoadMoreRecyclerView_CouponsList = finder.castView(finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView_CouponsList, "field 'pullLoadMoreRecyclerView_CouponsList'"), R.id.pullLoadMoreRecyclerView_CouponsList, "field 'pullLoadMoreRecyclerView_CouponsList'");
  }

  /**
   * Only the fields are cleared here; the click listener set on the back icon stays on that view.
   */
  @Override public void unbind(T target) {
    target.iv_actionbar_info_back = null;
    target.tv_actionbar_title = null;
    target.ll_action_bar_info = null;
    target.ll_activity_coupons = null;
    target.tv_choose_project_have_no_date = null;
    target.ll_choose_project_have_no_date = null;
    target.tv_restart_load = null;
    target.iv_have_no_date = null;
    target.pullLoadMoreRecyclerView_CouponsList = null;
  }
}
