/*
 * Binds the client-chooser activity's views for ButterKnife: bind finds each required view in
 * source by resource id, casts it into the matching field of target, and sends clicks on the back
 * arrow and the cancel-search icon to target.OnClick through a debouncing listener. unbind sets
 * the same ten fields back to null, so the activity stops referencing its views. Each quoted
 * string describes the field or method a view serves, and the finder uses it when it reports a
 * missing or mistyped view.
 */
package com.example.lhp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;
import com.example.lhp.view.chooseClient.HintSideBar;

public class ActivityChooseClient$$ViewBinder<T extends ActivityChooseClient> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One reused local holds each looked-up view; for clickable views it is needed again right
    // after the cast to attach the listener.
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
    target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    // The debouncing listener ignores further clicks until a posted reset runs, so this filtering
    // happens before OnClick's own fast double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The field is named tv_actionbar_title but is filled from the tv_actionbar_info_title id, so
    // both names must stay in step with the activity's @Bind.
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.tv_actionbar_title = finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView_choose_client, "field 'pullLoadMoreRecyclerView_choose_client'");
    target.pullLoadMoreRecyclerView_choose_client = finder.castView(view, R.id.pullLoadMoreRecyclerView_choose_client, "field 'pullLoadMoreRecyclerView_choose_client'");
    view = finder.findRequiredView(source, R.id.ll_activity_choose_client, "field 'll_activity_choose_client'");
    target.ll_activity_choose_client = finder.castView(view, R.id.ll_activity_choose_client, "field 'll_activity_choose_client'");
    view = finder.findRequiredView(source, R.id.et_activity_choose_client_search, "field 'et_activity_choose_client_search'");
    target.et_activity_choose_client_search = finder.castView(view, R.id.et_activity_choose_client_search, "field 'et_activity_choose_client_search'");
    // The cancel-search icon follows the same pattern as the back arrow: it is stored in a field
    // and also routed to OnClick.
    view = finder.findRequiredView(source, R.id.iv_activity_choose_client_cannel_search, "field 'iv_activity_choose_client_cannel_search' and method 'OnClick'");
    target.iv_activity_choose_client_cannel_search = finder.castView(view, R.id.iv_activity_choose_client_cannel_search, "field 'iv_activity_choose_client_cannel_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hintSideBar, "field 'hintSideBar'");
    target.hintSideBar = finder.castView(view, R.id.hintSideBar, "field 'hintSideBar'");
    view = finder.findRequiredView(source, R.id.ll_activity_choose_client_no_date, "field 'll_activity_choose_client_no_date'");
    target.ll_activity_choose_client_no_date = finder.castView(view, R.id.ll_activity_choose_client_no_date, "field 'll_activity_choose_client_no_date'");
    view = finder.findRequiredView(source, R.id.iv_activity_choose_client_no_date, "field 'iv_activity_choose_client_no_date'");
    target.iv_activity_choose_client_no_date = finder.castView(view, R.id.iv_activity_choose_client_no_date, "field 'iv_activity_choose_client_no_date'");
    view = finder.findRequiredView(source, R.id.tv_activity_choose_client_no_date, "field 'tv_activity_choose_client_no_date'");
    target.tv_activity_choose_client_no_date = finder.castView(view, R.id.tv_activity_choose_client_no_date, "field 'tv_activity_choose_client_no_date'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.iv_actionbar_info_back = null;
    target.tv_actionbar_title = null;
    target.pullLoadMoreRecyclerView_choose_client = null;
    target.ll_activity_choose_client = null;
    target.et_activity_choose_client_search = null;
    target.iv_activity_choose_client_cannel_search = null;
    target.hintSideBar = null;
    target.ll_activity_choose_client_no_date = null;
    target.iv_activity_choose_client_no_date = null;
    target.tv_activity_choose_client_no_date = null;
  }
}
