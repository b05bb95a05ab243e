/*
 * Binds the eleven views of the change-password screen into the activity. Clicks on the back
 * button, the confirm row and the three eye icons all go to the activity's single OnClick method.
 * bind must run before the activity reads these fields, and unbind sets all eleven back to null.
 */
package com.example.lhp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivityChangePassWord$$ViewBinder<T extends ActivityChangePassWord> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted description if the id is absent from the layout.
   * castView casts the found view to the field's type, so the layout's view types must match the
   * field declarations.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
    target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    // Attached to the view looked up just above. The debouncing listener ignores a click that
    // arrives while the previous one is still being handled, and OnClick then picks the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The field name and the id differ here; the binding uses the id tv_actionbar_info_title.
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.tv_actionbar_title = finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    view = finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    target.ll_action_bar_info = finder.castView(view, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    view = finder.findRequiredView(source, R.id.ll_activity_change_password, "field 'll_activity_change_password'");
    target.ll_activity_change_password = finder.castView(view, R.id.ll_activity_change_password, "field 'll_activity_change_password'");
    view = finder.findRequiredView(source, R.id.rl_change_password_makesure, "field 'rl_change_password_makesure' and method 'OnClick'");
    target.rl_change_password_makesure = finder.castView(view, R.id.rl_change_password_makesure, "field 'rl_change_password_makesure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'et_old_password'");
    target.et_old_password = finder.castView(view, R.id.et_old_password, "field 'et_old_password'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'et_new_password'");
    target.et_new_password = finder.castView(view, R.id.et_new_password, "field 'et_new_password'");
    view = finder.findRequiredView(source, R.id.et_new_password_again, "field 'et_new_password_again'");
    target.et_new_password_again = finder.castView(view, R.id.et_new_password_again, "field 'et_new_password_again'");
    // The three eye icons are image views that respond to clicks through these listeners, and each
    // one toggles the display of one password field.
    view = finder.findRequiredView(source, R.id.cb_reset_checkbox_old_password, "field 'cb_reset_checkbox_old_password' and method 'OnClick'");
    target.cb_reset_checkbox_old_password = finder.castView(view, R.id.cb_reset_checkbox_old_password, "field 'cb_reset_checkbox_old_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_reset_checkbox_new_password, "field 'cb_reset_checkbox_new_password' and method 'OnClick'");
    target.cb_reset_checkbox_new_password = finder.castView(view, R.id.cb_reset_checkbox_new_password, "field 'cb_reset_checkbox_new_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // cb_reset_checkbox, without a suffix, is the icon for the repeated new-password field.
    view = finder.findRequiredView(source, R.id.cb_reset_checkbox, "field 'cb_reset_checkbox' and method 'OnClick'");
    target.cb_reset_checkbox = finder.castView(view, R.id.cb_reset_checkbox, "field 'cb_reset_checkbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer refers to views
   * from the released layout.
   */
  @Override public void unbind(T target) {
    target.iv_actionbar_info_back = null;
    target.tv_actionbar_title = null;
    target.ll_action_bar_info = null;
    target.ll_activity_change_password = null;
    target.rl_change_password_makesure = null;
    target.et_old_password = null;
    target.et_new_password = null;
    target.et_new_password_again = null;
    target.cb_reset_checkbox_old_password = null;
    target.cb_reset_checkbox_new_password = null;
    target.cb_reset_checkbox = null;
  }
}
