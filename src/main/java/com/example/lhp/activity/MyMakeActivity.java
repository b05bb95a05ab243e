/*
 * Shows the user's reservations in four status tabs whose labels carry counts from a service-count
 * request. onCreate sends that request; its reply fills preNumList with four entries, and
 * buildTabs creates the fragments once and relabels the tabs on every later reply. List and
 * finish-work replies go to the fragment at currentTab, so that index must match the page that
 * sent the request. The public static currentTab, pageSelectLocked and activityInstance are shared
 * beyond this instance, and a refresh flag in AppPrefs, checked in onResume and onComplete, resets
 * the fragments and reloads the counts.
 */
package com.example.lhp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.MyMakeViewPagerAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.MyPreNumBean;
import com.example.lhp.bean.MyPreOrderNumBean;
import com.example.lhp.fragment.MyMakeFragment;
import com.example.lhp.listener.OnCompleteListener;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.LogUtils;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class MyMakeActivity extends BaseSwipeBackActivity implements HttpCallback, OnCompleteListener {
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.activity_pre_tab)
    TabLayout activity_pre_tab;
    @Bind(R.id.activity_pre_viewpager)
    ViewPager activity_pre_viewpager;
    @Bind(R.id.activity_pre_id)
    LinearLayout activity_pre_id;
    @Bind(R.id.failed_view)
    LinearLayout failed_view;
    @Bind(R.id.activity_pre_tab_view)
    View activity_pre_tab_view;
    private MyMakeViewPagerAdapter pagerAdapter;
    /**
     * Index of the tab shown and of the fragment that receives list and confirm replies; set from
     * the intent, by the page listener, and from AppPrefs after a refresh.
     */
    public static int currentTab = 0;
    private HashMap<String, String> requestParams = null;
    /**
     * Stays empty until the first count reply; buildTabs fills it only while it is empty.
     */
    private ArrayList<MyMakeFragment> fragments = null;
    /**
     * Lets the first onResume, right after onCreate, keep the tab taken from the intent.
     */
    private boolean firstResume = true;
    /**
     * Holds the four tab entries in tab order, cleared and refilled on each count reply.
     */
    private ArrayList<MyPreNumBean> preNumList = new ArrayList<MyPreNumBean>();
    public static Context activityInstance;
    /**
     * While true, page selections do not change currentTab, so building the pager cannot overwrite
     * the tab from the intent; buildTabs clears it once the pager is on currentTab.
     */
    public static boolean pageSelectLocked = true;

    /**
     * hashMap must be non-null, since the null check only guards clear and put would throw. It is
     * cleared first so the shared map carries only the two ids on each call.
     */
    private void requestUrl(String url, HashMap<String, String> hashMap) {
        LogUtils.logInfo("tag", "GetUserMsg_getServiceCountMsg=========");
        if (hashMap != null) {
            hashMap.clear();
        }
        hashMap.put("customerId", "" + ClientInfoStore.getInstance().getClientInfo(this).clientId);
        hashMap.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(this).storeId);
        LogUtils.logInfo("tag", "tag:5个数量hashmap:" + hashMap.toString());
        postRequestWithTokenSilently(url, hashMap, this);
    }

    /**
     * On the first call, while fragments is empty, creates one fragment per entry with its index
     * and bean, sets the adapter and adds the tabs. Every call then relabels the tabs and moves
     * the pager to currentTab.
     */
    private void buildTabs() {
        if (fragments != null && fragments.size() == 0) {
            for (int i = 0; i < preNumList.size(); i++) {
                MyMakeFragment fragment = new MyMakeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("currentTab", i);
                bundle.putSerializable("tag", preNumList.get(i));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            pagerAdapter = new MyMakeViewPagerAdapter(getSupportFragmentManager(), fragments, preNumList);
            activity_pre_viewpager.setAdapter(pagerAdapter);
            TabLayout.Tab tab = activity_pre_tab.newTab();
            activity_pre_tab.addTab(tab);
            tab = activity_pre_tab.newTab();
            activity_pre_tab.addTab(tab);
            tab = activity_pre_tab.newTab();
            activity_pre_tab.addTab(tab);
            tab = activity_pre_tab.newTab();
            activity_pre_tab.addTab(tab);
            activity_pre_tab.setupWithViewPager(activity_pre_viewpager);
        }
        for (int i = 0; i < preNumList.size(); i++) {
            // The label is the name followed by the count, so a count of 3 on the first tab gives
            // "已预约3"; when counts are missing the count is empty and the name shows alone.
            activity_pre_tab.getTabAt(i).setText(preNumList.get(i).getTabName() + preNumList.get(i).getDataNum());
        }
        LogUtils.logInfo("tag", "initViewPager=====" + currentTab);
        activity_pre_viewpager.setCurrentItem(currentTab, false);
        // The pager is on currentTab now; opened on another tab, tab 0's fragment may never show to release the lock.
        pageSelectLocked = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre;
    }

    @Override
    public void onSuccess(HttpRequest jsonRequest) {
        LogUtils.logInfo("tag", "onSuccess=======MyMakeActivity=====" + jsonRequest.getUrl());
        switch (jsonRequest.getUrl()) {
            case "http://api.salon.example:8083/meirong/reserve/getMyReservesPage":
                // The reply is handed to the fragment at currentTab, taken to be the one that sent
                // the request.
                fragments.get(currentTab).onListResponse(jsonRequest);
                break;
            case "http://api.example:8083/meirong/usermsg/getServiceCount":
                MyPreOrderNumBean preOrderNumBean = jsonRequest.fromJson3(MyPreOrderNumBean.class);
                // When result is false nothing changes, and on the first load no tabs are built.
                if (preOrderNumBean.isResult()) {
                    ArrayList<MyPreOrderNumBean.ServiceCountsBean> preOrderNumList = (ArrayList<MyPreOrderNumBean.ServiceCountsBean>) preOrderNumBean.getServiceCounts();
                    preNumList.clear();
                    // Needs at least four counts; server order 0 to 3 maps to status codes 1, 2, 3
                    // and 0. With fewer, all four tabs get an empty count and show the name only.
                    if (preOrderNumList != null && preOrderNumList.size() >= 4) {
                        preNumList.add(new MyPreNumBean("1", "已预约", "" + preOrderNumList.get(0).getServiceCount()));
                        preNumList.add(new MyPreNumBean("2", "待确认", "" + preOrderNumList.get(1).getServiceCount()));
                        preNumList.add(new MyPreNumBean("3", "确认完成", "" + preOrderNumList.get(2).getServiceCount()));
                        preNumList.add(new MyPreNumBean("0", "已取消", "" + preOrderNumList.get(3).getServiceCount()));
                    } else {
                        preNumList.add(new MyPreNumBean("1", "已预约", ""));
                        preNumList.add(new MyPreNumBean("2", "待确认", ""));
                        preNumList.add(new MyPreNumBean("3", "确认完成", ""));
                        preNumList.add(new MyPreNumBean("0", "已取消", ""));
                    }
                    buildTabs();
                }

                break;

            case "http://api.salon.example:8083/meirong/reserve/finishWork":
                LogUtils.logInfo("tag", "onSuccess=======case=====" + jsonRequest.getUrl());
                // The reservation id travels in the request params and is handed to the fragment
                // alongside the reply.
                String reserveId = jsonRequest.getParam("reserveId");
                //调取fragment的刷新页面方法
                fragments.get(currentTab).onConfirmResponse(jsonRequest,reserveId);

                break;
        }
    }

    /**
     * Same refresh as onResume, except the tab always comes from AppPrefs.
     */
    @Override
    public void onComplete() {
        LogUtils.logInfo("sam", "simlpeCallback=========MyMakeActivity==" + AppPrefs.isRefush());

        // Reading and clearing the flag together makes each refresh run once.
        if(AppPrefs.isRefush()) {
            AppPrefs.clearRefush();      //清空标志位
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).resetLoaded();
            }
            currentTab = AppPrefs.getShowInt("my_order_status_changed_tab"); //传换当前显示的界面
            LogUtils.logInfo("tag", "onResume=====" + currentTab);
            // The count reply relabels the tabs and moves the pager to the new currentTab through
            // buildTabs.
            requestUrl("http://api.example:8083/meirong/usermsg/getServiceCount", requestParams);      //重新加载界面上的数量
        }

    }
    /**
     * A list failure shows the current fragment's failed view; a count failure hides tabs and
     * pager behind failed_view, which the reload tap reverses.
     */
    @Override
    public void onFailure(HttpRequest jsonRequest) {
        switch (jsonRequest.getUrl()) {
            case "http://api.salon.example:8083/meirong/reserve/getMyReservesPage":
                fragments.get(currentTab).showFailedView(jsonRequest);
                break;
            case "http://api.example:8083/meirong/usermsg/getServiceCount":
                activity_pre_tab.setVisibility(View.GONE);
                activity_pre_viewpager.setVisibility(View.GONE);
                failed_view.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Reads TabLayout's private mTabStrip by reflection and gives each tab view zero width, weight
     * 1 and no padding, so the tabs split the strip evenly. getDeclaredField looks only at the
     * runtime class, so a subclass or a library without that field lands in the catch, which just
     * prints the trace.
     */
    public void equalizeTabWidths() {
        Class<?> tabLayout = activity_pre_tab.getClass();
        try {
            Field tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(activity_pre_tab);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissViews(ll_action_bar_info, this, activity_pre_id);
        tv_actionbar_title.setText("我的预约");
        // Static fields outlive an activity, so the lock is reset for each new instance before any
        // page selection.
        pageSelectLocked = true;
        activityInstance = this;
        requestParams = new HashMap<>();
        fragments = new ArrayList<>();
        currentTab = getIntent().getIntExtra("position", 0);
        LogUtils.logInfo("tag", "onCreate=====" + currentTab);
        activity_pre_viewpager.setOffscreenPageLimit(1);
        activity_pre_tab.setTabMode(TabLayout.MODE_FIXED);
        // No fragments exist until this count reply arrives and buildTabs creates them.
        requestUrl("http://api.example:8083/meirong/usermsg/getServiceCount", requestParams);     //启动界面的时候去加载数量
        activity_pre_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position here is the selected page index; it is ignored until buildTabs unlocks.
                if (!pageSelectLocked) {
                    currentTab = position;
                    LogUtils.logInfo("tag", "onPageSelected=====" + currentTab);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops it from holding the destroyed activity.
        if(activityInstance != null){

            activityInstance = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logInfo("tag","onResume=========myMakeActivity===");
        if(AppPrefs.isRefush()) {
            AppPrefs.clearRefush();      //清空标志位
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).resetLoaded();
            }
            // Only later resumes take the tab from AppPrefs; the first keeps the intent's tab.
            if(!firstResume){
                currentTab = AppPrefs.getShowInt("my_order_status_changed_tab"); //传换当前显示的界面
            }
            LogUtils.logInfo("tag", "onResume=====" + currentTab);
            requestUrl("http://api.example:8083/meirong/usermsg/getServiceCount", requestParams);      //重新加载界面上的数量
        }
        firstResume = false;
    }

    @OnClick({
            R.id.iv_actionbar_info_back,
            R.id.tv_restart_load,
    })
    void setOnclick(View view) {
        // Taps judged a fast double click are dropped before either branch runs.
        if(MyApplication.getInstance().getLocalCache().isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
            case R.id.tv_restart_load:
                // Shows the tabs and pager again and repeats the count request, whose reply builds
                // or relabels the tabs.
                activity_pre_tab.setVisibility(View.VISIBLE);
                activity_pre_viewpager.setVisibility(View.VISIBLE);
                failed_view.setVisibility(View.GONE);
                requestUrl("http://api.example:8083/meirong/usermsg/getServiceCount", requestParams);

                break;
        }
    }
}
