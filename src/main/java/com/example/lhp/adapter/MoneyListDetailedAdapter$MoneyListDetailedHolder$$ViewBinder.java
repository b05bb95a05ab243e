/*
 * Collects the name, time and amount text views of a MoneyListDetailedHolder into one list, in
 * that order. Every id is required. unbind sets the list to null.
 */
package com.example.lhp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class MoneyListDetailedAdapter$MoneyListDetailedHolder$$ViewBinder<T extends MoneyListDetailedAdapter.MoneyListDetailedHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.textViews = ButterKnife.Finder.listOf(new TextView[]{
        finder.<TextView>findRequiredView(source, R.id.money_list_detailed_item_name, "field 'textViews'"),
        finder.<TextView>findRequiredView(source, R.id.money_list_detailed_item_time, "field 'textViews'"),
        finder.<TextView>findRequiredView(source, R.id.money_list_detailed_item_data, "field 'textViews'")});
  }

  @Override public void unbind(T target) {
    target.textViews = null;
  }
}
