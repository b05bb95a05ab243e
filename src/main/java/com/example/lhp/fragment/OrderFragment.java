/*
 * Shows one order type's paged order list, using the "tag" argument as the type, and loads it
 * once, when the base class first calls loadData. If the fragment is not attached yet at that
 * point, the load waits for onResume. Each request is posted through the hosting HttpActivity, and
 * handleOrderList parses a response into orderList, the same list the adapter renders. currentPage
 * is shared by the pull-refresh, load-more, network-retry and reload-click paths and by the
 * response handler: refresh and reload reset it to 1, load-more adds one, and a failed later page
 * subtracts one. The root view is inflated once in onCreate and reused by every onCreateView.
 */
package com.example.lhp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.http.HttpRequest;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.OrderAdapter;
import com.example.lhp.base.HttpActivity;
import com.example.lhp.bean.MyOrderListBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的订单 界面
 */
public class OrderFragment extends BaseFragmentViewPager {

    @Bind(R.id.my_pre_fragment_recycler)
    PullLoadMoreRecyclerView my_pre_fragment_recycler;
    @Bind(R.id.ll_choose_project_have_no_date)
    LinearLayout ll_choose_project_have_no_date;
    @Bind(R.id.tv_restart_load)
    TextView tv_restart_load;
    @Bind(R.id.pre_recycler)
    LRecyclerView pre_recycler;
    @Bind(R.id.iv_have_no_date)
    ImageView iv_have_no_date;
    @Bind(R.id.tv_choose_project_have_no_date)
    TextView tv_choose_project_have_no_date;
    @Bind(R.id.failed_view)
    LinearLayout failed_view;
    @Bind(R.id.empty_view)
    LinearLayout empty_view;

    private HashMap<String, String> paramMap = null;
    /**
     * The same instance is handed to OrderAdapter, so mutating it and calling notifyDataSetChanged
     * is how rows update.
     */
    private ArrayList<MyOrderListBean.OrderListBean> orderList = null;//全部订单列表
    private View rootView;
    /**
     * Must hold a decimal integer string before loadOrders runs, because loadOrders parses it.
     */
    private String orderType = "";
    private Context context;
    /**
     * One-based page number sent as requestPage and compared with the server's page counts.
     */
    private int currentPage = 1;
    private OrderAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * Set when loadData runs before onAttach has supplied a context; onResume consumes it.
     */
    private boolean loadPending;
    private boolean hasLoaded = false;//此变量用来判断该Fragment是否已加载过一次，以便实现懒加载

