/*
 * Connects MyPreActivity's title, action bar, root layout, tab bar and pager fields to the
 * inflated layout, and sends clicks on the back icon to setOnclick. unbind clears the same five
 * fields, while the click listener stays on its view.
 */
package com.example.lhp.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class MyPreActivity$$ViewBinder<T extends MyPreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.tv_actionbar_title = finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    view = finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    target.ll_action_bar_info = finder.castView(view, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    view = finder.findRequiredView(source, R.id.activity_pre_id, "field 'activity_pre_id'");
    target.activity_pre_id = finder.castView(view, R.id.activity_pre_id, "field 'activity_pre_id'");
    view = finder.findRequiredView(source, R.id.activity_pre_tab, "field 'activity_pre_tab'");
    target.activity_pre_tab = finder.castView(view, R.id.activity_pre_tab, "field 'activity_pre_tab'");
    view = finder.findRequiredView(source, R.id.activity_pre_viewpager, "field 'activity_pre_viewpager'");
    target.activity_pre_viewpager = finder.castView(view, R.id.activity_pre_viewpager, "field 'activity_pre_viewpager'");
    // The back icon has a debouncing listener here and a repeat-click check inside setOnclick, so
    // a fast double tap goes back only once.
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "method 'setOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setOnclick(v);
      }
    });
  }

  /**
   * Fields are cleared in the same order they were bound; the pager and tab bar set up in onCreate
   * are not touched here.
   */
  @Override public void unbind(T target) {
    target.tv_actionbar_title = null;
    target.ll_action_bar_info = null;
    target.activity_pre_id = null;
    target.activity_pre_tab = null;
    target.activity_pre_viewpager = null;
  }
}
