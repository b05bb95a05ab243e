/*
 * Copies the three views of an inflated order row into the fields of an OrderAdapter.OrderHolder,
 * and clears them on unbind. ButterKnife runs bind from the holder's constructor. Each id goes
 * through findRequiredView and castView, so a layout that lacks one of these ids fails as soon as
 * the holder is created, with the quoted field name in the message.
 */
package com.example.lhp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class OrderAdapter$OrderHolder$$ViewBinder<T extends OrderAdapter.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_item_number, "field 'order_item_number'");
    target.order_item_number = finder.castView(view, R.id.order_item_number, "field 'order_item_number'");
    view = finder.findRequiredView(source, R.id.order_item_time, "field 'order_item_time'");
    target.order_item_time = finder.castView(view, R.id.order_item_time, "field 'order_item_time'");
    view = finder.findRequiredView(source, R.id.order_item_recycler, "field 'order_item_recycler'");
    target.order_item_recycler = finder.castView(view, R.id.order_item_recycler, "field 'order_item_recycler'");
  }

  /**
   * After this runs, the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.order_item_number = null;
    target.order_item_time = null;
    target.order_item_recycler = null;
  }
}
