/*
 * Wires ActivityLoginPrefect's views for ButterKnife. bind looks up each required view in source
 * and stores the recycler and a two-layout list on the target. It also routes clicks from the back
 * icon and the next button through a debouncing listener to setOnclick. unbind nulls the stored
 * fields so the target stops holding the views.
 */
package com.example.lhp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ActivityLoginPrefect$$ViewBinder<T extends ActivityLoginPrefect> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_login_prefect_recycler, "field 'ac_login_prefect_recycler'");
    target.ac_login_prefect_recycler = finder.<LRecyclerView>castView(view, R.id.ac_login_prefect_recycler, "field 'ac_login_prefect_recycler'");
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "method 'setOnclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setOnclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ac_login_prefecet_next, "method 'setOnclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setOnclick(p0);
        }
      });
    // Order matters here: the title layout lands at index 0 and the content layout at index 1,
    // which is how onCreate hands them to initStatusBar.
    target.lls = ButterKnife.Finder.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.ac_login_prefect_title, "field 'lls'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.ac_login_prefect_layout, "field 'lls'"));
  }

  @Override public void unbind(T target) {
    target.ac_login_prefect_recycler = null;
    target.lls = null;
  }
}
