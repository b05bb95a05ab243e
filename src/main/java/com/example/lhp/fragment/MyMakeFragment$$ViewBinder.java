/*
 * Binds the fragment's layout views into its fields and connects the reload text to the fragment's
 * click handler. bind looks up each id under source, casts the view to the field's type and
 * assigns it. If an id is missing, findRequiredView throws, and the quoted description names the
 * field in the error. unbind nulls the same eight fields so the fragment holds no view references
 * after teardown.
 */
package com.example.lhp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

// Generated code from Butter Knife. Do not modify!
public class MyMakeFragment$$ViewBinder<T extends com.example.lhp.fragment.MyMakeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
    target.ll_choose_project_have_no_date = finder.castView(view, R.id.ll_choose_project_have_no_date, "field 'll_choose_project_have_no_date'");
    // The description names both the field and setOnlcick, so a missing view reports that the
    // click binding failed as well.
    view = finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load' and method 'setOnlcick'");
    target.tv_restart_load = finder.castView(view, R.id.tv_restart_load, "field 'tv_restart_load'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a burst of taps reaches setOnlcick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.setOnlcick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.my_pre_fragment_recycler, "field 'my_pre_fragment_recycler'");
    target.my_pre_fragment_recycler = finder.castView(view, R.id.my_pre_fragment_recycler, "field 'my_pre_fragment_recycler'");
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

  /**
   * Clears exactly the fields that bind assigned; the click listener goes away with the view
   * itself.
   */
  @Override public void unbind(T target) {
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
