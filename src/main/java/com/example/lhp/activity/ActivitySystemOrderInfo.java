/*
 * Lists system messages page by page in an LRecyclerView with pull-to-refresh and load-more, ten
 * per request, and clears the notification counters when the screen is created. pageIndex is the
 * shared cursor: refresh and restart reset it to 1, load-more increments it, and onSuccess clears
 * the rows only when it is 1 and otherwise appends. Every request goes through sendRequest, which
 * rebuilds the shared params map, and then doRequest, which records the URL that onSuccess
 * switches on. onResume, not onCreate, issues the first request, so each return to the screen
 * reloads from page 1.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.RecyclerViewSystemInfoAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.ClientUserServiceState12;
import com.example.lhp.bean.SystemInfoBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.BadgeUtils;
import com.example.lhp.utils.LogUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;

public class ActivitySystemOrderInfo extends BaseSwipeBackActivity implements HttpCallback {
    @Bind(R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.pullLoadMoreRecyclerView_help_client_appointment)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView_system_infoList;
    @Bind(R.id.ll_activity_help_client_appointment)
    LinearLayout ll_activity_help_client_appointment;
    @Bind(R.id.tv_restart_load)
    TextView tv_restart_load;

    /**
     * This is the list actually shown; its rows come from adapter through wrapperAdapter.
     * empty_view is registered as its empty view in onSuccess, and failed_view replaces it after a
     * failed first page.
     */
    @Bind(R.id.pre_recycler)
    LRecyclerView pre_recycler;
    @Bind(R.id.empty_view)
    LinearLayout empty_view;
    @Bind(R.id.iv_have_no_date)
    ImageView iv_have_no_date;
    @Bind(R.id.tv_choose_project_have_no_date)
    TextView tv_choose_project_have_no_date;
    @Bind(R.id.failed_view)
    LinearLayout failed_view;

    private RecyclerViewSystemInfoAdapter adapter;
    private SystemInfoBean systemInfo;
    /**
     * A 1-based page cursor sent as requestPage. onSuccess compares it with the server's sumPage
     * and steps it back by one when a later page is rejected.
     */
    private int pageIndex = 1;
    private HashMap<String, String> params = null;
    private String url = null;
    private LRecyclerViewAdapter wrapperAdapter;
    private Intent intent;
    private String phoneNumber = null;
    private ClientUserServiceState12 userServiceState;
    private AppPrefs stateHelper;

    /**
     * The map is cleared and refilled, so with pageIndex 3 it carries requestPage=3, size=10,
     * userId and token; only a copy without the token is logged.
     */
    private void sendRequest(String url, HashMap<String, String> params) {
        if (params != null) {
            params.clear();
        }
        params.put("requestPage", "" + pageIndex);
        params.put("size", "10");
        params.put("userId", "" + ClientInfoStore.getInstance().getClientInfo(this).clientId);
        params.put("token", "" + ClientInfoStore.getInstance().getClientInfo(this).token);

        // the token stays out of the log
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        LogUtils.logInfo("tag", "tag:hashmap:" + loggedParams.toString());

        doRequest(url, params);
    }

    private void doRequest(String url, HashMap<String, String> params) {
        this.url = url;
        executeRequest(
                HttpRequest.builder()
                        .setUrl(url)
                        .setMethod(1)
                        .addParam("test", "test")
                        .setParams(params)
                        .build(), this);
    }

    private void resetList() {
        adapter.clear();
        pageIndex = 1;
    }

    /**
     * tv_restart_load starts over: page 1, empty rows, list visible and failure view hidden, then
     * a new request.
     */
    @OnClick({R.id.iv_actionbar_info_back, R.id.tv_restart_load})
    public void OnClick(View v)  {
        // 防抖动
        if (MyApplication.getInstance().getLocalCache().isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
            case R.id.tv_restart_load:
                pageIndex = 1;
                adapter.clear();
                pre_recycler.setVisibility(View.VISIBLE);
                failed_view.setVisibility(View.GONE);
                sendRequest("http://api.salon.example:8083/meirong/account/getMessage", params);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_client_appointment;
    }

    @Override
    public void onSuccess(HttpRequest request) {
        LogUtils.logInfo("tag", "tag:result:异步请求成功：" + request.getMessage());

        // The restart button is hidden on every successful transport, before the body is checked.
        tv_restart_load.setVisibility(View.GONE);
        switch (url) {
            case "http://api.salon.example:8083/meirong/account/getMessage":
                systemInfo = request.fromJson3(SystemInfoBean.class);
                if (AppUtils.checkResult("" + systemInfo.result, "", "", this)) {
                    // On the last page (nowPage equals sumPage) load-more is switched off, and
                    // rows are then only touched if sumPage is 0 or pageIndex has not passed it.
                    // Example: sumPage 3 with pageIndex 3 adds page 3's rows; sumPage 0 leaves an
                    // empty list, so empty_view shows. With pageIndex 4 and sumPage 3, nothing is
                    // added and refreshComplete is not called.
                    if (systemInfo.nowPage == systemInfo.sumPage) {
                        pre_recycler.setNoMore(true);
                        if (systemInfo.sumPage == 0 || pageIndex <= systemInfo.sumPage) {
                            if (pageIndex == 1) {
                                adapter.clear();
                            }
                            if (systemInfo.messageList != null && systemInfo.messageList.size() > 0) {
                                adapter.addMessages(systemInfo.messageList);
                            }
                            pre_recycler.refreshComplete(systemInfo.sum);
                            adapter.refresh();
                            pre_recycler.setEmptyView(empty_view);
                        }
                    } else {
                        if (pageIndex == 1) {
                            adapter.clear();
                        }
                        if (systemInfo.messageList != null && systemInfo.messageList.size() > 0) {
                            adapter.addMessages(systemInfo.messageList);
                        }
                        pre_recycler.refreshComplete(systemInfo.sum);
                        adapter.refresh();
                        pre_recycler.setEmptyView(empty_view);
                    }
                } else {
                    // A rejected result on page 1 is handled as a failure and shows failed_view.
                    // On a later page, pageIndex is stepped back so the next load-more asks for
                    // the same page again.
                    if (pageIndex == 1) {
                        onFailure(request);
                    } else {
                        pageIndex--;
                        pre_recycler.refreshComplete(Integer.MAX_VALUE);
                    }
                }
                break;
        }
    }

    /**
     * Empties the adapter without resetting pageIndex or issuing a request.
     */
    public void clearList() {
        adapter.clear();
    }

    @Override
    public void onFailure(HttpRequest request) {
        // Only swaps the list for failed_view. pageIndex is left as it was, so the footer's reload
        // resends the same page.
        LogUtils.logInfo("tag", "tag:result:异步请求失败：" + request.getMessage());

        pre_recycler.setVisibility(View.GONE);
        failed_view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        params = new HashMap<>();
        stateHelper = new AppPrefs(this);

        initActionBar(ll_action_bar_info, this, ll_activity_help_client_appointment);
        tv_actionbar_title.setVisibility(View.VISIBLE);
        tv_actionbar_title.setText(getResources().getText(R.string.system_info));

        // The layout's older pull-to-load list is hidden; pre_recycler is the list in use.
        pullLoadMoreRecyclerView_system_infoList.setVisibility(View.GONE);
        iv_have_no_date.setBackgroundResource(R.drawable.system_message_no_data);
        tv_choose_project_have_no_date.setText("暂无消息通知～");
        adapter = new RecyclerViewSystemInfoAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        pre_recycler.setAdapter(wrapperAdapter);
        pre_recycler.setLayoutManager(new LinearLayoutManager(this));
        pre_recycler.setLoadMoreEnabled(true);
        pre_recycler.setPullRefreshEnabled(true);
        pre_recycler.setFooterViewColor(R.color.text_color_green, R.color.text_color_green, android.R.color.white);
        pre_recycler.setFooterViewHint("加载中...", "亲，没有更多数据了", "网络不给力啊，点击再试一次吧");
        pre_recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only resets the cursor; the existing rows are cleared in onSuccess once
                // page 1 arrives.
                pageIndex = 1;
                sendRequest("http://api.salon.example:8083/meirong/account/getMessage", params);
            }
        });
        pre_recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increments before sending, so the request asks for the next page; onSuccess
                // undoes this if the server rejects it.
                pageIndex++;
                sendRequest("http://api.salon.example:8083/meirong/account/getMessage", params);
            }
        });
        pre_recycler.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {

            @Override
            public void reload() {
                // Resends the current pageIndex without changing it.
                sendRequest("http://api.salon.example:8083/meirong/account/getMessage", params);
            }
        });
        // Opening the screen zeroes the stored push-message count and the launcher icon badge.
        stateHelper.setJpushClientNumber(0);
        LogUtils.logInfo("tag", "tag:getStateNumber:" + stateHelper.getJpushClientNumber());
        BadgeUtils.setBadgeCount(getApplicationContext(), 0, R.drawable.icon);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to the foreground, so the list is rebuilt from
        // page 1 here each time.
        super.onResume();
        pageIndex = 1;
        adapter.clear();
        sendRequest("http://api.salon.example:8083/meirong/account/getMessage", params);
    }
}
