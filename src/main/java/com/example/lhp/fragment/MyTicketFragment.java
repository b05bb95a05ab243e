/*
 * Shows the user's coupons of one kind as a paged LRecyclerView list. Pages are requested through
 * the hosting HttpActivity, and the view updates from handleResponse or handleError, which the
 * host must call with the replies. The root view is inflated once in onCreate and reused, the list
 * is set up in onActivityCreated, and a load asked for before attach is deferred to onResume. The
 * tag argument selects the coupon kind. The page field records which page the pending request
 * asked for, so the reply either replaces couponList or extends it.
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
import com.example.lhp.adapter.MyTicketAdapter;
import com.example.lhp.base.HttpActivity;
import com.example.lhp.bean.MyTicketBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * F依赖于ViewPager
 */
public class MyTicketFragment extends BaseFragmentViewPager {


    /**
     * ButterKnife fills these in onCreateView. pre_recycler, empty_view and failed_view drive the
     * list and its empty and failure states.
     */
    @Bind(R.id.ll_choose_project_have_no_date)
    LinearLayout ll_choose_project_have_no_date;
    @Bind(R.id.tv_restart_load)
    TextView tv_restart_load;
    @Bind(R.id.my_pre_fragment_recycler)
    PullLoadMoreRecyclerView my_pre_fragment_recycler;
    @Bind(R.id.iv_have_no_date)
    ImageView iv_have_no_date;
    @Bind(R.id.pre_recycler)
    LRecyclerView pre_recycler;
    @Bind(R.id.tv_choose_project_have_no_date)
    TextView tv_choose_project_have_no_date;
    @Bind(R.id.empty_view)
    LinearLayout empty_view;
    @Bind(R.id.failed_view)
    LinearLayout failed_view;
    private View rootView;
    /**
     * Stops repeated lazy loads. onDestroyView clears it, so a rebuilt view loads again.
     */
    private boolean loaded = false;
    /**
     * Set when loadData runs before onAttach has given a context; onResume then sends the request.
     */
    private boolean pendingLoad;
    private Context context;

    private MyTicketAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Created in onActivityCreated and handed to the adapter, so it is cleared and appended in
     * place.
     */
    private ArrayList<MyTicketBean.UserCouponItemsBean> couponList;
    /**
     * Coupon kind as a numeric string from the arguments. requestCoupons parses it and sends one
     * more; for example, tag "0" sends type 1.
     */
    private String tag = "";
    private int page = 1;


    public MyTicketFragment() {
    }

    @Override
    protected void loadData() {

        // Requests at most once per view creation. When there are no arguments, nothing is
        // requested, but loaded still stays true.
        if (!loaded) {
            loaded = true;
            Bundle args = getArguments();
            if (args != null) {
                tag = args.getString("tag");
                if (context != null) {
                    requestCoupons("http://api.shop.example:8083/app/usermsg/userCouponItems");
                } else {
                    pendingLoad = true;
                }
            }
        }


    }

    /**
     * Builds a fresh map on each call from the coupon kind, client id, store id and current page.
     * tag must hold an integer string, or Integer.parseInt throws NumberFormatException.
     */
    private void requestCoupons(String url) {
        HashMap<String, String> params = new HashMap();
        params.put("type", (Integer.parseInt(tag) + 1) + "");
        params.put("userId", ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId + "");
        params.put("storeId", ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId + "");
        params.put("requestPage", page + "");
        ((HttpActivity) getActivity()).postRequestWithToken(url, params, getActivity());

    }

