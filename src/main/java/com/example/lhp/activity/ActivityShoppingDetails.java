/*
 * Shows a customer's cost detail list in a PullLoadMoreRecyclerView and switches to an empty or
 * failure layout when there is nothing to show. onCreate reads the customer ID from the launching
 * intent, configures the list and sends the first request. sendRequest refills the shared params
 * map, and doRequest records the URL before handing the request to executeRequest with this
 * activity as callback. onSuccess routes on that recorded URL, parses the body into
 * ClientShoppingDetail and appends its entries; onFailure shows the failure image and text;
 * onRefresh clears the rows before requesting again.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.RecyclerViewShoppingDetailsAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.ClientShoppingDetail;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.LogUtils;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;

public class ActivityShoppingDetails extends BaseSwipeBackActivity implements HttpCallback, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @Bind(R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.ll_activity_infolist)
    LinearLayout ll_activity_infolist;
    @Bind(R.id.pullLoadMoreRecyclerView_infoList)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView_infoList;
    @Bind(R.id.tv_infolist_have_no_date)
    TextView tv_infolist_have_no_date;
    @Bind(R.id.ll_infolist_have_no_date)
    LinearLayout ll_infolist_have_no_date;
    @Bind(R.id.iv_infolist_have_no_date)
    ImageView iv_infolist_have_no_date;

    private RecyclerViewShoppingDetailsAdapter adapter;
    private ClientShoppingDetail shoppingDetail;
    private int page = 1;
    /**
     * Comes from the "userId" extra. If the extra is absent it stays null, and sendRequest sends
     * the text "null", since "" + null produces that string.
     */
    private String customerId = null;
    private HashMap<String, String> params = null;
    private String requestUrl = null;
    private Intent intent;

    /**
     * Clears and refills the one shared map with customerId, storeId and token. No page number is
     * sent, so refresh and load-more send identical requests.
     */
    private void sendRequest(String url, HashMap<String, String> params) {
        if (params != null) {
            params.clear();
        }
        params.put("customerId", "" + customerId);
        params.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(this).storeId);
        params.put("token", "" + ClientInfoStore.getInstance().getClientInfo(this).token);
        doRequest(url, params);
    }

    /**
     * requestUrl is set before executeRequest, so onSuccess switches on the URL of the latest
     * request and never on null.
     */
    private void doRequest(String url, HashMap<String, String> params) {
        requestUrl = url;
        executeRequest(
                HttpRequest.builder()
                        .setUrl(url)
                        .setMethod(1)
                        .addParam("test", "test")
                        .setParams(params)
                        .build(), this);
    }

    /**
     * Ignores a click that the local cache reports as too soon after the previous one; the back
     * button is the only view handled.
     */
    @OnClick({R.id.iv_actionbar_info_back})
    public void OnClick(View v)  {
        // 防抖动
        if (MyApplication.getInstance().getLocalCache().isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infolist;
    }

    @Override
    public void onSuccess(HttpRequest request) {
        String result = request.getMessage();
        LogUtils.logInfo("tag", "tag:result:异步请求成功：" + result);

        switch (requestUrl) {
            case "http://api.salon.example:8083/meirong/usermsg/getAccountMsg":
                // When isValidResponse rejects the body, the empty layout is shown, yet the method
                // still goes on to parse it below.
                if (!isValidResponse(result)) {
                    hasResponseData(result);
                    pullLoadMoreRecyclerView_infoList.setPullLoadMoreCompleted();
                    pullLoadMoreRecyclerView_infoList.setVisibility(View.GONE);
                    ll_infolist_have_no_date.setVisibility(View.VISIBLE);
                    iv_infolist_have_no_date.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image04));
                    tv_infolist_have_no_date.setText(getResources().getString(R.string.have_no_want_to_search));
                    tv_infolist_have_no_date.setVisibility(View.GONE);
                }
                // With result true, a null or empty costDetail shows the empty layout with its
                // text hidden, otherwise the list is shown; either way the entries go to addData
                // and loading stops. With result false, the server's code and message are shown
                // instead.
                shoppingDetail = request.fromJson3(ClientShoppingDetail.class);
                if (shoppingDetail.result) {
                    if (shoppingDetail.costDetail == null || shoppingDetail.costDetail.size() == 0) {
                        pullLoadMoreRecyclerView_infoList.setVisibility(View.GONE);
                        ll_infolist_have_no_date.setVisibility(View.VISIBLE);
                        iv_infolist_have_no_date.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image04));
                        tv_infolist_have_no_date.setText(getResources().getString(R.string.have_no_want_to_search));
                        tv_infolist_have_no_date.setVisibility(View.GONE);
                    } else {
                        pullLoadMoreRecyclerView_infoList.setVisibility(View.VISIBLE);
                        ll_infolist_have_no_date.setVisibility(View.GONE);
                    }
                    adapter.addData(shoppingDetail.costDetail);
                    pullLoadMoreRecyclerView_infoList.setPullLoadMoreCompleted();
                } else {
                    showResultMessage(shoppingDetail.resultCode, shoppingDetail.resultMsg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empties the rows and redraws; no request is sent.
     */
    public void reloadData() {
        adapter.clear();
        adapter.refresh();
    }

    @Override
    public void onFailure(HttpRequest request) {
        LogUtils.logInfo("tag", "tag:result:异步请求失败：" + request.getMessage());
        pullLoadMoreRecyclerView_infoList.setPullLoadMoreCompleted();
        pullLoadMoreRecyclerView_infoList.setVisibility(View.GONE);
        ll_infolist_have_no_date.setVisibility(View.VISIBLE);
        iv_infolist_have_no_date.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.list_failed_icon));
        tv_infolist_have_no_date.setText(getResources().getString(R.string.have_no_net_to_wait));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These calls dereference bound fields, so the views must already be bound by the time
        // super.onCreate returns.
        initActionBar(ll_action_bar_info, this, ll_activity_infolist);
        tv_actionbar_title.setVisibility(View.VISIBLE);
        tv_actionbar_title.setText(getResources().getText(R.string.shopping_detail_info));

        customerId = getIntent().getStringExtra("userId");
        params = new HashMap<>();

        pullLoadMoreRecyclerView_infoList.setPushRefreshEnable(false);
        // The loading indicator stays until a response path calls setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView_infoList.setRefreshing(true);
        pullLoadMoreRecyclerView_infoList.setFooterViewText("loading");
        pullLoadMoreRecyclerView_infoList.setOnPullLoadMoreListener(this);

        // The adapter is created after this request is sent, and onSuccess uses it, so the
        // response has to arrive after onCreate returns.
        sendRequest("http://api.salon.example:8083/meirong/usermsg/getAccountMsg", params);
        pullLoadMoreRecyclerView_infoList.setLinearLayout();
        pullLoadMoreRecyclerView_infoList.setGridLayout(1);
        adapter = new RecyclerViewShoppingDetailsAdapter(this);
        pullLoadMoreRecyclerView_infoList.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerViewShoppingDetailsAdapter.ShoppingDetailItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                LogUtils.logInfo("tag", "tag:position:" + postion);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields; a response arriving after this would find them null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        LogUtils.logInfo("tag", "onLoadMore");
        sendRequest("http://api.salon.example:8083/meirong/usermsg/getAccountMsg", params);
    }

    @Override
    public void onRefresh() {
        LogUtils.logInfo("tag", "onRefresh");
        // Clearing first makes the new response replace the list instead of extending it.
        resetAdapter();
        sendRequest("http://api.salon.example:8083/meirong/usermsg/getAccountMsg", params);
    }

    private void resetAdapter() {
        adapter.clear();
    }
}
