/*
 * Binds the beauty project type row holder's name text view and marker view from a row layout, and
 * clears both again.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class RecyclerViewBeautyProjectType2Adapter$ViewHolder$$ViewBinder<T extends RecyclerViewBeautyProjectType2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text view found under the type-name id goes into tv_month.
    view = finder.findRequiredView(source, R.id.tv_item_activity_beauty_project_type_name, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_item_activity_beauty_project_type_name, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.vv_item_activity_beauty_project_type, "field 'vv_item_activity_beauty_project_type'");
    // The marker field is a plain View, so the found view is stored without a cast.
    target.vv_item_activity_beauty_project_type = view;
  }

  @Override public void unbind(T target) {
    target.tv_month = null;
    target.vv_item_activity_beauty_project_type = null;
  }
}
