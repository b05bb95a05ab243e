/*
 * Fills the two fields of the beauty project content row holder, a text view and an image view,
 * from a row layout, and clears them again.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class RecyclerViewBeautyProjectContentAdapter$ViewHolder$$ViewBinder<T extends RecyclerViewBeautyProjectContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if the id is absent, and castView checks the
   * found view against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_activity_beauty_project_content, "field 'tv_item_activity_beauty_project_content'");
    target.tv_item_activity_beauty_project_content = finder.castView(view, R.id.tv_item_activity_beauty_project_content, "field 'tv_item_activity_beauty_project_content'");
    view = finder.findRequiredView(source, R.id.iv_item_activity_beauty_project_content_head1, "field 'iv_item_activity_beauty_project_content_head1'");
    target.iv_item_activity_beauty_project_content_head1 = finder.castView(view, R.id.iv_item_activity_beauty_project_content_head1, "field 'iv_item_activity_beauty_project_content_head1'");
  }

  /**
   * Nulling both fields stops the holder from keeping the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_item_activity_beauty_project_content = null;
    target.iv_item_activity_beauty_project_content_head1 = null;
  }
}
