/*
 * Shows a paged list of balance entries, either stored value or product balance depending on the
 * requestType extra, in a list that supports pull-to-refresh and load-more. onCreate sets up the
 * list and sends the first request. Pull-to-refresh resets page to 1 and load-more increments it;
 * both then call loadConsumerDetails, and the reply arrives in onResponse. A successful reply
 * replaces the rows on page 1 and appends them otherwise, while a failed reply or a network error
 * swaps the list for the retry layout through showList. Tapping an entry whose status allows it
 * opens StoreMoneyDetailedActivity with that entry and the same requestType.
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
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.MoneyListDetailedAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.JudgeFinallBean;
import com.example.lhp.bean.MoneyListBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用于展示储值、产品余额明细的Activity。
 */

public class MoneyListDetailedActivity extends BaseSwipeBackActivity implements HttpCallback{
    @Bind(R.id.money_list_detailed_recycler) LRecyclerView money_list_detailed_recycler;//用于展示明细信息
    @Bind(R.id.tv_actionbar_info_title) TextView tv_actionbar_info_title;//标题，储值或产品余额明细
    @Bind(R.id.failed_view)LinearLayout failed_view;//加载失败提示布局
    @Bind(R.id.empty_view)LinearLayout empty_view;//空视图
    @Bind(R.id.iv_have_no_date) ImageView iv_have_no_date;//暂无内容图标
    @Bind(R.id.tv_choose_project_have_no_date) TextView tv_choose_project_have_no_date;//暂无内容提示
    @Bind({R.id.ll_action_bar_info,R.id.ac_money_list_detailed_layout})List<LinearLayout> ll;//ActionBar 布局和最外层布局
    private MoneyListDetailedAdapter adapter; //适配器
    private HashMap<String, String>requestParams; //请求参数
    /**
     * Page 1 is special: its reply replaces consumerList instead of appending to it.
     */
    private int page = 1; //请求第几页内容
    private String requestType = ""; // 根据传入的参数加载储值还是产品余额的明细
    private ArrayList<MoneyListBean.ConsumerList> consumerList; //bean 集合，用来存放明细
    private LRecyclerViewAdapter lRecyclerAdapter ; //LRecyclerView 必须使用的装饰Adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_money_list_detailed;
    }
    /**
     * 向服务器请求加载用户余额明细
     */
    private void loadConsumerDetails() {
        // The one map is reused for every call, and clearing it leaves only the three keys below.
        requestParams.clear();
        requestParams.put("customerId", ClientInfoStore.getInstance().getClientInfo(this).clientId + "");
        requestParams.put("requestType", requestType);
        requestParams.put("requestPage", page+"");
        // onResponse routes the reply by this same endpoint string, so the two must stay
        // identical.
        sendRequest("http://api.salon.example:8083/meirong/usermsg/loadConsumerDetails", requestParams, this);
    }

    @Override
    public void onResponse(HttpRequest response) {
        switch (response.getUrl()){
            case "http://api.salon.example:8083/meirong/usermsg/loadConsumerDetails":
                MoneyListBean bean = response.fromJson3(MoneyListBean.class);
                if(AppUtils.checkResult(bean.getResult(),bean.getResultCode(),bean.getResultMsg(),this)){
                    // Example with sumPage 3: the reply for page 3 has nowPage 3, so load-more is
                    // switched off and the rows are still added. If page has already moved on to
                    // 4, the reply is dropped here without touching the list. When sumPage is 0
                    // the break is skipped, so page 1 still clears the list.
                    if (bean.getNowPage()>=bean.getSumPage()){
                        money_list_detailed_recycler.setNoMore(true);
                        if (bean.getSumPage() != 0 && page > bean.getSumPage()) {
                            break;
                        }
                    }
                    showList(true);
                    // The list is cleared only after a successful page-1 reply, so the old rows
                    // stay on screen while a refresh is in flight.
                    if (1 == page) consumerList.clear();
                    consumerList.addAll(bean.getData());
                    money_list_detailed_recycler.refreshComplete(bean.getSum());
                    adapter.notifyDataSetChanged();
                    // No empty view is attached to the list until the first successful reply.
                    money_list_detailed_recycler.setEmptyView(empty_view);
                }else showList(false);
                break;
        }
    }

    @Override
    public void onError(HttpRequest response) {
        // page keeps its value here; the retry button resets it to 1.
        showList(false);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestParams = new HashMap<>();
        // requestType must hold an integer string. It is parsed to choose the title, sent as-is
        // with each request and passed on to the detail screen.
        requestType = getIntent().getStringExtra("requestType") ;
        if(JudgeFinallBean.isStoreMoney(Integer.parseInt(requestType))){
            tv_actionbar_info_title.setText("储值余额明细");
        }else tv_actionbar_info_title.setText("产品余额明细");
        iv_have_no_date.setBackgroundResource(R.drawable.order_no_data);
        tv_choose_project_have_no_date.setText("还没有相关余额明细哟～");
        // ll.get(0) is the action bar and ll.get(1) is the outer layout, following the order of
        // the ids in @Bind.
        initTitleBar(ll.get(0),this,ll.get(1));
        // consumerList and adapter must exist before the first loadConsumerDetails below, because
        // onResponse writes into them.
        consumerList = new ArrayList<>();
        money_list_detailed_recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoneyListDetailedAdapter(this,consumerList);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        money_list_detailed_recycler.setAdapter(lRecyclerAdapter);
        money_list_detailed_recycler.setLoadMoreEnabled(true);
        money_list_detailed_recycler.setPullRefreshEnabled(true);
        AppUtils.initRefreshView(money_list_detailed_recycler);
        AppUtils.initFooterView(money_list_detailed_recycler);
        DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.px1dp).setPadding(R.dimen.px30dp).setColorResource(R.color.view_underline).build();
        money_list_detailed_recycler.addItemDecoration(divider);
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                /*
                * 只有可查看明细的状态才跳转到明细页
                * */
                if(JudgeFinallBean.isLookDetailed(consumerList.get(position).getStatus())){
                    // The entry itself travels as the mBean extra, and requestType is passed along
                    // so the detail screen works on the same kind of balance.
                    Intent intent = new Intent();
                    intent.putExtra("mBean",consumerList.get(position));
                    intent.putExtra("requestType",requestType);
                    intent.setClass(MoneyListDetailedActivity.this,StoreMoneyDetailedActivity.class);
                    AppUtils.startActivityWithAnim(MoneyListDetailedActivity.this,intent);
                }


            }
        });
        money_list_detailed_recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; onResponse appends its rows unless page has
                // gone past sumPage.
                ++page;
                loadConsumerDetails();
            }
        });
        money_list_detailed_recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the next successful reply replaces the whole
                // list.
                page = 1;
                loadConsumerDetails();
            }
        });
        loadConsumerDetails();
    }

    /**
     * 返回与加载失败后重新加载的点击事件。
     */
    @OnClick({R.id.tv_restart_load,R.id.iv_actionbar_info_back})
    void setOnclick(View v){
        switch (v.getId()){
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
            case R.id.tv_restart_load:
                // Retry reloads only when setBackgroundByTheme returns false for the tapped view.
                // It then resets page to 1 and shows the list before sending the request, so a new
                // failure can switch back to the retry layout.
                if (!MyApplication.getInstance().getLocalCache().setBackgroundByTheme(v)) {
                    page = 1;
                    showList(true);
                    loadConsumerDetails();
                }
                break;
        }
    }
    /**
     * 切换列表与加载失败布局，入参 loaded 为 true 时显示列表，否则显示加载失败布局
     */
    private void showList(boolean loaded) {
        if (loaded) {
            money_list_detailed_recycler.setVisibility(View.VISIBLE);
            failed_view.setVisibility(View.GONE);
        } else {
            money_list_detailed_recycler.setVisibility(View.GONE);
            failed_view.setVisibility(View.VISIBLE);
        }
    }
}
