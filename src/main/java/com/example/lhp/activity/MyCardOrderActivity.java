/*
 * Shows one of three lists, picked by the "position" intent extra (0 cards, 1 orders, 2 coupons),
 * as a tabbed ViewPager where every page is an instance of the same fragment class, one page per
 * status title. onCreate sets the bar title and tabTitles, then initViewPager builds the fragments
 * and adapter and links the tabs to the pager. Network replies come back through HttpCallback;
 * onSuccess and onFailure pick the handler by request URL and the page by the request's "type"
 * parameter, so fragments must be filled before any reply is routed.
 */
package com.example.lhp.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.R;
import com.example.lhp.adapter.CustomVpFragmentStringAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.fragment.CardFragment;
import com.example.lhp.fragment.MyTicketFragment;
import com.example.lhp.fragment.OrderFragment;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCardOrderActivity extends BaseSwipeBackActivity implements HttpCallback {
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
    @Bind(R.id.activity_pre_tab_view)
    View activity_pre_tab_view;
    /**
     * Status titles per mode; the chosen array's length sets the page count, so cards and orders
     * get two pages and coupons three.
     */
    private String[] orderStatusTexts = {"已支付", "未支付"};
    private String[] cardStatusTexts = {"进行中", "未启用"};
    private String[] couponStatusTexts = {"未使用", "已使用", "已过期"};
    private CustomVpFragmentStringAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private String[] tabTitles;
    private HashMap<String, String> paramMap = null;
    private int position = 0;      //我的卡项 0，我的订单 1，优惠券 2
    /**
     * Index of the selected page, kept up to date by the page listener set in initViewPager.
     */
    private int currentPosition = 0;

    /**
     * Needs tabTitles and the empty fragments list from onCreate. position must be 0, 1 or 2,
     * since any other value leaves fragment null and setArguments throws.
     */
    private void initViewPager() {
        activity_pre_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
                // This position is the page index and shadows the activity's position field.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        Fragment fragment = null;
        // Each page gets a new fragment of the class chosen by position, with its page index as a
        // string under "tag"; for coupons the three pages get "0", "1" and "2".
        for (int i = 0; i < tabTitles.length; i++) {
            if (position == 0) {
                fragment = new CardFragment();
            } else if (position == 1) {
                fragment = new OrderFragment();
            } else if (position == 2) {
                fragment = new MyTicketFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("tag", i + "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // fragments and tabTitles have equal length by construction, one fragment per title.
        pagerAdapter = new CustomVpFragmentStringAdapter(getSupportFragmentManager(), fragments, tabTitles);
        activity_pre_viewpager.setAdapter(pagerAdapter);
        // Linking happens after setAdapter so the tab layout sees the pager's adapter.
        activity_pre_tab.setupWithViewPager(activity_pre_viewpager);
        activity_pre_tab.setTabsFromPagerAdapter(pagerAdapter);
        activity_pre_viewpager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre;
    }

    @Override
    public void onSuccess(HttpRequest httpRequest) {
        // Replies are routed by URL to the page that sent the request. Other URLs are ignored. The
        // cast holds because all pages share the class chosen by position.
        switch (httpRequest.getUrl()) {
            case "http://api.example:8083/meirong/usermsg/listUserCardItem":
                ((CardFragment) fragments.get(senderPage(httpRequest))).handleCardList(httpRequest);
                break;
            case "http://orders.example:8083/meirong/usermsg/myOrderList":
                ((OrderFragment) fragments.get(senderPage(httpRequest))).handleOrderList(httpRequest);
                break;
            case "http://api.shop.example:8083/app/usermsg/userCouponItems":
                ((MyTicketFragment) fragments.get(senderPage(httpRequest))).handleResponse(httpRequest);
                break;
        }
    }

    /**
     * The page that sent the request, from the type it asked for: cards ask for type 1 on page 0
     * and 0 on page 1, orders and coupons for their page plus one.
     */
    private int senderPage(HttpRequest httpRequest) {
        // type must be a numeric string, or Integer.parseInt throws NumberFormatException.
        int type = Integer.parseInt(httpRequest.getParam("type"));
        // Example: a card request with type 1 gives 1 - 1 = 0 and type 0 gives page 1; an order
        // request with type 2 gives 2 - 1 = 1; a coupon request with type 3 gives page 2.
        return position == 0 ? 1 - type : type - 1;
    }

    /**
     * Mirrors onSuccess with the same URL and page routing, but calls each fragment's failure
     * handler instead.
     */
    @Override
    public void onFailure(HttpRequest httpRequest) {
        switch (httpRequest.getUrl()) {
            case "http://api.example:8083/meirong/usermsg/listUserCardItem":
                ((CardFragment) fragments.get(senderPage(httpRequest))).showFailedView(httpRequest);
                break;

            case "http://orders.example:8083/meirong/usermsg/myOrderList":
                ((OrderFragment) fragments.get(senderPage(httpRequest))).showFailedView(httpRequest);
                break;

            case "http://api.shop.example:8083/app/usermsg/userCouponItems":
                ((MyTicketFragment) fragments.get(senderPage(httpRequest))).handleError(httpRequest);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissViews(ll_action_bar_info, this, activity_pre_id);
        // position must be read before the title, tabTitles and fragments are chosen below, as all
        // of them depend on it.
        position = getIntent().getIntExtra("position", 0);
        paramMap = new HashMap<>();
        fragments = new ArrayList<>();
        // Keeps one page on each side of the current one in memory.
        activity_pre_viewpager.setOffscreenPageLimit(1);
        activity_pre_tab.setTabMode(TabLayout.MODE_FIXED);
        if (position == 0) {
            tv_actionbar_title.setText("我的卡项");
            tabTitles = cardStatusTexts;
            // The tab layout's first child is taken as the LinearLayout holding the tabs, so the
            // line drawable is drawn between tabs; coupon mode skips this step.
            LinearLayout linearLayout = (LinearLayout) activity_pre_tab.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.line));
        } else if (position == 1) {
            tv_actionbar_title.setText("我的订单");
            tabTitles = orderStatusTexts;
            LinearLayout linearLayout = (LinearLayout) activity_pre_tab.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.line));
        } else if (position == 2) {
            tv_actionbar_title.setText("优惠券");
            tabTitles = couponStatusTexts;
        }
        // Runs last, after tabTitles and the fragments list are set, which initViewPager reads.
        initViewPager();
    }

    /**
     * The action bar's back button closes the screen as a system back press would.
     */
    @OnClick(R.id.iv_actionbar_info_back)
    void setOnclick(View view) {
        onBackPressed();
    }
}
