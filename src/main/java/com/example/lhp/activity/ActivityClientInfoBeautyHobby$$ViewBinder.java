/*
 * Binds the views of the hobby editing activity. bind finds each required id in source, casts the
 * view to its field's type and stores it on target. It also wires the cancel and confirm text
 * views to the target's OnClick, and unbind clears the same nine fields.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

/**
 * Generic over T, so the binder serves the activity and any subclass of it; it assigns the fields
 * directly, so they must stay non-private.
 */
public class ActivityClientInfoBeautyHobby$$ViewBinder<T extends ActivityClientInfoBeautyHobby>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only appears in the error ButterKnife raises when the id is missing
    // from the inflated layout, so a layout lacking any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    // The description names the field tv_actionbar_title, not the id, which is why the two differ.
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.tv_actionbar_title = finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_cancel, "field 'tv_actionbar_info_cancel' and method 'OnClick'");
    target.tv_actionbar_info_cancel = finder.castView(view, R.id.tv_actionbar_info_cancel, "field 'tv_actionbar_info_cancel'");
    // The debouncing listener drops a click that arrives before the previous one has been handled;
    // OnClick then applies its own fast-click filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_confirm, "field 'tv_actionbar_info_confirm' and method 'OnClick'");
    target.tv_actionbar_info_confirm = finder.castView(view, R.id.tv_actionbar_info_confirm, "field 'tv_actionbar_info_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_confirm, "field 'iv_actionbar_info_confirm'");
    target.iv_actionbar_info_confirm = finder.castView(view, R.id.iv_actionbar_info_confirm, "field 'iv_actionbar_info_confirm'");
    view = finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    target.ll_action_bar_info = finder.castView(view, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    view = finder.findRequiredView(source, R.id.ll_activity_change_clientinfo_remark, "field 'll_activity_change_clientinfo_remark'");
    target.ll_activity_change_clientinfo_remark = finder.castView(view, R.id.ll_activity_change_clientinfo_remark, "field 'll_activity_change_clientinfo_remark'");
    view = finder.findRequiredView(source, R.id.et_change_clientinfo_remark, "field 'et_change_clientinfo_remark'");
    target.et_change_clientinfo_remark = finder.castView(view, R.id.et_change_clientinfo_remark, "field 'et_change_clientinfo_remark'");
    view = finder.findRequiredView(source, R.id.tv_remark_length, "field 'tv_remark_length'");
    target.tv_remark_length = finder.castView(view, R.id.tv_remark_length, "field 'tv_remark_length'");
  }

  /**
   * Must null every field that bind sets, so a newly bound view needs a line here too.
   */
  @Override public void unbind(T target) {
    target.iv_actionbar_info_back = null;
    target.tv_actionbar_title = null;
    target.tv_actionbar_info_cancel = null;
    target.tv_actionbar_info_confirm = null;
    target.iv_actionbar_info_confirm = null;
    target.ll_action_bar_info = null;
    target.ll_activity_change_clientinfo_remark = null;
    target.et_change_clientinfo_remark = null;
    target.tv_remark_length = null;
  }
}
