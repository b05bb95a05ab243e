/*
 * Collects a payment row's name and amount TextViews into PayMoneyHolder.tvs, so index 0 is the
 * name and index 1 the amount; unbind sets the list to null.
 */
package com.example.lhp.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class PayMoneyAdapter$PayMoneyHolder$$ViewBinder<T extends PayMoneyAdapter.PayMoneyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvs = ButterKnife.Finder.listOf(new TextView[]{
        (TextView) finder.findRequiredView(source, R.id.pay_money_item_name, "field 'tvs'"),
        (TextView) finder.findRequiredView(source, R.id.pay_money_item_money, "field 'tvs'")});
  }

  @Override public void unbind(T target) {
    target.tvs = null;
  }
}
