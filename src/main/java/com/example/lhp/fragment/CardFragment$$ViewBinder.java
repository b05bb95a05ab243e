package com.example.lhp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CardFragment$$ViewBinder<T extends CardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
    target.ll_choose_project_have_no_date = finder.castView(view, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
    view = finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load' and method 'setOnclick'");
    target.tv_restart_load = finder.castView(view, R.id.tv_restart_load, "field 'tv_restart_load'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnclick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.pre_recycler, "field 'pre_recycler'");
    target.pre_recycler = finder.castView(view, R.id.pre_recycler, "field 'pre_recycler'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'");
    target.iv_have_no_date = finder.castView(view, R.id.iv_have_no_date, "field 'iv_have_no_date'");
    view = finder.findRequiredView(source, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
    target.tv_choose_project_have_no_date = finder.castView(view, R.id.tv_choose_project_have_no_date, "field 'tv_choose_project_have_no_date'");
    view = finder.findRequiredView(source, R.id.failed_view, "field 'failed_view'");
    target.failed_view = finder.castView(view, R.id.failed_view, "field 'failed_view'");
  }

  @Override
  public void unbind(T target) {
    target.ll_choose_project_have_no_date = null;
    target.tv_restart_load = null;
    target.pre_recycler = null;
    target.empty_view = null;
    target.iv_have_no_date = null;
    target.tv_choose_project_have_no_date = null;
    target.failed_view = null;
  }
}
