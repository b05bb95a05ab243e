/*
 * Shows the customer's reservations in four tabs, one MyPreFragment per status, each tab labeled
 * with a count from the service-count endpoint. onCreate asks for the counts; onSuccess, or
 * onFailure with empty counts, fills numBeans and calls buildTabs. buildTabs creates the
 * fragments, adapter and tabs once, and on later calls only relabels the tabs and selects a page.
 * Replies to reservation-page requests reach this activity and are passed to the fragment that
 * matches their reserveType. onComplete asks for the counts again; the static instance and
 * selectedPosition, and the "my_order_status_changed" pref flags, are state shared outside this
 * class.
 */
package com.example.lhp.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.CustomVpFragmentAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.MyPreNumBean;
import com.example.lhp.bean.MyPreOrderNumBean;
import com.example.lhp.fragment.MyPreFragment;
import com.example.lhp.listener.OnCompleteListener;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class MyPreActivity extends BaseSwipeBackActivity implements HttpCallback, OnCompleteListener {

    @Bind(R.id.activity_pre_tab)
    TabLayout activity_pre_tab;
    @Bind(R.id.activity_pre_viewpager)
    ViewPager activity_pre_viewpager;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.activity_pre_id)
    LinearLayout activity_pre_id;

    private HashMap<String, String> requestParams = null;
    /**
     * Holds four entries in the order of types "1", "2", "3", "0"; index i here is tab i and
     * fragment i.
     */
    private ArrayList<MyPreNumBean> numBeans = new ArrayList<>();
    /**
     * Filled only on the first buildTabs, in the same order as numBeans, and never cleared
     * afterward.
     */
    private ArrayList<MyPreFragment> fragments;
    private CustomVpFragmentAdapter pagerAdapter = null;
    /**
     * Follows the page the pager shows; senderPage falls back to it when no reservation type
     * matches.
     */
    private int currentFragmentIndex = 0;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this activity.
     */
    public static MyPreActivity instance = null;
    /**
     * Static, so it outlives this activity. It starts from the "position" extra, is updated on
     * every page change, and is replaced by the saved pref tab when the status-changed flag is
     * set.
     */
    public static int selectedPosition = 0;
    private AppPrefs prefs;
    private ArrayList<MyPreOrderNumBean.ServiceCountsBean> serviceCounts = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissViews(ll_action_bar_info, this, activity_pre_id);
        instance = this;
        tv_actionbar_title.setText("我的预约");
        requestParams = new HashMap<>();
        prefs = new AppPrefs(this);
        prefs.clearFragmentPre();

        // Reset before the first request, because buildTabs does not build the tabs
        // while this flag is true.
        prefs.setShowBoolean("my_order_status_changed", false);

        // With no "position" extra, the first tab (index 0) is selected once the tabs exist.
        selectedPosition = this.getIntent().getIntExtra("position", 0);
        fragments = new ArrayList<>();
        // Keeps one page on each side of the current page alive, so nearby fragments are not
        // destroyed while the user swipes.
        activity_pre_viewpager.setOffscreenPageLimit(1);
        // Fixed mode gives the four tabs equal widths with no scrolling.
        activity_pre_tab.setTabMode(TabLayout.MODE_FIXED);
        LogUtils.logInfo("tag", "oncreate=========");
        /**
         * 获取个数量：5.我的预约订单5个数量
         */

        requestServiceCount("http://api.salon.example:8083/meirong/usermsg/getServiceCount", requestParams);
        // Tapping a tab moves the pager with no animation; the pager's own listener below then
        // updates the shared index fields.
        activity_pre_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.logInfo("tag", "onTabSelected=====" + tab.getPosition());

                activity_pre_viewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        activity_pre_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                LogUtils.logInfo("yang", "onPageSelected=====" + selectedPosition + "====size=" + fragments.get(position).reserveList.size());

                currentFragmentIndex = position;

                // Both fields move together, so a later buildTabs call reselects the page the user
                // last viewed.
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 获取个数量：5.我的预约订单5个数量
     *
     * @param url
     * @param requestParams
     */
    private void requestServiceCount(String url, HashMap<String, String> requestParams) {
        LogUtils.logInfo("tag", "GetUserMsg_getServiceCountMsg=========");
        if (requestParams != null) {
            // The shared map is cleared and refilled on each request, so the counts from
            // onComplete use the same keys as the first request.
            requestParams.clear();
        }


        // Appending "" turns a null clientId into the text "null" rather than failing here.
        requestParams.put("customerId", ClientInfoStore.getInstance().getClientInfo(this).clientId + "");
        requestParams.put("storeId", ClientInfoStore.getInstance().getClientInfo(this).storeId + "");
        LogUtils.logInfo("tag", "tag:5个数量hashmap:" + requestParams.toString());
        postRequestWithTokenSilently(url, requestParams, this);
    }

    @OnClick(R.id.iv_actionbar_info_back)
    void setOnclick(View v) {
        // This runs after the binder's debouncing listener, as a second guard against repeat
        // clicks.
        if (!MyApplication.getInstance().getLocalCache().isRepeatClick(v)) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.doNothing(instance);
        // If a newer MyPreActivity has already replaced instance, this check stops the older one's
        // onDestroy from clearing it.
        if (instance == this) {
            instance = null;
        }

    }

    @Override
    public void onSuccess(HttpRequest request) {
        switch (request.getUrl()) {
            case "http://api.salon.example:8083/meirong/usermsg/getServiceCount"://获取个数量：5.我的预约订单5个数量

                MyPreOrderNumBean preOrderNumBean = request.fromJson3(MyPreOrderNumBean.class);
                // When the result flag is false, numBeans and the tabs stay as they were.
                if (preOrderNumBean.isResult()) {

                    serviceCounts = (ArrayList<MyPreOrderNumBean.ServiceCountsBean>) preOrderNumBean.getServiceCounts();
                    numBeans.clear();
                    // Counts are read by position: entries 0 to 3 map to types "1", "2", "3" and
                    // "0", and any after the fourth are ignored. With counts 2, 0, 5, 1 the first
                    // tab label becomes its name followed by "2". With fewer than four entries,
                    // every label is left without a count.
                    if (serviceCounts != null && serviceCounts.size() >= 4) {
                        numBeans.add(new MyPreNumBean("1", "已预约", serviceCounts.get(0).getServiceCount() + ""));
                        numBeans.add(new MyPreNumBean("2", "待确认", serviceCounts.get(1).getServiceCount() + ""));
                        numBeans.add(new MyPreNumBean("3", "确认完成", serviceCounts.get(2).getServiceCount() + ""));
                        numBeans.add(new MyPreNumBean("0", "已取消", serviceCounts.get(3).getServiceCount() + ""));
                    } else {
                        numBeans.add(new MyPreNumBean("1", "已预约", ""));
                        numBeans.add(new MyPreNumBean("2", "待确认", ""));
                        numBeans.add(new MyPreNumBean("3", "确认完成", ""));
                        numBeans.add(new MyPreNumBean("0", "已取消", ""));
                    }

                    // The first successful reply builds the tabs; later ones, such as those from
                    // onComplete, only relabel them.
                    buildTabs();


                }

                break;

            case "http://api.shop.example:8083/app/reserve/getMyReservesPage"://获取我的预约
                // Goes to the fragment that sent the request.
                fragments.get(senderPage(request)).handleResponse(request);
                break;
            default:
                break;
        }
    }

    /**
     * The page that sent the request, found by the reservation type it asked for.
     */
    private int senderPage(HttpRequest request) {
        // Matches the request's reserveType against the service types in tab order: "3" gives page
        // 2 and "0" gives page 3. A missing or unknown type matches no entry and returns the
        // current page.
        for (int i = 0; i < numBeans.size(); i++) {
            if (numBeans.get(i).getServiceType().equals(request.getParam("reserveType"))) {
                return i;
            }
        }
        return currentFragmentIndex;
    }

    private void buildTabs() {

        // Fragments and the adapter are created only when there are no tabs yet and the
        // status-changed flag is false, so repeated count replies do not add duplicate pages.
        if (activity_pre_tab.getTabCount() == 0 && !prefs.getShowBoolean("my_order_status_changed")) {
            for (int i = 0; i < numBeans.size(); i++) {
                MyPreFragment fragment = new MyPreFragment();
                Bundle bundle = new Bundle();
                // Each fragment gets its MyPreNumBean under "tag" and its tab index under
                // "currentTab".
                bundle.putSerializable("tag", numBeans.get(i));
                bundle.putInt("currentTab", i);

                fragment.setArguments(bundle);
                fragments.add(fragment);
            }

            pagerAdapter = new CustomVpFragmentAdapter(this.getSupportFragmentManager(), fragments, numBeans);
            activity_pre_viewpager.setAdapter(pagerAdapter);

            activity_pre_tab.addTab(activity_pre_tab.newTab());
            activity_pre_tab.addTab(activity_pre_tab.newTab());
            activity_pre_tab.addTab(activity_pre_tab.newTab());
            activity_pre_tab.addTab(activity_pre_tab.newTab());

            // setupWithViewPager rebuilds the tab bar from the adapter's pages, so the tab count
            // after this follows the adapter, not the four addTab calls.
            activity_pre_tab.setupWithViewPager(activity_pre_viewpager);

        }

        // Runs on every call, including refreshes, and uses getTabAt(i) for each entry, so there
        // must be at least as many tabs as numBeans entries.
        for (int i = 0; i < numBeans.size(); i++) {
            if (!TextUtils.isEmpty(numBeans.get(i).getDataNum())) {
                activity_pre_tab.getTabAt(i).setText(numBeans.get(i).getTabName() + numBeans.get(i).getDataNum());
            } else {
                activity_pre_tab.getTabAt(i).setText(numBeans.get(i).getTabName());
            }
        }


        // The flag is cleared as soon as it is read, so the saved tab is applied once; after that,
        // selectedPosition comes from page changes again.
        if (prefs.getShowBoolean("my_order_status_changed")) {
            prefs.setShowBoolean("my_order_status_changed", false);
            selectedPosition = prefs.getShowInt("my_order_status_changed_tab");
        }
        // Selects the page without animation. On a refresh with no flag set, this keeps the page
        // the user was already on.
        activity_pre_viewpager.setCurrentItem(selectedPosition, false);

    }

    @Override
    protected void onResume() {
        // No refresh happens on resume; counts are fetched again only through onComplete.
        super.onResume();
    }

    @Override
    public void onFailure(HttpRequest request) {
        switch (request.getUrl()) {
            case "http://api.shop.example:8083/app/reserve/getMyReservesPage":
                // Reservation-page failures are passed on to the sender. A failed count request
                // builds the tabs with names only if none exist yet, and otherwise changes nothing.
                fragments.get(senderPage(request)).handleError(request);
                break;
            case "http://api.salon.example:8083/meirong/usermsg/getServiceCount":
                if (activity_pre_tab.getTabCount() == 0) {
                    numBeans.clear();
                    numBeans.add(new MyPreNumBean("1", "已预约", ""));
                    numBeans.add(new MyPreNumBean("2", "待确认", ""));
                    numBeans.add(new MyPreNumBean("3", "确认完成", ""));
                    numBeans.add(new MyPreNumBean("0", "已取消", ""));
                    buildTabs();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 重新获取预约数量
     */
    @Override
    public void onComplete() {
        LogUtils.logInfo("tag", "setSimpleCallback=========");
        // A successful reply goes through buildTabs again, which relabels the existing tabs with
        // the new counts and keeps the page unless the status-changed flag is set.
        requestServiceCount("http://api.salon.example:8083/meirong/usermsg/getServiceCount", requestParams);
    }

}
