/*
 * Connects the views of a FragmentBeauty layout to the fragment's fields and routes two of them to
 * its click handler. bind looks up each required view by id in the source, casts it to the field's
 * type and stores it. The back icon and the retry text both get debouncing listeners that call the
 * same OnClick, and that method tells them apart by view id. unbind sets every bound field back to
 * null, so the fragment no longer refers to the old view tree.
 */
package com.example.lhp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentBeauty$$ViewBinder<T extends FragmentBeauty> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final because the anonymous click listeners below capture them and use
   * target after bind has returned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description if the layout lacks the
    // id, so every id bound here must exist in fragment_beauty.
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
    target.iv_actionbar_info_back = (ImageView) finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_info_title'");
    target.tv_actionbar_info_title = (TextView) finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_info_title'");
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_confirm, "field 'iv_actionbar_info_confirm'");
    target.iv_actionbar_info_confirm = (ImageView) finder.castView(view, R.id.iv_actionbar_info_confirm, "field 'iv_actionbar_info_confirm'");
    // The view id ll_action_bar_info is stored in the field ll_action_bar_layout; the names
    // differ, so a rename on either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_layout'");
    target.ll_action_bar_layout = (LinearLayout) finder.castView(view, R.id.ll_action_bar_info, "field 'll_action_bar_layout'");
    view = finder.findRequiredView(source, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
    target.ll_choose_project_have_no_date = (LinearLayout) finder.castView(view, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
    view = finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load' and method 'OnClick'");
    target.tv_restart_load = (TextView) finder.castView(view, R.id.tv_restart_load, "field 'tv_restart_load'");
    // The second listener, on the retry text, calls the same OnClick as the back icon, so that
    // method has to switch on v.getId() to know which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The pull-load-more view is bound like the rest, even though the list the fragment fills is
    // pre_recycler.
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView_help_client_appointment, "field 'pullLoadMoreRecyclerView_help_client_appointment'");
    target.pullLoadMoreRecyclerView_help_client_appointment = (PullLoadMoreRecyclerView) finder.castView(view, R.id.pullLoadMoreRecyclerView_help_client_appointment, "field 'pullLoadMoreRecyclerView_help_client_appointment'");
    view = finder.findRequiredView(source, R.id.pre_recycler, "field 'pre_recycler'");
    target.pre_recycler = (LRecyclerView) finder.castView(view, R.id.pre_recycler, "field 'pre_recycler'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'");
    target.iv_have_no_date = (ImageView) finder.castView(view, R.id.iv_have_no_date, "field 'iv_have_no_date'");
    view = finder.findRequiredView(source, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
    target.tv_choose_project_have_no_date = (TextView) finder.castView(view, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
    view = finder.findRequiredView(source, R.id.failed_view, "field 'failed_view'");
    target.failed_view = (LinearLayout) finder.castView(view, R.id.failed_view, "field 'failed_view'");
  }

  /**
   * Clears each of the twelve fields bound above; a field added to bind without a matching line
   * here would keep holding its view after unbind.
   */
  @Override public void unbind(T target) {
    target.iv_actionbar_info_back = null;
    target.tv_actionbar_info_title = null;
    target.iv_actionbar_info_confirm = null;
    target.ll_action_bar_layout = null;
    target.ll_choose_project_have_no_date = null;
    target.tv_restart_load = null;
    target.pullLoadMoreRecyclerView_help_client_appointment = null;
    target.pre_recycler = null;
    target.empty_view = null;
    target.iv_have_no_date = null;
    target.tv_choose_project_have_no_date = null;
    target.failed_view = null;
  }
}
