/*
 * Binds the views of MyBeautyPrefrenceActivity's layout to its fields, hooks its confirm and
 * cancel buttons to target.setOnClick, and clears those fields again in unbind. Each id is looked
 * up under the source and cast to the field's type; a missing id stops bind with the quoted
 * description.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class MyBeautyPrefrenceActivity$$ViewBinder<T extends MyBeautyPrefrenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name differs from the id: tv_actionbar_title is filled from
    // tv_actionbar_info_title.
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.tv_actionbar_title = finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    // Confirm and cancel are each stored as a field and also given a click handler, so the
    // activity can show them and react to taps. The debouncing listener drops a click that arrives
    // before the previous one has been handled.
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_confirm, "field 'tv_actionbar_info_confirm' and method 'setOnClick'");
    target.tv_actionbar_info_confirm = finder.castView(view, R.id.tv_actionbar_info_confirm, "field 'tv_actionbar_info_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_cancel, "field 'tv_actionbar_info_cancel' and method 'setOnClick'");
    target.tv_actionbar_info_cancel = finder.castView(view, R.id.tv_actionbar_info_cancel, "field 'tv_actionbar_info_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    // The back icon is bound as a field only, with no click handler; the activity sets it to GONE.
    view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    view = finder.findRequiredView(source, R.id.ac_my_beauty_prefrence_title, "field 'ac_my_beauty_prefrence_title'");
    target.ac_my_beauty_prefrence_title = finder.castView(view, R.id.ac_my_beauty_prefrence_title, "field 'ac_my_beauty_prefrence_title'");
    view = finder.findRequiredView(source, R.id.ac_my_beauty_prefrence_layout, "field 'ac_my_beauty_prefrence_layout'");
    target.ac_my_beauty_prefrence_layout = finder.castView(view, R.id.ac_my_beauty_prefrence_layout, "field 'ac_my_beauty_prefrence_layout'");
    view = finder.findRequiredView(source, R.id.ac_prefect_recycler, "field 'ac_prefect_recycler'");
    target.ac_prefect_recycler = finder.castView(view, R.id.ac_prefect_recycler, "field 'ac_prefect_recycler'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind; the click listeners on confirm and cancel stay on their
    // views.
    target.tv_actionbar_title = null;
    target.tv_actionbar_info_confirm = null;
    target.tv_actionbar_info_cancel = null;
    target.iv_actionbar_info_back = null;
    target.ac_my_beauty_prefrence_title = null;
    target.ac_my_beauty_prefrence_layout = null;
    target.ac_prefect_recycler = null;
  }
}
