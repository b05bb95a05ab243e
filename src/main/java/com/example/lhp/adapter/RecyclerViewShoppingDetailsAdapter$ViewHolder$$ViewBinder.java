/*
 * Attaches the name, time and money text views of a spending-detail row to its holder by id.
 * unbind detaches all three, so the holder keeps no view references.
 */
package com.example.lhp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.lhp.R;

/**
 * Typed on T, so subclasses of the holder are bound the same way.
 */
public class RecyclerViewShoppingDetailsAdapter$ViewHolder$$ViewBinder<T extends RecyclerViewShoppingDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so the row layout must
    // define all three ids.
    view = finder.findRequiredView(source, R.id.tv_item_activity_shopping_details_name, "field 'tv_item_activity_shopping_details_name'");
    target.tv_item_activity_shopping_details_name = finder.castView(view, R.id.tv_item_activity_shopping_details_name, "field 'tv_item_activity_shopping_details_name'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_shopping_details_time, "field 'tv_item_activity_shopping_details_time'");
    target.tv_item_activity_shopping_details_time = finder.castView(view, R.id.tv_item_activity_shopping_details_time, "field 'tv_item_activity_shopping_details_time'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_shopping_details_money, "field 'tv_item_activity_shopping_details_money'");
    target.tv_item_activity_shopping_details_money = finder.castView(view, R.id.tv_item_activity_shopping_details_money, "field 'tv_item_activity_shopping_details_money'");
  }

  @Override
  public void unbind(T target) {
    target.tv_item_activity_shopping_details_name = null;
    target.tv_item_activity_shopping_details_time = null;
    target.tv_item_activity_shopping_details_money = null;
  }

}
