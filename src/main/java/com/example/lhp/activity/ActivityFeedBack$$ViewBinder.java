/*
 * Binds ActivityFeedBack's content and phone inputs, its title, action bar, confirm button and
 * root layout by resource id. Clicks on the confirm button and on the back icon go to the
 * activity's setOnclick, and unbind nulls the six fields again.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivityFeedBack$$ViewBinder<T extends ActivityFeedBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a missing id stops binding with an error that names the field or
    // method quoted here.
    target.activity_feed_back_content = finder.castView(finder.findRequiredView(source, R.id.activity_feed_back_content, "field 'activity_feed_back_content'"), R.id.activity_feed_back_content, "field 'activity_feed_back_content'");
    target.activity_feed_back_phone = finder.castView(finder.findRequiredView(source, R.id.activity_feed_back_phone, "field 'activity_feed_back_phone'"), R.id.activity_feed_back_phone, "field 'activity_feed_back_phone'");
    target.tv_actionbar_title = finder.castView(finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.ll_action_bar_info = finder.castView(finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    View view;
    // view is reused. The confirm button is stored in a field and given a listener, while the back
    // icon found next only gets the listener, because the activity has no field for it.
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_confirm, "field 'tv_actionbar_info_confirm' and method 'setOnclick'");
    target.tv_actionbar_info_confirm = finder.castView(view, R.id.tv_actionbar_info_confirm, "field 'tv_actionbar_info_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.activity_feed_back_layout = finder.castView(finder.findRequiredView(source, R.id.activity_feed_back_layout, "field 'activity_feed_back_layout'"), R.id.activity_feed_back_layout, "field 'activity_feed_back_layout'");
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "method 'setOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
  }

  /**
   * The back icon has no field, so nothing is cleared for it.
   */
  @Override public void unbind(T target) {
    target.activity_feed_back_content = null;
    target.activity_feed_back_phone = null;
    target.tv_actionbar_title = null;
    target.ll_action_bar_info = null;
    target.tv_actionbar_info_confirm = null;
    target.activity_feed_back_layout = null;
  }
}