    /**
     * 网络获取数据
     */
    private void loadOrders(String url) {
        // Builds the form parameters and posts them through the hosting activity, so that activity
        // must be an HttpActivity or the cast fails.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId);
        // The server type is the tag value plus one; for example, tag "0" sends type=1.
        map.put("type", "" + (new Integer(orderType) + 1));//订单状态
        map.put("requestPage", "" + currentPage);//请求页的页号
        map.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId);
        ((HttpActivity) getActivity()).postRequestWithToken(url, map, getActivity());
    }

    /**
     * 解析网络请求结果
     */
    public void handleOrderList(HttpRequest response) {
        // 获取订单列表
        MyOrderListBean orderListBean = response.fromJson3(MyOrderListBean.class);
        // Success goes on to paging; a failed result falls through to the else branch.
        if (AppUtils.checkResult(orderListBean.isResult() + "", orderListBean.getResultCode(), orderListBean.getResultMsg(), getActivity())) {
            int nowPage = orderListBean.getNowPage();
            // On the last page the footer switches to no-more. Example: sumPage 3, load-more asked
            // for page 4 and the server answered nowPage 3, so the method returns without
            // appending page 3 twice. When sumPage is 0 it does not return, so a first page still
            // clears the list and shows the empty view.
            if (nowPage == orderListBean.getSumPage()) {
                pre_recycler.setNoMore(true);
                if (orderListBean.getSumPage() != 0 && currentPage > orderListBean.getSumPage()) {
                    return;
                }
            }
            // Page 1 replaces the list rather than adding to it, which covers both pull-refresh
            // and reload.
            if (currentPage == 1) {
                if (orderList != null) {
                    orderList.clear();
                }
            }
            // A null or empty page adds nothing but still completes the refresh below.
            if (orderListBean.getOrderList() != null && orderListBean.getOrderList().size() > 0) {
                orderList.addAll(orderListBean.getOrderList());
            }
            pre_recycler.refreshComplete(orderListBean.getSum());
            adapter.notifyDataSetChanged();
            // Set after the data change so an empty list shows empty_view.
            pre_recycler.setEmptyView(empty_view);
        } else {
            // Ends the loading indicator on failure.
            pre_recycler.refreshComplete(Integer.MAX_VALUE);
            // A failed first page swaps in the failed view. A failed later page rolls the counter
            // back so the next load-more asks for the same page again; for example, page 3 fails,
            // so currentPage goes back to 2 and the next load asks for 3.
            if (currentPage == 1) {
                showFailedView(response);
            } else {
                currentPage--;
            }
        }
    }

    public void showFailedView(HttpRequest response) {
        // setOnclick reverses these two visibility changes.
        pre_recycler.setVisibility(View.GONE);
        failed_view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // hasLoaded is set before the request, so later calls never reload, even when arguments
        // were null and nothing was requested.
        if (!hasLoaded) {
            hasLoaded = true;
            Bundle arguments = getArguments();
            if (arguments != null) {
                orderType = (String) arguments.getSerializable("tag");
                // context is set only in onAttach, so null here means the fragment is not attached
                // yet.
                if (context != null) {
                    loadOrders("http://orders.example:8083/meirong/usermsg/myOrderList");
                } else {
                    //页面还没初始化完成，等待onResume去加载
                    loadPending = true;
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The list must exist before the adapter is built, since the adapter keeps this exact
        // instance.
        super.onActivityCreated(savedInstanceState);
        //存放网络请求参数的map
        paramMap = new HashMap<>();
        //适配器加载数据的list
        orderList = new ArrayList<>();
        iv_have_no_date.setBackgroundResource(R.drawable.order_no_data);
        tv_choose_project_have_no_date.setText("还没有相关订单哟～");

        adapter = new OrderAdapter(context, orderList);
        // Wrapping in LRecyclerViewAdapter is what lets LRecyclerView add its refresh header and
        // load-more footer.
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        pre_recycler.setAdapter(lRecyclerAdapter);
        pre_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        pre_recycler.setLoadMoreEnabled(true);
        pre_recycler.setPullRefreshEnabled(true);
        AppUtils.initRefreshView(pre_recycler);
        AppUtils.initFooterView(pre_recycler);
        //下拉刷新事件
        pre_recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.logInfo("tag", "onRefresh======");
                // Refresh restarts at page 1, and handleOrderList then clears the old rows.
                currentPage = 1;
                loadOrders("http://orders.example:8083/meirong/usermsg/myOrderList");
            }
        });

        //加载更多事件
        pre_recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.logInfo("tag", "onLoadMore======");
                // The page is incremented before the request; handleOrderList undoes this if the
                // request fails.
                currentPage = currentPage + 1;
                loadOrders("http://orders.example:8083/meirong/usermsg/myOrderList");
            }
        });

        //网络错误后重新加载事件
        pre_recycler.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                // Retry keeps currentPage, so the same page is requested again.
                loadOrders("http://orders.example:8083/meirong/usermsg/myOrderList");
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This stored context decides whether loadData loads now or defers the load.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once, with attachToRoot false; the activity's container is used only for layout
        // parameters.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.pre_recycler, (ViewGroup) getActivity().findViewById(R.id.my_pre_fragment), false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderType = (String) arguments.getSerializable("tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*
         * 解决view被add到parent viewGroup的问题
         */
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused rootView may still sit in an earlier container and cannot be returned while it
        // has a parent. It is removed from that parent first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding on each call points the fields at the reused rootView's views.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the load that loadData deferred, once, then clears the flag.
        if (loadPending == true) {
            loadPending = false;
            //执行之前因页面未初始化而推迟的加载
            loadOrders("http://orders.example:8083/meirong/usermsg/myOrderList");
        }
    }

    @OnClick({R.id.tv_restart_load})
    void setOnclick(View view) {
        // Fast repeat taps are ignored; otherwise the list is restored and reloaded from page 1.
        if (!MyApplication.getInstance().getLocalCache().isFastClick(view)) {
            currentPage = 1;
            pre_recycler.setVisibility(View.VISIBLE);
            failed_view.setVisibility(View.GONE);
            loadOrders("http://orders.example:8083/meirong/usermsg/myOrderList");
        }
    }

}
