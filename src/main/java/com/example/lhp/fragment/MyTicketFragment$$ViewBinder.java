/*
 * Binds a MyTicketFragment's eight views from the given source into its fields, and makes taps on
 * the retry text call setOnclick. unbind sets the same eight fields back to null.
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

public class MyTicketFragment$$ViewBinder<T extends MyTicketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here, including both recycler ids, must exist in the layout that is passed in.
    target.ll_choose_project_have_no_date = finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'"), R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
    View view;
    // Kept in a local so that one view serves both as the field value and as the target of the
    // click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load' and method 'setOnclick'");
    target.tv_restart_load = finder.castView(view, R.id.tv_restart_load, "field 'tv_restart_load'");
    // The debouncing listener suppresses repeated clicks in quick succession before doClick
    // forwards a tap to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnclick(clickedView);
      }
    });
    target.my_pre_fragment_recycler = finder.castView((View) finder.findRequiredView(source, R.id.my_pre_fragment_recycler, "field 'my_pre_fragment_recycler'"), R.id.my_pre_fragment_recycler, "field 'my_pre_fragment_recycler'");
    // Two recycler fields are bound from separate ids. castView casts each view to its declared
    // field type, so an id placed on a view of another type fails here.
    target.pre_recycler = finder.castView((View) finder.findRequiredView(source, R.id.pre_recycler, "field 'pre_recycler'"), R.id.pre_recycler, "field 'pre_recycler'");
    target.empty_view = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'"), R.id.empty_view, "field 'empty_view'");
    target.iv_have_no_date = finder.castView((View) finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'"), R.id.iv_have_no_date, "field 'iv_have_no_date'");
    target.tv_choose_project_have_no_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'"), R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
    target.failed_view = finder.castView((View) finder.findRequiredView(source, R.id.failed_view, "field 'failed_view'"), R.id.failed_view, "field 'failed_view'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the fragment drop its references to the views of a destroyed
    // layout.
    target.ll_choose_project_have_no_date = null;
    target.tv_restart_load = null;
    target.my_pre_fragment_recycler = null;
    target.pre_recycler = null;
    target.empty_view = null;
    target.iv_have_no_date = null;
    target.tv_choose_project_have_no_date = null;
    target.failed_view = null;
  }
}
