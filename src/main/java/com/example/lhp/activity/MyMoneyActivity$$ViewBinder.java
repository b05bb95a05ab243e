/*
 * Connects MyMoneyActivity's view fields and click handler to its inflated layout. bind looks up
 * each view by id in the source, casts it into the matching field on the target, and puts
 * debouncing click listeners on three views; unbind clears the same fields. findRequiredView
 * raises an error when an id is absent, and the quoted text names the field or method involved.
 * All three listeners call one method on the target, and that method tells them apart by view id.
 */
package com.example.lhp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyMoneyActivity$$ViewBinder<T extends MyMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field in the activity is filled here, so bind must run before onCreate touches any of
   * them; a layout that lacks one of these ids stops binding with an error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.tv_actionbar_title = finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    view = finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    target.ll_action_bar_info = finder.castView(view, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    view = finder.findRequiredView(source, R.id.activity_my_money_layout_id, "field 'activity_my_money_layout_id'");
    target.activity_my_money_layout_id = finder.castView(view, R.id.activity_my_money_layout_id, "field 'activity_my_money_layout_id'");
    view = finder.findRequiredView(source, R.id.activity_my_money_store_tv, "field 'activity_my_money_store_tv'");
    target.activity_my_money_store_tv = finder.castView(view, R.id.activity_my_money_store_tv, "field 'activity_my_money_store_tv'");
    view = finder.findRequiredView(source, R.id.activity_my_money_product_tv, "field 'activity_my_money_product_tv'");
    target.activity_my_money_product_tv = finder.castView(view, R.id.activity_my_money_product_tv, "field 'activity_my_money_product_tv'");
    view = finder.findRequiredView(source, R.id.activity_my_money_rebate_tv, "field 'activity_my_money_rebate_tv'");
    target.activity_my_money_rebate_tv = finder.castView(view, R.id.activity_my_money_rebate_tv, "field 'activity_my_money_rebate_tv'");
    view = finder.findRequiredView(source, R.id.ac_my_money_layout_failed_rl, "field 'ac_my_money_layout_failed_rl'");
    target.ac_my_money_layout_failed_rl = finder.castView(view, R.id.ac_my_money_layout_failed_rl, "field 'ac_my_money_layout_failed_rl'");
    view = finder.findRequiredView(source, R.id.ac_my_money_layout_main_ll, "field 'ac_my_money_layout_main_ll'");
    target.ac_my_money_layout_main_ll = finder.castView(view, R.id.ac_my_money_layout_main_ll, "field 'ac_my_money_layout_main_ll'");
    view = finder.findRequiredView(source, R.id.ac_my_money_refresh_layout, "field 'ac_my_money_refresh_layout'");
    target.ac_my_money_refresh_layout = finder.castView(view, R.id.ac_my_money_refresh_layout, "field 'ac_my_money_refresh_layout'");
    // The back icon and the two balance rows get no field, only a click listener, so the activity
    // can reach them only through the View passed to setOnclick.
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "method 'setOnclick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap opens one detail screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setOnclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_money_store_tv, "method 'setOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setOnclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_money_product_tv, "method 'setOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setOnclick(v);
      }
    });
  }

  /**
   * Only the nine fields are set to null; the click listeners stay attached to their views and
   * still hold the target until those views are released.
   */
  @Override public void unbind(T target) {
    target.tv_actionbar_title = null;
    target.ll_action_bar_info = null;
    target.activity_my_money_layout_id = null;
    target.activity_my_money_store_tv = null;
    target.activity_my_money_product_tv = null;
    target.activity_my_money_rebate_tv = null;
    target.ac_my_money_layout_failed_rl = null;
    target.ac_my_money_layout_main_ll = null;
    target.ac_my_money_refresh_layout = null;
  }
}
