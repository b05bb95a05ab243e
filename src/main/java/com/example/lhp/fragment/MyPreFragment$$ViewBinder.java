/*
 * Binds the views of a MyPreFragment from a root view or other source into the fragment's fields,
 * and wires the retry text so that taps call the fragment's setOnclick. unbind sets those same
 * fields back to null.
 */
package com.example.lhp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyPreFragment$$ViewBinder<T extends MyPreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, so a bound field is never left null. castView then casts the view to the field's
    // declared type.
    target.ll_choose_project_have_no_date = finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'"), R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
    View view;
    // The view is kept in a local so that the same instance both fills the field and receives the
    // click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load' and method 'setOnclick'");
    target.tv_restart_load = finder.castView(view, R.id.tv_restart_load, "field 'tv_restart_load'");
    // DebouncingOnClickListener suppresses clicks that come in quick succession, so doClick
    // forwards only the debounced taps to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnclick(clickedView);
      }
    });
    target.tv_choose_project_have_no_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'"), R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
    target.iv_have_no_date = finder.castView((View) finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'"), R.id.iv_have_no_date, "field 'iv_have_no_date'");
    target.my_pre_fragment_recycler = finder.castView((View) finder.findRequiredView(source, R.id.my_pre_fragment_recycler, "field 'my_pre_fragment_recycler'"), R.id.my_pre_fragment_recycler, "field 'my_pre_fragment_recycler'");
  }

  @Override
  public void unbind(T target) {
    // All five fields set in bind are reset here, so the fragment stops holding views from a
    // destroyed layout.
    target.ll_choose_project_have_no_date = null;
    target.tv_restart_load = null;
    target.tv_choose_project_have_no_date = null;
    target.iv_have_no_date = null;
    target.my_pre_fragment_recycler = null;
  }
}
