/*
 * Shows the customer's store-account balance and product balance, taken from the user-info
 * endpoint, with pull-to-refresh sending the same request again. The activity is its own
 * HttpCallback. onCreate sends the first request, onSuccess formats both amounts to two decimals
 * and shows the main layout, and onFailure shows the failure layout instead. One params map is
 * shared by every request and rebuilt each time. Tapping either balance row opens
 * MoneyListDetailedActivity with a requestType extra.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.ClientUserInfo;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class MyMoneyActivity extends BaseSwipeBackActivity implements HttpCallback {


    @Bind(R.id.activity_my_money_store_tv)
    TextView activity_my_money_store_tv;
    @Bind(R.id.activity_my_money_product_tv)
    TextView activity_my_money_product_tv;
    @Bind(R.id.activity_my_money_rebate_tv)
    TextView activity_my_money_rebate_tv;
    @Bind(R.id.activity_my_money_layout_id)
    LinearLayout activity_my_money_layout_id;
    @Bind(R.id.ac_my_money_layout_failed_rl)
    RelativeLayout ac_my_money_layout_failed_rl;
    @Bind(R.id.ac_my_money_layout_main_ll)
    LinearLayout ac_my_money_layout_main_ll;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.ac_my_money_refresh_layout)
    SmartRefreshLayout ac_my_money_refresh_layout;


    /**
     * Set only after a response passes the result check; until then they stay empty and nothing on
     * screen is filled from them.
     */
    private String accountAmount = "";
    private String productAmount = "";
    /**
     * Created in onCreate before the first request; requestUserInfo calls put on it without
     * creating it, so it must exist before any request.
     */
    private HashMap<String, String> requestParams = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_money_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissViews(null, this, activity_my_money_layout_id);
        tv_actionbar_title.setText("我的钱包");
        requestParams = new HashMap<>();

        // The first load starts before the refresh listener is attached; a pull later sends the
        // same URL, so both land in the same onSuccess branch.
        requestUserInfo("http://api.salon.example:8083/meirong/usermsg/getUserMsg", requestParams);

        // Only the pull-down refresh is used; load-more is switched off because the screen has no
        // list to extend.
        ac_my_money_refresh_layout.setEnableLoadMore(false);
        ac_my_money_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                requestUserInfo("http://api.salon.example:8083/meirong/usermsg/getUserMsg", requestParams);

            }
        });
    }


    /**
     * 获取获取客户信息:6.我的钱包界面
     * @param url
     * @param requestParams
     */
    private void requestUserInfo(String url, HashMap<String, String> requestParams) {

        if (requestParams != null) {
            // Clearing drops keys left from an earlier request, so each call sends exactly
            // customerId and storeId.
            requestParams.clear();
        }

        requestParams.put("customerId", ClientInfoStore.getInstance().getClientInfo(this).clientId);
        // Appending "" turns storeId into a string, so it fits the String-to-String map whatever
        // its type.
        requestParams.put("storeId", ClientInfoStore.getInstance().getClientInfo(this).storeId + "");

        LogUtils.logInfo("tag", "tag:获取客户信息hashmap:" + requestParams.toString());

        // The reply comes back through this activity's onSuccess or onFailure, where the URL
        // string selects the branch.
        postRequestWithToken(url, requestParams, this);
    }

    @OnClick({R.id.iv_actionbar_info_back, R.id.my_money_store_tv, R.id.my_money_product_tv})
    void setOnclick(View view) {

        // The intent is built for every click but is used only by the two balance rows; the back
        // icon ignores it.
        Intent intent = new Intent(this, MoneyListDetailedActivity.class);

        switch (view.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
            case R.id.my_money_store_tv://店铺余额
                // MoneyListDetailedActivity receives "1" from this row and "2" from the other row,
                // and uses it to tell which balance to list.
                intent.putExtra("requestType", "1");
                AppUtils.startActivityWithAnim(this, intent);
                break;

            case R.id.my_money_product_tv://美业余额
                intent.putExtra("requestType", "2");
                AppUtils.startActivityWithAnim(this, intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(HttpRequest request) {
        // Only the user-info URL is handled; a reply from any other URL falls to default and
        // changes nothing.
        switch (request.getUrl()) {
            case "http://api.salon.example:8083/meirong/usermsg/getUserMsg"://获取客户信息

                // The refresh indicator is closed after a 100 ms delay, before the body is parsed,
                // so it stops even when the result check fails.
                ac_my_money_refresh_layout.finishRefresh(100);

                ClientUserInfo userInfo = request.fromJson3(ClientUserInfo.class);

                // When checkResult rejects the reply, neither layout is changed, so the screen
                // keeps whatever it showed before.
                if (AppUtils.checkResult(userInfo.result + "", userInfo.resultCode, userInfo.resultMsg, this)) {  //检验码是否正确：

                    ac_my_money_layout_main_ll.setVisibility(View.VISIBLE);
                    ac_my_money_layout_failed_rl.setVisibility(View.GONE);
                    //账户余额：accountAmount | 	产品余额：productAmount
                    accountAmount = String.format("%.2f", userInfo.accountAmount);
                    // %.2f always gives two decimals, so an amount of 12.5 becomes "12.50".
                    productAmount = String.format("%.2f", userInfo.productAmount);

                    // The yen entity is rendered through Html.fromHtml inside a font tag, and the
                    // amount follows it in the same HTML string.
                    activity_my_money_store_tv.setText(Html.fromHtml("<body><font face='Arial'>&yen;</font>" + accountAmount));

                    // Here only the yen sign goes through Html.fromHtml; adding productAmount with
                    // + turns the result into a plain String, so this text view gets no span
                    // styling.
                    activity_my_money_product_tv.setText(Html.fromHtml("&yen") + productAmount);

                }

                break;

            default:

                break;
        }
    }

    @Override
    public void onFailure(HttpRequest request) {
        // This method does not check the URL, so any failed request ends the refresh as
        // unsuccessful after 100 ms and replaces the main layout with the failure layout.
        ac_my_money_refresh_layout.finishRefresh(100, false, Boolean.FALSE);
        ac_my_money_layout_main_ll.setVisibility(View.GONE);
        ac_my_money_layout_failed_rl.setVisibility(View.VISIBLE);

    }
}