    /**
     * Parses the reply and checks it with AppUtils.checkResult. On success the page either
     * replaces couponList or extends it.
     */
    public void handleResponse(HttpRequest response) {

        MyTicketBean myTicketBean = response.fromJson3(MyTicketBean.class);
        if (AppUtils.checkResult(myTicketBean.isResult() + "", myTicketBean.getResultCode(), myTicketBean.getResultMsg(), getActivity())) {
            // On the last page the footer switches to no-more-data. A reply for a page past a
            // nonzero total is ignored. A total of 0 still goes on, so an empty first page clears
            // the list and shows the empty view.
            if (myTicketBean.getNowPage() == myTicketBean.getSumPage()) {
                pre_recycler.setNoMore(true);
                if (myTicketBean.getSumPage() != 0 && page > myTicketBean.getSumPage()) {
                    return;
                }
            }

            if (page == 1) {
                if (couponList != null) {
                    couponList.clear();
                }

            }

            if (myTicketBean.getUserCouponItems() != null && myTicketBean.getUserCouponItems().size() > 0) {
                couponList.addAll(myTicketBean.getUserCouponItems());
            }
            // refreshComplete is given the total count reported by the server. The adapter then
            // redraws, and empty_view is registered to appear when nothing is listed.
            pre_recycler.refreshComplete(myTicketBean.getSum());
            adapter.refreshItems();
            pre_recycler.setEmptyView(empty_view);
        } else {
            // A failed first page replaces the list with the failure panel. A failed later page
            // steps page back so that load-more asks for it again, and it passes Integer.MAX_VALUE
            // to refreshComplete.
            if (page == 1) {
                handleError(response);
                return;
            } else {
                page--;
                pre_recycler.refreshComplete(Integer.MAX_VALUE);
            }

        }
    }

    /**
     * Hides the list and shows the failure panel, whose retry text calls setOnclick.
     */
    public void handleError(HttpRequest response) {
        pre_recycler.setVisibility(View.GONE);
        failed_view.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after the views are bound. It creates couponList and wraps the adapter in the
     * LRecyclerViewAdapter that pre_recycler takes.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        couponList = new ArrayList<>();
        iv_have_no_date.setBackgroundResource(R.drawable.ticket_list_no_data);
        tv_choose_project_have_no_date.setText("暂无相关优惠券～");
        adapter = new MyTicketAdapter(context, couponList);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        pre_recycler.setAdapter(wrapperAdapter);
        pre_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        pre_recycler.setLoadMoreEnabled(true);
        pre_recycler.setPullRefreshEnabled(true);
        AppUtils.initRefreshView(pre_recycler);

        pre_recycler.setFooterViewColor(R.color.text_color_green, R.color.text_color_green, android.R.color.white);
        pre_recycler.setFooterViewHint("加载中...", "亲，没有更多数据了", "网络不给力啊，点击再试一次吧");


        // Pull-to-refresh starts again at page 1, load-more advances page before requesting, and
        // the network-error reload repeats the current page unchanged.
        pre_recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestCoupons("http://api.shop.example:8083/app/usermsg/userCouponItems");
            }
        });

        pre_recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestCoupons("http://api.shop.example:8083/app/usermsg/userCouponItems");
            }
        });

        pre_recycler.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                requestCoupons("http://api.shop.example:8083/app/usermsg/userCouponItems");
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context, which loadData checks to decide between requesting now and deferring
        // to onResume.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once without being attached to a parent, and reused by every onCreateView.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.pre_recycler, (ViewGroup) getActivity().findViewById(R.id.my_pre_fragment), false);
        Bundle args = getArguments();
        if (args != null) {
            tag = args.getString("tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 缓存的rootView需要判断是否已被加过parent，
        //如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets loadData request again after the view is rebuilt.
        loaded = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Sends the request that loadData deferred for lack of a context, and only once.
        if (pendingLoad) {

            pendingLoad = false;
            requestCoupons("http://api.shop.example:8083/app/usermsg/userCouponItems");
        }

    }

    /**
     * Retry handler: drops rapid repeat taps, then restores the list and requests page 1.
     */
    @OnClick(R.id.tv_restart_load)
    void setOnclick(View view) {
        if (MyApplication.getInstance().getLocalCache().isFastClick(view)) {
            return;
        }
        page = 1;
        pre_recycler.setVisibility(View.VISIBLE);
        failed_view.setVisibility(View.GONE);
        requestCoupons("http://api.shop.example:8083/app/usermsg/userCouponItems");
    }
}
