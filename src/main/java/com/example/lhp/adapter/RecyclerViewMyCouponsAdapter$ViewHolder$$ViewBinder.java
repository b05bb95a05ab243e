/*
 * Fills the six view fields of a coupon row from its layout. bind finds each id within source and
 * casts it to the field's type, and unbind sets all six back to null. Every lookup is required, so
 * the row layout must contain each of these ids.
 */
package com.example.lhp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.lhp.R;

/**
 * T may be the holder class or any subclass, so the same binder serves both.
 */
public class RecyclerViewMyCouponsAdapter$ViewHolder$$ViewBinder<T extends RecyclerViewMyCouponsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_item_adapter_coupons_bg, "field 'rl_item_adapter_coupons_bg'");
    // The background is cast to the holder's RelativeLayout field. If a different view type sits
    // under this id, the cast reports the quoted field name.
    target.rl_item_adapter_coupons_bg = finder.castView(view, R.id.rl_item_adapter_coupons_bg, "field 'rl_item_adapter_coupons_bg'");
    view = finder.findRequiredView(source, R.id.tv_item_adapter_coupons_moneynum, "field 'tv_item_adapter_coupons_moneynum'");
    target.tv_item_adapter_coupons_moneynum = finder.castView(view, R.id.tv_item_adapter_coupons_moneynum, "field 'tv_item_adapter_coupons_moneynum'");
    view = finder.findRequiredView(source, R.id.tv_item_adapter_coupons_name, "field 'tv_item_adapter_coupons_name'");
    target.tv_item_adapter_coupons_name = finder.castView(view, R.id.tv_item_adapter_coupons_name, "field 'tv_item_adapter_coupons_name'");
    view = finder.findRequiredView(source, R.id.tv_item_adapter_coupons_time, "field 'tv_item_adapter_coupons_time'");
    target.tv_item_adapter_coupons_time = finder.castView(view, R.id.tv_item_adapter_coupons_time, "field 'tv_item_adapter_coupons_time'");
    view = finder.findRequiredView(source, R.id.tv_item_adapter_coupons_money_tag, "field 'tv_item_adapter_coupons_money_tag'");
    target.tv_item_adapter_coupons_money_tag = finder.castView(view, R.id.tv_item_adapter_coupons_money_tag, "field 'tv_item_adapter_coupons_money_tag'");
    view = finder.findRequiredView(source, R.id.iv_item_adapter_coupons_time_type, "field 'iv_item_adapter_coupons_time_type'");
    target.iv_item_adapter_coupons_time_type = finder.castView(view, R.id.iv_item_adapter_coupons_time_type, "field 'iv_item_adapter_coupons_time_type'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the holder be kept without holding on to the row's views.
    target.rl_item_adapter_coupons_bg = null;
    target.tv_item_adapter_coupons_moneynum = null;
    target.tv_item_adapter_coupons_name = null;
    target.tv_item_adapter_coupons_time = null;
    target.tv_item_adapter_coupons_money_tag = null;
    target.iv_item_adapter_coupons_time_type = null;
  }

}
