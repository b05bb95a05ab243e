/*
 * Shows one tab of the user's reservations as a paged pull-to-refresh list. Pages are fetched
 * through the hosting HttpActivity, and the replies come back through handleResponse or
 * handleError, which the host must call. The root view is inflated once in onCreate and reused by
 * onCreateView, and onActivityCreated then sets up the adapter over the shared reserveList.
 * loadData, onRefresh, onLoadMore, onResume and the retry tap all lead to requestList. The page
 * field records which page was asked for, so the reply handler knows whether to replace the list
 * or append to it. Preference flags set elsewhere can make this tab refresh when it resumes.
 */
package com.example.lhp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.example.lhp.listener.OnCompleteListener;
import com.example.lhp.listener.OnIndexChangeListener;
import com.example.lhp.activity.ActivityAppointmentContent;
import com.example.lhp.activity.MyPreActivity;
import com.example.lhp.adapter.AdapterMyPreItem;
import com.example.lhp.base.HttpActivity;
import com.example.lhp.bean.MyPreListBean;
import com.example.lhp.bean.MyPreNumBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.AppPrefs;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyPreFragment extends BaseFragmentViewPager implements PullLoadMoreRecyclerView.PullLoadMoreListener {


    /**
     * ButterKnife fills these views in onCreateView, and they stay null until then.
     */
    @Bind(R.id.ll_choose_project_have_no_date)
    LinearLayout ll_choose_project_have_no_date;
    @Bind(R.id.tv_restart_load)
    TextView tv_restart_load;
    @Bind(R.id.tv_choose_project_have_no_date)
    TextView tv_choose_project_have_no_date;
    @Bind(R.id.iv_have_no_date)
    ImageView iv_have_no_date;
    @Bind(R.id.my_pre_fragment_recycler)
    PullLoadMoreRecyclerView my_pre_fragment_recycler;
    private View rootView;
    /**
     * Set when the first load is triggered. loadData still reloads while reserveList is empty, so
     * an empty tab tries again on each lazy load.
     */
    private boolean loaded = false;
    /**
     * Set when loadData runs before onAttach has supplied a context. onResume then sends the
     * request, but only while this tab is the one selected in MyPreActivity.
     */
    private boolean reloadPending = false;
    /**
     * Created in onActivityCreated and reused by every request; requestList clears it and refills
     * it each time.
     */
    private HashMap<String, String> params = null;
    private Context context;
    private AdapterMyPreItem adapter;
    private AppPrefs prefs;
    private OnCompleteListener listener;
    private MyPreNumBean numBean;

    /**
     * The adapter renders this same list, so entries are changed in place and the adapter is told
     * to refresh, rather than the list being replaced.
     */
    public ArrayList<MyPreListBean.ReserveVOWarpsBean> reserveList = new ArrayList<>();
    /**
     * Tab index taken from the arguments. onResume compares it with MyPreActivity.selectedPosition
     * and uses it to choose which preference flag triggers a refresh.
     */
    private int currentTab = 0;
    /**
     * One-based page number of the latest request. onLoadMore raises it, refresh and retry reset
     * it to 1, and a failed later page lowers it again.
     */
    private int page = 1;

    /**
     * Called by the pager base class for lazy loading. It reads the tab and the count bean from
     * the arguments before requesting, because requestList needs numBean's service type.
     */
    @Override
    protected void loadData() {
        LogUtils.logInfo("tag", "lazyLoad===" + loaded + "====mContext==" + context);
        // Reloads when the tab has not loaded yet, and also when the list is empty, for example
        // after an empty or failed first page.
        if (!loaded || reserveList.size() < 1) {
            loaded = true;
            Bundle args = getArguments();
            if (args != null) {
                currentTab = args.getInt("currentTab");
                numBean = (MyPreNumBean) args.getSerializable("tag");

                if (context != null) {
                    LogUtils.logInfo("tag", "lazyLoad===if===");
                    requestList("http://api.shop.example:8083/app/reserve/getMyReservesPage", params);
                } else {
                    reloadPending = true;
                }
            }
        }
    }

    /**
     * Fills the shared map with the current page, numBean's service type and the client's store
     * id, then posts through the host activity, which must be an HttpActivity. The reply arrives
     * later in handleResponse or handleError.
     */
    private void requestList(String url, HashMap<String, String> params) {
        LogUtils.logInfo("tag", "getListUserService=========");
        // Clearing first keeps keys from an earlier request out of this one.
        if (params != null) {
            params.clear();
        }
        params.put("requestPage", page + "");
        params.put("reserveType", numBean.getServiceType() + "");
        params.put("storeId", ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId + "");
        ((HttpActivity) getActivity()).postRequestWithToken(url, params, getActivity());
    }

    /**
     * Runs after onCreateView has bound the views, so the recycler field is ready to be configured
     * here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        params = new HashMap<>();
        prefs = new AppPrefs(getActivity());
        my_pre_fragment_recycler.setPushRefreshEnable(true);
        my_pre_fragment_recycler.setFooterViewText("加载中...");
        my_pre_fragment_recycler.setLinearLayout();
        // The adapter is given reserveList itself, so the later clear and addAll calls in
        // handleResponse show up after refreshItems.
        adapter = new AdapterMyPreItem(context, reserveList);
        // A tapped row index is looked up in reserveList to open the reservation detail with that
        // entry's id and service type.
        adapter.setListener(new OnIndexChangeListener() {
            @Override
            public void onIndexChanged(int index) {
                Intent intent = new Intent(getActivity(), ActivityAppointmentContent.class);
                intent.putExtra("reserveId", reserveList.get(index).getReserveId() + "");
                intent.putExtra("serviceType", numBean.getServiceType() + "");
                AppUtils.startActivityWithAnim(getActivity(), intent);
            }
        });
        my_pre_fragment_recycler.setAdapter(adapter);
        my_pre_fragment_recycler.setOnPullLoadMoreListener(this);

    }

    /**
     * Keeps the context, which loadData checks before requesting. The context is cast to
     * OnCompleteListener, so the host must implement that interface or the cast throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        listener = (OnCompleteListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once per fragment instance with attachToRoot false, so the view stays detached;
        // onCreateView reuses this same view.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.pre_recycler, (ViewGroup) getActivity().findViewById(R.id.my_pre_fragment), false);
        // The arguments are read here as well, so currentTab and numBean are set before loadData
        // or onResume needs them.
        Bundle args = getArguments();
        if (args != null) {
            currentTab = args.getInt("currentTab");
            numBean = (MyPreNumBean) args.getSerializable("tag");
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
        // Binding runs on every onCreateView, so the fields point at the cached view again each
        // time it is returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.logInfo("tag", "onHiddenChanged=====hidden======" + hidden + "====+currentTab=====" + currentTab);
    }

    /**
     * Asks for the next page. If that page fails, handleResponse steps page back, so the same page
     * is asked for next time.
     */
    @Override
    public void onLoadMore() {
        page++;
        LogUtils.logInfo("tag", "onLoadMore=========");
        requestList("http://api.shop.example:8083/app/reserve/getMyReservesPage", params);
    }

    @Override
    public void onRefresh() {
        // Turns push loading back on, which handleResponse switches off once the last page
        // arrives.
        page = 1;
        my_pre_fragment_recycler.setPushRefreshEnable(true);
        requestList("http://api.shop.example:8083/app/reserve/getMyReservesPage", params);
    }

    /**
     * Handles the reply to requestList. The value of page decides whether the result replaces the
     * list (page 1) or is appended to it.
     */
    public void handleResponse(HttpRequest response) {
        String result = response.getMessage();
        // Stops the refresh or load-more indicator whatever the outcome.
        my_pre_fragment_recycler.setPullLoadMoreCompleted();
        // On any failure, checkLoginExpired receives the raw message before the failure is shown.
        if (!isResultSuccess(result)) {
            checkLoginExpired(result, getActivity());//登录失效
            // A failed first page shows the empty panel with the failure image and the retry text.
            // A failed later page keeps the list, moves page back by one and shows a toast
            // instead. For example, a failure on page 3 leaves page at 2, so the next load-more
            // asks for page 3 again.
            if (page == 1) {
                ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
                tv_choose_project_have_no_date.setText(getResources().getString(R.string.have_no_net_to_wait));
                iv_have_no_date.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_failed_icon));
                tv_restart_load.setVisibility(View.VISIBLE);
            } else {
                page--;
                ll_choose_project_have_no_date.setVisibility(View.GONE);
                tv_restart_load.setVisibility(View.GONE);
                AppUtils.showToast(R.string.have_no_net_to_wait);
            }
        } else {
            ll_choose_project_have_no_date.setVisibility(View.GONE);
            my_pre_fragment_recycler.setVisibility(View.VISIBLE);
            MyPreListBean myPreListBean = response.fromJson3(MyPreListBean.class);
            LogUtils.logInfo("tag", "myPreListBean.getNowPage()===" + myPreListBean.getNowPage() + "====sumpage==" + myPreListBean.getSumPage() + "==currentpage=" + page);
            // When the server reports the last page, push loading is turned off. A reply for a
            // page past the total is then dropped without touching the list; for example, with
            // sumPage 2, nowPage 2 and page 3, the method returns here.
            if (myPreListBean.getNowPage() == myPreListBean.getSumPage()) {
                my_pre_fragment_recycler.setPullLoadMoreCompleted();
                my_pre_fragment_recycler.setPushRefreshEnable(false);
                if (page > myPreListBean.getSumPage()) {
                    return;
                }
            }

            // Page 1 replaces the list. An empty first page hides the recycler and shows the empty
            // panel without the retry text.
            if (page == 1) {
                if (reserveList != null && reserveList.size() > 0) {
                    reserveList.clear();
                }

                if (myPreListBean.getReserveVOWarps() != null && myPreListBean.getReserveVOWarps().size() > 0) {
                    reserveList.addAll(myPreListBean.getReserveVOWarps());
                } else {
                    my_pre_fragment_recycler.setVisibility(View.GONE);
                    ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
                    tv_restart_load.setVisibility(View.GONE);
                }


            } else {
                // Later pages are appended to what is already listed.
                reserveList.addAll(myPreListBean.getReserveVOWarps());
            }
            adapter.refreshItems();
        }

    }

    /**
     * Called when the request itself fails. Whatever the page, it hides the list and shows the
     * failure panel with the retry text.
     */
    public void handleError(HttpRequest response) {
        my_pre_fragment_recycler.setPullLoadMoreCompleted();
        my_pre_fragment_recycler.setVisibility(View.GONE);
        ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
        tv_choose_project_have_no_date.setText(getResources().getString(R.string.have_no_net_to_wait));
        iv_have_no_date.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_failed_icon));
        tv_restart_load.setVisibility(View.VISIBLE);
    }


    /**
     * If the status-changed flag is set, the host is told through onComplete. This check runs
     * before the tab checks below, and it does not clear the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logInfo("tag", "onResume===========" + reloadPending + "======" + prefs.getShowBoolean("my_order_status_changed"));

        if (listener != null) {
            if (prefs.getShowBoolean("my_order_status_changed")) {
                LogUtils.logInfo("tag", "MyPreFragmnt==============onRefresh=========");
                listener.onComplete();
            }
        }


        // A load deferred by loadData runs only when this tab is the one selected in
        // MyPreActivity, so other tabs keep waiting.
        if (reloadPending && MyPreActivity.selectedPosition == currentTab) {
            LogUtils.logInfo("tag", "onResume===========" + currentTab + "=======" + MyPreActivity.selectedPosition);
            reloadPending = false;
            requestList("http://api.shop.example:8083/app/reserve/getMyReservesPage", params);


        } else {
            // Otherwise, tab 0 refreshes when its flag is set and tab 1's flag is not, and tab 1
            // refreshes on its own flag. Each clears its flag first, so one change causes one
            // refresh.
            if (currentTab == 0 && prefs.getShowBoolean("my_order_status_changed_pre") && !prefs.getShowBoolean("my_order_status_changed_confirme")) {
                prefs.setShowBoolean("my_order_status_changed_pre", false);
                onRefresh();
                return;
            }
            if (currentTab == 1 && prefs.getShowBoolean("my_order_status_changed_confirme")) {
                prefs.setShowBoolean("my_order_status_changed_confirme", false);
                onRefresh();

            }
        }
    }

    /**
     * Retry handler, also wired by the view binder. isFastClick drops rapid repeat taps; otherwise
     * page 1 is requested again.
     */
    @OnClick(R.id.tv_restart_load)
    void setOnclick(View view) {
        if (MyApplication.getInstance().getLocalCache().isFastClick(view)) {
            return;
        }
        page = 1;
        LogUtils.logInfo("tag", "setOnclick===========");
        requestList("http://api.shop.example:8083/app/reserve/getMyReservesPage", params);
    }
}
