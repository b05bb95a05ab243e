/*
 * Connects the person-info layout to its activity: bind looks up each required view in source
 * through the finder, casts it to the field's declared type and stores it on target, and for
 * clickable ids wraps target.OnClick in a DebouncingOnClickListener. Ten row layouts (head view,
 * sex, birthday, beauty demand, residence, remark, nickname, height, weight, marital status) get a
 * listener but no field, so the activity reaches them only through the View passed to OnClick.
 * unbind clears all the fields that bind set and leaves the listeners on their views. bind has to
 * run before the activity reads any of these fields.
 */
package com.example.lhp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;
import com.example.lhp.view.FlowTagLayout;
import com.example.lhp.view.OverScrollView.OverScrollView;
import com.example.lhp.view.RoundImageView;

/**
 * T may be ActivityPersonInfo or a subclass; the binder touches only its package-level fields and
 * OnClick, which is why it sits in the same package as the activity.
 */
public class ActivityPersonInfo$$ViewBinder<T extends ActivityPersonInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; findRequiredView fails with the given description,
   * such as field 'tv_actionbar_title', when an id is absent, so a layout missing any of these ids
   * stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // 返回按钮点击事件
    View blind_id = (View) finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
    // The lookup is kept in blind_id so the same View can be cast into the field and also given a
    // listener; castView reports the field name if the view is not an ImageView.
    target.iv_actionbar_info_back = (ImageView) finder.castView(blind_id, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches OnClick once; OnClick also runs its own
    // fast-click check.
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Every listener forwards to the single target.OnClick, which branches on p0.getId(), so
          // the view id, not the listener, decides the action.
          target.OnClick(p0);
        }
      });
    // Title text only, with no listener; the layout id tv_actionbar_info_title differs from the
    // field name tv_actionbar_title, which only the message strings show.
    target.tv_actionbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    // 确定点击事件
    blind_id = (View) finder.findRequiredView(source, R.id.tv_actionbar_info_confirm, "field 'tv_actionbar_info_confirm' and method 'OnClick'");
    // The confirm text is both a field and a click source, because the activity switches its
    // visibility in onCreate and handles its tap in OnClick.
    target.tv_actionbar_info_confirm = (TextView) finder.castView(blind_id, R.id.tv_actionbar_info_confirm, "field 'tv_actionbar_info_confirm'");
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 头像
    target.iv_person_info_headview = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_person_info_headview, "field 'iv_person_info_headview'"), R.id.iv_person_info_headview, "field 'iv_person_info_headview'");
    // 生日
    target.tv_person_info_birthday = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_info_birthday, "field 'tv_person_info_birthday'"), R.id.tv_person_info_birthday, "field 'tv_person_info_birthday'");
    // Text view without a listener; taps land on its row rl_person_info_beauty_demand, which is
    // made clickable further down.
    target.tv_person_info_demand_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_info_demand_content, "field 'tv_person_info_demand_content'"), R.id.tv_person_info_demand_content, "field 'tv_person_info_demand_content'");
    // 身高
    target.tv_person_info_height = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_info_height, "field 'tv_person_info_height'"), R.id.tv_person_info_height, "field 'tv_person_info_height'");
    // 体重
    target.tv_person_info_weight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_info_weight, "field 'tv_person_info_weight'"), R.id.tv_person_info_weight, "field 'tv_person_info_weight'");
    // 婚姻状态
    target.tv_person_info_marital_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_info_marital_status, "field 'tv_person_info_marital_status'"), R.id.tv_person_info_marital_status, "field 'tv_person_info_marital_status'");
    // 个人信息页面actionbar
    target.ll_action_bar_info = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    // Root content layout, which the activity hands to dismissViews together with the action bar
    // in onCreate.
    target.ll_activity_person_info = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_activity_person_info, "field 'll_activity_person_info'"), R.id.ll_activity_person_info, "field 'll_activity_person_info'");
    // 性别
    target.tv_person_info_sex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_info_sex, "field 'tv_person_info_sex'"), R.id.tv_person_info_sex, "field 'tv_person_info_sex'");
    // 姓名
    target.tv_person_info_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_info_name, "field 'tv_person_info_name'"), R.id.tv_person_info_name, "field 'tv_person_info_name'");
    // 姓名按钮
    blind_id = (View) finder.findRequiredView(source, R.id.rl_person_info_name, "field 'rl_person_info_name' and method 'OnClick'");
    // Unlike the other edit rows, the name row also keeps a RelativeLayout field, so the activity
    // can reach it directly besides receiving its clicks.
    target.rl_person_info_name = (RelativeLayout) finder.castView(blind_id, R.id.rl_person_info_name, "field 'rl_person_info_name'");
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 昵称
    target.tv_person_info_nice_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_info_nice_name, "field 'tv_person_info_nice_name'"), R.id.tv_person_info_nice_name, "field 'tv_person_info_nice_name'");
    // 职务
    target.tv_perspn_info_duty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_perspn_info_duty, "field 'tv_perspn_info_duty'"), R.id.tv_perspn_info_duty, "field 'tv_perspn_info_duty'");
    // 专属美容按钮
    blind_id = (View) finder.findRequiredView(source, R.id.rl_activity_person_info_responsibility_beauty, "field 'rl_activity_person_info_responsibility_beauty' and method 'OnClick'");
    // The exclusive-beauty row is kept as a field and made clickable; OnClick opens the staff home
    // only when the loaded staffId is non-zero.
    target.rl_activity_person_info_responsibility_beauty = (RelativeLayout) finder.castView(blind_id, R.id.rl_activity_person_info_responsibility_beauty, "field 'rl_activity_person_info_responsibility_beauty'");
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 专属美容
    target.tv_person_info_responsibility_beauty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_info_responsibility_beauty, "field 'tv_person_info_responsibility_beauty'"), R.id.tv_person_info_responsibility_beauty, "field 'tv_person_info_responsibility_beauty'");
    // 手机号码
    target.tv_person_info_phone_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_info_phone_number, "field 'tv_person_info_phone_number'"), R.id.tv_person_info_phone_number, "field 'tv_person_info_phone_number'");
    // 常住地
    target.tv_person_info_often_compound_client = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person_info_often_compound_client, "field 'tv_person_info_often_compound_client'"), R.id.tv_person_info_often_compound_client, "field 'tv_person_info_often_compound_client'");
    // 滑动布局
    target.OverScrollView_person_info = (OverScrollView) finder.castView((View) finder.findRequiredView(source, R.id.OverScrollView_person_info, "field 'OverScrollView_person_info'"), R.id.OverScrollView_person_info, "field 'OverScrollView_person_info'");
    // These three no-data views form the fallback that onErrorResponse shows in place of
    // OverScrollView_person_info.
    target.ll_have_no_date = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_have_no_date, "field 'll_have_no_date'"), R.id.ll_have_no_date, "field 'll_have_no_date'");
    target.iv_have_no_date = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'"), R.id.iv_have_no_date, "field 'iv_have_no_date'");
    target.tv_have_no_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_have_no_date, "field 'tv_have_no_date'"), R.id.tv_have_no_date, "field 'tv_have_no_date'");
    // Reload button: its click in OnClick re-sends the user-detail request.
    blind_id = (View) finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load' and method 'OnClick'");
    target.tv_restart_load = (TextView) finder.castView(blind_id, R.id.tv_restart_load, "field 'tv_restart_load'");
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 首次登录后，新人礼包
    blind_id = (View) finder.findRequiredView(source, R.id.rl_first_login_preferential, "field 'rl_first_login_preferential' and method 'OnClick'");
    // New-user gift banner; onCreate decides its first visibility and a click hides it through
    // OnClick.
    target.rl_first_login_preferential = (RelativeLayout) finder.castView(blind_id, R.id.rl_first_login_preferential, "field 'rl_first_login_preferential'");
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 美容需求
    target.ac_personinfo_demand = (FlowTagLayout) finder.castView((View) finder.findRequiredView(source, R.id.ac_personinfo_demand, "field 'ac_personinfo_demand'"), R.id.ac_personinfo_demand, "field 'ac_personinfo_demand'");
    // 头像的点击事件
    blind_id = (View) finder.findRequiredView(source, R.id.rl_person_info_headview, "method 'OnClick'");
    // From here on only listeners are attached: these row ids have no field, and the description
    // names just the method, so a missing row is reported as method 'OnClick'.
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 改变性别的布局
    blind_id = (View) finder.findRequiredView(source, R.id.rl_person_info_sex, "method 'OnClick'");
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 改变生日的布局
    blind_id = (View) finder.findRequiredView(source, R.id.rl_person_info_birthday, "method 'OnClick'");
    // The birthday row leads to the activity's BirthDialog, not to the birthdayPicker date picker.
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 美容需求
    blind_id = (View) finder.findRequiredView(source, R.id.rl_person_info_beauty_demand, "method 'OnClick'");
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 常住地
    blind_id = (View) finder.findRequiredView(source, R.id.rl_person_info_often_compound_client, "method 'OnClick'");
    // Residence row; the text view tv_person_info_often_compound_client bound above shows the
    // value, while this row takes the tap.
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 备注信息布局
    blind_id = (View) finder.findRequiredView(source, R.id.rl_person_info_client_remark, "method 'OnClick'");
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 昵称
    blind_id = (View) finder.findRequiredView(source, R.id.rl_person_info_nice_name, "method 'OnClick'");
    // Nickname row; tap handling sits here, and the value is shown by tv_person_info_nice_name
    // bound earlier.
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 身高
    blind_id = (View) finder.findRequiredView(source, R.id.rl_person_info_height, "method 'OnClick'");
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 体重
    blind_id = (View) finder.findRequiredView(source, R.id.rl_person_info_weight, "method 'OnClick'");
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // 婚姻状态
    blind_id = (View) finder.findRequiredView(source, R.id.rl_person_info_marital_status, "method 'OnClick'");
    blind_id.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Clears only the fields assigned in bind, in the same order; listener-only rows hold no field
   * and need nothing here, and the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.iv_actionbar_info_back = null;
    target.tv_actionbar_title = null;
    target.tv_actionbar_info_confirm = null;
    target.iv_person_info_headview = null;
    target.tv_person_info_birthday = null;
    target.tv_person_info_demand_content = null;
    target.tv_person_info_height = null;
    target.tv_person_info_weight = null;
    target.tv_person_info_marital_status = null;
    target.ll_action_bar_info = null;
    target.ll_activity_person_info = null;
    target.tv_person_info_sex = null;
    target.tv_person_info_name = null;
    target.rl_person_info_name = null;
    target.tv_person_info_nice_name = null;
    target.tv_perspn_info_duty = null;
    target.rl_activity_person_info_responsibility_beauty = null;
    target.tv_person_info_responsibility_beauty = null;
    target.tv_person_info_phone_number = null;
    target.tv_person_info_often_compound_client = null;
    target.OverScrollView_person_info = null;
    target.ll_have_no_date = null;
    target.iv_have_no_date = null;
    target.tv_have_no_date = null;
    target.tv_restart_load = null;
    target.rl_first_login_preferential = null;
    target.ac_personinfo_demand = null;
  }
}
