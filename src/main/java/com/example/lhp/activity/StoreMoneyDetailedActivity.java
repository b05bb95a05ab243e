/*
 * Shows the breakdown of one consumption order, which arrives as a serialized
 * MoneyListBean.ConsumerList intent extra. fillData copies the order's amounts and details into
 * the bound text views and sets up as many as three lists. The member-card and product lists each
 * get a StoreMoneyAdapter only when their list is non-empty. The payment list gets one
 * PayOtherBean for each channel whose amount AppUtils.isPositive accepts. Every view is reached by
 * list index, so the index meanings set by the @Bind id order must match each get call in
 * fillData.
 */
package com.example.lhp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.R;
import com.example.lhp.adapter.PayMoneyAdapter;
import com.example.lhp.adapter.StoreMoneyAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.JudgeFinallBean;
import com.example.lhp.bean.MoneyListBean;
import com.example.lhp.bean.PayOtherBean;
import com.example.lhp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreMoneyDetailedActivity extends BaseSwipeBackActivity {

    @Bind({R.id.ll_action_bar_info,
            R.id.store_money_detailed_ll})
    List<LinearLayout> linearLayouts;
    @Bind({R.id.tv_actionbar_info_title,
            R.id.product_money_detailed_recycler_card_tv,
            R.id.product_money_detailed_recycler_product_tv})
    List<TextView> tagTvs;
    @Bind({R.id.product_money_detailed_recycler_one,
            R.id.product_money_detailed_recycler_two,
            R.id.store_money_detailed_pay_recycler})
    List<RecyclerView> recyclerViews;
    @Bind({R.id.product_money_detailed_recycler_coupon_ll,
            R.id.store_money_detailed_owe_money_ll,
            R.id.product_money_detailed_ll_remark
    })
    List<LinearLayout> tagLLs;
    /**
     * fillData writes index 0 total, 1 coupon, 2 payable, 3 real payment, 4 amount owed, 5 staff
     * name, 6 order number and 7 order time.
     */
    @Bind({R.id.product_money_detailed_all_money_tv,
            R.id.product_money_detailed_coupon_tv,
            R.id.product_money_detailed_shoule_due_tv,
            R.id.product_money_detailed_real_due_tv,
            R.id.product_money_detailed_owe_money_tv,
            R.id.product_money_detailed_tv_staff,
            R.id.product_money_detailed_tv_orderid,
            R.id.product_money_detailed_tv_order_time,
            R.id.product_money_detailed_tv_remark
    })
    List<TextView> contentTvs;
    private MoneyListBean.ConsumerList consumerList;
    private StoreMoneyAdapter memberCardAdapter;
    private StoreMoneyAdapter productAdapter;
    private PayMoneyAdapter payAdapter;
    /**
     * Created in onCreate before fillData appends to it, then handed to PayMoneyAdapter.
     */
    private ArrayList<PayOtherBean> payOthers;
    /**
     * A numeric string from the "requestType" extra. It is parsed only when the stored-value or
     * product balance is positive, and Integer.parseInt then throws NumberFormatException if it is
     * absent or not a number.
     */
    private String requestType;

    @OnClick(R.id.iv_actionbar_info_back)
    void setOnclick() {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound lists are read straight after super.onCreate, so they must already be filled
        // when it returns.
        dismissViews(linearLayouts.get(0), this, linearLayouts.get(1));
        tagTvs.get(0).setText("订单明细");
        payOthers = new ArrayList<>();
        // Without an "mBean" extra this is null, and fillData then changes no view.
        consumerList = (MoneyListBean.ConsumerList) getIntent().getSerializableExtra("mBean");
        requestType = getIntent().getStringExtra("requestType");
        fillData();
    }


    private void fillData() {
        if (consumerList != null) {
            // A null or empty member-card list leaves its heading and list as the layout defines
            // them; the product list below follows the same rule.
            if (consumerList.getMemberCardList() != null && consumerList.getMemberCardList().size() > 0) {
                tagTvs.get(1).setVisibility(View.VISIBLE);
                recyclerViews.get(0).setVisibility(View.VISIBLE);
                recyclerViews.get(0).setLayoutManager(new LinearLayoutManager(this));
                memberCardAdapter = new StoreMoneyAdapter(this, consumerList.getMemberCardList());
                recyclerViews.get(0).setAdapter(memberCardAdapter);
            }
            if (consumerList.getProductList() != null && consumerList.getProductList().size() > 0) {
                tagTvs.get(2).setVisibility(View.VISIBLE);
                recyclerViews.get(1).setVisibility(View.VISIBLE);
                recyclerViews.get(1).setLayoutManager(new LinearLayoutManager(this));
                productAdapter = new StoreMoneyAdapter(this, consumerList.getProductList());
                recyclerViews.get(1).setAdapter(productAdapter);
            }
            // Coupon and amount-owed rows are shown only when AppUtils.isPositive accepts the
            // amount.
            if (AppUtils.isPositive(consumerList.getCouponOfPay())) {
                tagLLs.get(0).setVisibility(View.VISIBLE);
                contentTvs.get(1).setText(AppUtils.formatPrice(Double.valueOf(consumerList.getCouponOfPay())));
            }
            if (AppUtils.isPositive(consumerList.getAmountOwedOfPay())) {
                tagLLs.get(1).setVisibility(View.VISIBLE);
                contentTvs.get(4).setText(AppUtils.formatPrice(Double.valueOf(consumerList.getAmountOwedOfPay())));
            }
            // These amounts and order fields are written every time, unlike the coupon and
            // amount-owed rows above.
            contentTvs.get(0).setText(AppUtils.formatPrice(Double.valueOf(consumerList.getTotalConsumer())));
            contentTvs.get(2).setText(AppUtils.formatPrice(consumerList.getPayable()));
            contentTvs.get(3).setText(AppUtils.formatPrice(consumerList.getRealPayment()));
            contentTvs.get(5).setText(consumerList.getStaffName());
            contentTvs.get(6).setText(consumerList.getOrderNum());
            contentTvs.get(7).setText(consumerList.getOrderTime());


            // The third PayOtherBean argument is true only for the balance that matches the
            // request type. For example, when isStoreMoney is true and both balances are positive,
            // the stored-value entry gets true and the product entry false; when it is false, the
            // reverse holds.
            if (AppUtils.isPositive(consumerList.getStoredValueBalanceOfPay())) {
                if (JudgeFinallBean.isStoreMoney(Integer.parseInt(requestType))) {
                    payOthers.add(new PayOtherBean("储值余额支付", consumerList.getStoredValueBalanceOfPay(), true));
                } else {
                    payOthers.add(new PayOtherBean("储值余额支付", consumerList.getStoredValueBalanceOfPay(), false));
                }
            }
            if (AppUtils.isPositive(consumerList.getProductBalanceOfPay())) {
                if (!JudgeFinallBean.isStoreMoney(Integer.parseInt(requestType))) {
                    payOthers.add(new PayOtherBean("产品余额支付", consumerList.getProductBalanceOfPay(), true));
                } else {
                    payOthers.add(new PayOtherBean("产品余额支付", consumerList.getProductBalanceOfPay(), false));
                }
            }
            // The remaining channels are appended in a fixed order (WeChat, Alipay, bank card,
            // other), each with false.
            if (AppUtils.isPositive(consumerList.getWechatPaymentOfPay())) {
                payOthers.add(new PayOtherBean("微信支付", consumerList.getWechatPaymentOfPay(), false));
            }
            if (AppUtils.isPositive(consumerList.getAliPayPaymentOfPay())) {
                payOthers.add(new PayOtherBean("支付宝支付", consumerList.getAliPayPaymentOfPay(), false));
            }
            if (AppUtils.isPositive(consumerList.getBankCardPaymentOfPay())) {
                payOthers.add(new PayOtherBean("银行卡支付", consumerList.getBankCardPaymentOfPay(), false));
            }
            if (AppUtils.isPositive(consumerList.getOtherOfPay())) {
                payOthers.add(new PayOtherBean("其他支付", consumerList.getOtherOfPay(), false));
            }
            // The adapter is attached even when payOthers is empty, as long as consumerList is
            // non-null.
            recyclerViews.get(2).setLayoutManager(new LinearLayoutManager(this));
            payAdapter = new PayMoneyAdapter(this, payOthers);
            recyclerViews.get(2).setAdapter(payAdapter);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.store_money_detailed_layout;
    }
}
