/*
 * Binds the views and back-button handler of StoreMoneyDetailedActivity at bind time and clears
 * the view lists at unbind. bind looks up each view through the Finder and groups the views into
 * five list fields in a fixed order. It also wires the back icon to the activity's setOnclick, and
 * unbind nulls the same five lists. The activity reaches these views by list index, so changing
 * the order of ids here changes which view each index returns.
 */
package com.example.lhp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class StoreMoneyDetailedActivity$$ViewBinder<T extends com.example.lhp.activity.StoreMoneyDetailedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        // Drops the view references held by the activity; the back icon's click listener is left
        // in place.
        target.linearLayouts = null;
        target.tagTvs = null;
        target.recyclerViews = null;
        target.tagLLs = null;
        target.contentTvs = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when source has no view with this id, so a layout without the
        // icon fails at bind time rather than on click.
        view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "method 'setOnclick'");
        // DebouncingOnClickListener drops a click that arrives in the same frame as an earlier
        // debounced click, so a quick double tap runs setOnclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnclick();
            }
        });
        // Index 0 is the action-bar container and index 1 the content layout; the activity passes
        // both to dismissViews.
        target.linearLayouts = ButterKnife.Finder.listOf(
                (LinearLayout) finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'linearLayouts'"), 
                (LinearLayout) finder.findRequiredView(source, R.id.store_money_detailed_ll, "field 'linearLayouts'")
        );
        target.tagTvs = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tagTvs'"),
                (TextView) finder.findRequiredView(source, R.id.product_money_detailed_recycler_card_tv, "field 'tagTvs'"),
                (TextView) finder.findRequiredView(source, R.id.product_money_detailed_recycler_product_tv, "field 'tagTvs'")
        );
        // Index 0 holds member cards, 1 products and 2 the payment-method list.
        target.recyclerViews = ButterKnife.Finder.listOf(
                (RecyclerView) finder.findRequiredView(source, R.id.product_money_detailed_recycler_one, "field 'recyclerViews'"),
                (RecyclerView) finder.findRequiredView(source, R.id.product_money_detailed_recycler_two, "field 'recyclerViews'"),
                (RecyclerView) finder.findRequiredView(source, R.id.store_money_detailed_pay_recycler, "field 'recyclerViews'")
        );
        // Index 0 is the coupon row, 1 the amount-owed row and 2 the remark row.
        target.tagLLs = ButterKnife.Finder.listOf(
                (LinearLayout) finder.findRequiredView(source, R.id.product_money_detailed_recycler_coupon_ll, "field 'tagLLs'"),
                (LinearLayout) finder.findRequiredView(source, R.id.store_money_detailed_owe_money_ll, "field 'tagLLs'"),
                (LinearLayout) finder.findRequiredView(source, R.id.product_money_detailed_ll_remark, "field 'tagLLs'")
        );
        // These nine text views give indices 0 to 8 in this order; fillData writes, for example,
        // the amount owed into index 4 and the order time into index 7.
        target.contentTvs = ButterKnife.Finder.listOf(
                (TextView) finder.findRequiredView(source, R.id.product_money_detailed_all_money_tv, "field 'contentTvs'"),
                (TextView) finder.findRequiredView(source, R.id.product_money_detailed_coupon_tv, "field 'contentTvs'"),
                (TextView) finder.findRequiredView(source, R.id.product_money_detailed_shoule_due_tv, "field 'contentTvs'"),
                (TextView) finder.findRequiredView(source, R.id.product_money_detailed_real_due_tv, "field 'contentTvs'"),
                (TextView) finder.findRequiredView(source, R.id.product_money_detailed_owe_money_tv, "field 'contentTvs'"),
                (TextView) finder.findRequiredView(source, R.id.product_money_detailed_tv_staff, "field 'contentTvs'"),
                (TextView) finder.findRequiredView(source, R.id.product_money_detailed_tv_orderid, "field 'contentTvs'"),
                (TextView) finder.findRequiredView(source, R.id.product_money_detailed_tv_order_time, "field 'contentTvs'"),
                (TextView) finder.findRequiredView(source, R.id.product_money_detailed_tv_remark, "field 'contentTvs'")
        );
    }
}
