/*
 * Binds the project-content screen's views for ButterKnife: bind finds each required view in
 * source by id and casts it into the target's field, and unbind nulls those eight fields again.
 * The return button is looked up only to attach a debouncing click listener that calls
 * target.onClick. It has no field, so unbind has nothing to clear for it.
 */
package com.example.lhp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivityChooseProjectContent$$ViewBinder<T extends ActivityChooseProjectContent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Unlike in the client chooser, the action bar back arrow here is bound as a field only, with
    // no click handler.
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    // The field tv_actionbar_title is filled from the tv_actionbar_info_title id.
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.tv_actionbar_title = finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    view = finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    target.ll_action_bar_info = finder.castView(view, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    view = finder.findRequiredView(source, R.id.rl_activity_beauty_project_content, "field 'rl_activity_beauty_project_content'");
    target.rl_activity_beauty_project_content = finder.castView(view, R.id.rl_activity_beauty_project_content, "field 'rl_activity_beauty_project_content'");
    view = finder.findRequiredView(source, R.id.vp_project_content, "field 'vp_project_content'");
    target.vp_project_content = finder.castView(view, R.id.vp_project_content, "field 'vp_project_content'");
    view = finder.findRequiredView(source, R.id.ll_point, "field 'll_point'");
    target.ll_point = finder.castView(view, R.id.ll_point, "field 'll_point'");
    view = finder.findRequiredView(source, R.id.tv_activity_beauty_project_name, "field 'tv_activity_beauty_project_name'");
    target.tv_activity_beauty_project_name = finder.castView(view, R.id.tv_activity_beauty_project_name, "field 'tv_activity_beauty_project_name'");
    view = finder.findRequiredView(source, R.id.tv_beauty_project_introduce, "field 'tv_beauty_project_introduce'");
    target.tv_beauty_project_introduce = finder.castView(view, R.id.tv_beauty_project_introduce, "field 'tv_beauty_project_introduce'");
    // The description names only the method, matching an @OnClick with no @Bind for this id; the
    // view stays reachable only through the listener it carries.
    view = finder.findRequiredView(source, R.id.iv_activity_beauty_project_content_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners stay attached to the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.iv_actionbar_info_back = null;
    target.tv_actionbar_title = null;
    target.ll_action_bar_info = null;
    target.rl_activity_beauty_project_content = null;
    target.vp_project_content = null;
    target.ll_point = null;
    target.tv_activity_beauty_project_name = null;
    target.tv_beauty_project_introduce = null;
  }
}
