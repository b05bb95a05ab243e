/*
 * Fills an OrderItemAdapter.OrderItemHolder from an inflated item row: one image view, then five
 * TextViews collected into the textViews list. The list keeps this order: name, type, money,
 * money_old, num. onBindViewHolder reads indexes 0 to 4 by that order, so reordering these ids
 * would shift every label. A missing id fails in findRequiredView when the holder is created.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class OrderItemAdapter$OrderItemHolder$$ViewBinder<T extends OrderItemAdapter.OrderItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_item_item_img, "field 'order_item_item_img'");
    target.order_item_item_img = finder.castView(view, R.id.order_item_item_img, "field 'order_item_item_img'");
    target.textViews = ButterKnife.Finder.listOf(new TextView[]{
        (TextView) finder.findRequiredView(source, R.id.order_item_item_name, "field 'textViews'"),
        (TextView) finder.findRequiredView(source, R.id.order_item_item_type, "field 'textViews'"),
        (TextView) finder.findRequiredView(source, R.id.order_item_item_money, "field 'textViews'"),
        (TextView) finder.findRequiredView(source, R.id.order_item_item_money_old, "field 'textViews'"),
        (TextView) finder.findRequiredView(source, R.id.order_item_item_num, "field 'textViews'")});
  }

  @Override public void unbind(T target) {
    target.order_item_item_img = null;
    target.textViews = null;
  }
}
