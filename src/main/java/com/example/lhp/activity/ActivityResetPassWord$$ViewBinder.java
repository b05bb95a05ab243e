/*
 * Binds ActivityResetPassWord's views for ButterKnife. bind finds each required view in source,
 * casts it to its field type and stores it on the target. The back icon, visibility toggle,
 * get-code label and confirm label each get a debouncing listener that calls the target's onClick.
 * unbind nulls every stored field.
 */
package com.example.lhp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivityResetPassWord$$ViewBinder<T extends ActivityResetPassWord> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener; the same view is cast for the field
    // and then given the listener.
    view = finder.findRequiredView(source, R.id.iv_actionbar_back, "field 'iv_actionbar_back' and method 'onClick'");
    target.iv_actionbar_back = finder.<ImageView>castView(view, R.id.iv_actionbar_back, "field 'iv_actionbar_back'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, then forwards to onClick, which switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The title, icons and layouts from here on are only stored and get no listener.
    view = finder.findRequiredView(source, R.id.tv_actionbar_title, "field 'tv_actionbar_title'");
    target.tv_actionbar_title = finder.<TextView>castView(view, R.id.tv_actionbar_title, "field 'tv_actionbar_title'");
    view = finder.findRequiredView(source, R.id.iv_actionbar_content, "field 'iv_actionbar_content'");
    target.iv_actionbar_content = finder.<ImageView>castView(view, R.id.iv_actionbar_content, "field 'iv_actionbar_content'");
    view = finder.findRequiredView(source, R.id.iv_actionbar_set, "field 'iv_actionbar_set'");
    target.iv_actionbar_set = finder.<ImageView>castView(view, R.id.iv_actionbar_set, "field 'iv_actionbar_set'");
    view = finder.findRequiredView(source, R.id.ll_action_bar_layout, "field 'll_action_bar_layout'");
    target.ll_action_bar_layout = finder.<LinearLayout>castView(view, R.id.ll_action_bar_layout, "field 'll_action_bar_layout'");
    view = finder.findRequiredView(source, R.id.ll_activity_reset_password, "field 'll_activity_reset_password'");
    target.ll_activity_reset_password = finder.<LinearLayout>castView(view, R.id.ll_activity_reset_password, "field 'll_activity_reset_password'");
    // The three inputs are fetched the same way; an id missing from the layout makes
    // findRequiredView fail with the description naming the field.
    view = finder.findRequiredView(source, R.id.et_reset_phonenumber, "field 'et_reset_phonenumber'");
    target.et_reset_phonenumber = finder.<EditText>castView(view, R.id.et_reset_phonenumber, "field 'et_reset_phonenumber'");
    view = finder.findRequiredView(source, R.id.et_reset_password, "field 'et_reset_password'");
    target.et_reset_password = finder.<EditText>castView(view, R.id.et_reset_password, "field 'et_reset_password'");
    view = finder.findRequiredView(source, R.id.et_reset_sms, "field 'et_reset_sms'");
    target.et_reset_sms = finder.<EditText>castView(view, R.id.et_reset_sms, "field 'et_reset_sms'");
    // The visibility toggle is typed as an ImageView, so castView must find an ImageView under
    // this id or binding fails.
    view = finder.findRequiredView(source, R.id.cb_reset_checkbox, "field 'cb_reset_checkbox' and method 'onClick'");
    target.cb_reset_checkbox = finder.<ImageView>castView(view, R.id.cb_reset_checkbox, "field 'cb_reset_checkbox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reset_get_sms, "field 'tv_reset_get_sms' and method 'onClick'");
    target.tv_reset_get_sms = finder.<TextView>castView(view, R.id.tv_reset_get_sms, "field 'tv_reset_get_sms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_reset_makesure, "field 'tv_reset_makesure' and method 'onClick'");
    target.tv_reset_makesure = finder.<TextView>castView(view, R.id.tv_reset_makesure, "field 'tv_reset_makesure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clearing the fields lets the activity stop holding its views after teardown; any use of these
   * fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.iv_actionbar_back = null;
    target.tv_actionbar_title = null;
    target.iv_actionbar_content = null;
    target.iv_actionbar_set = null;
    target.ll_action_bar_layout = null;
    target.ll_activity_reset_password = null;
    target.et_reset_phonenumber = null;
    target.et_reset_password = null;
    target.et_reset_sms = null;
    target.cb_reset_checkbox = null;
    target.tv_reset_get_sms = null;
    target.tv_reset_makesure = null;
  }
}
