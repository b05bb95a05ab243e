/*
 * Looks up the three views of an info row by id and stores them on the holder. unbind clears the
 * same three fields, so the holder keeps no views afterwards.
 */
package com.example.lhp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class RecyclerViewInfoListAdapter$ViewHolder$$ViewBinder<T extends RecyclerViewInfoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_info_content, "field 'tv_item_info_content'");
    // castView converts the found View to the field's declared type, here TextView, and reports
    // the quoted field name if the types do not match.
    target.tv_item_info_content = finder.castView(view, R.id.tv_item_info_content, "field 'tv_item_info_content'");
    view = finder.findRequiredView(source, R.id.tv_item_info_time, "field 'tv_item_info_time'");
    target.tv_item_info_time = finder.castView(view, R.id.tv_item_info_time, "field 'tv_item_info_time'");
    view = finder.findRequiredView(source, R.id.iv_item_info_head, "field 'iv_item_info_head'");
    target.iv_item_info_head = finder.castView(view, R.id.iv_item_info_head, "field 'iv_item_info_head'");
  }

  @Override
  public void unbind(T target) {
    target.tv_item_info_content = null;
    target.tv_item_info_time = null;
    target.iv_item_info_head = null;
  }

}
