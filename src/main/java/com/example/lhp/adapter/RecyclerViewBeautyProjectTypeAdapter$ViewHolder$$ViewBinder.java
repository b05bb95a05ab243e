/*
 * Connects a holder of the category list to its row views: bind finds each id inside source and
 * stores the view on the holder, and unbind clears both fields again.
 */
package com.example.lhp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class RecyclerViewBeautyProjectTypeAdapter$ViewHolder$$ViewBinder<T extends RecyclerViewBeautyProjectTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text in its message when the id is absent, so
    // the row layout must contain both views.
    view = finder.findRequiredView(source, R.id.tv_item_activity_beauty_project_type_name, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_item_activity_beauty_project_type_name, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.vv_item_activity_beauty_project_type, "field 'vv_item_activity_beauty_project_type'");
    target.vv_item_activity_beauty_project_type = view;
  }

  @Override
  public void unbind(T target) {
    target.tv_month = null;
    target.vv_item_activity_beauty_project_type = null;
  }

}
