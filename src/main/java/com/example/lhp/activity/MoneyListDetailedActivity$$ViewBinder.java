/*
 * Wires the views of MoneyListDetailedActivity's layout into its annotated fields and click
 * handlers, and releases them again. bind looks up each id under the given source, casts it to the
 * field's type and stores it on the target; the back icon and the retry text both route their
 * clicks to target.setOnclick. unbind clears the same fields, so the activity can only use them
 * between bind and unbind.
 */
package com.example.lhp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class MoneyListDetailedActivity$$ViewBinder<T extends MoneyListDetailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted description when the id is absent from the
    // source, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.money_list_detailed_recycler, "field 'money_list_detailed_recycler'");
    target.money_list_detailed_recycler = finder.castView(view, R.id.money_list_detailed_recycler, "field 'money_list_detailed_recycler'");
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_info_title'");
    target.tv_actionbar_info_title = finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_info_title'");
    view = finder.findRequiredView(source, R.id.failed_view, "field 'failed_view'");
    target.failed_view = finder.castView(view, R.id.failed_view, "field 'failed_view'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'");
    target.iv_have_no_date = finder.castView(view, R.id.iv_have_no_date, "field 'iv_have_no_date'");
    view = finder.findRequiredView(source, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
    target.tv_choose_project_have_no_date = finder.castView(view, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "method 'setOnclick'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap on back or retry reaches setOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_restart_load, "method 'setOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick(v);
      }
    });
    // The list keeps this order, with the action bar layout at index 0 and the outer layout at
    // index 1; the activity relies on that when it passes ll.get(0) and ll.get(1) to initTitleBar.
    target.ll = ButterKnife.Finder.listOf(finder.<LinearLayout>findRequiredView(source, R.id.ll_action_bar_info, "field 'll'"), finder.<LinearLayout>findRequiredView(source, R.id.ac_money_list_detailed_layout, "field 'll'"));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to their views.
    target.money_list_detailed_recycler = null;
    target.tv_actionbar_info_title = null;
    target.failed_view = null;
    target.empty_view = null;
    target.iv_have_no_date = null;
    target.tv_choose_project_have_no_date = null;
    target.ll = null;
  }
}
