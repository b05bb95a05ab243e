/*
 * Binds ActivityHelpAndFeedBack's back icon, title, action bar and root layout by resource id.
 * Clicks on the back icon and on the three help rows go to the activity's OnClick. unbind nulls
 * the four fields; the three rows have no fields, so they are looked up only to attach a listener.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivityHelpAndFeedBack$$ViewBinder<T extends ActivityHelpAndFeedBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids, the three rows included,
    // stops binding with an error naming the quoted field or method.
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
    target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_actionbar_title = finder.castView(finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.ll_action_bar_info = finder.castView(finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    target.ll_activity_help_feedback = finder.castView(finder.findRequiredView(source, R.id.ll_activity_help_feedback, "field 'll_activity_help_feedback'"), R.id.ll_activity_help_feedback, "field 'll_activity_help_feedback'");
    // The common problems, opinion feedback and phone rows share one OnClick handler, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_activity_help_feedback_common_problems, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_activity_help_feedback_opinion_feedback, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_activity_help_feedback_phone, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_actionbar_info_back = null;
    target.tv_actionbar_title = null;
    target.ll_action_bar_info = null;
    target.ll_activity_help_feedback = null;
  }
}
