/*
 * Shows a customer's profile page: name, avatar, a credit bar, and four-column icon grids for
 * bookings and account features. After onCreateView binds the views, onActivityCreated builds the
 * grids and asks the host HttpActivity to post a user-info request. handleUserData fills the
 * header from that reply and chains a service-count request, whose reply handleOrderCount pushes
 * into the booking grid. Both requests share one params map that is cleared before each use. Later
 * reloads come from pull-to-refresh, or from refreshIfNeeded when the fragment becomes visible
 * with the refresh_fragment_four preference set; a first_login_my preference gates a one-time
 * guide over the booking grid.
 */
package com.example.lhp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lhp.R;
import com.example.lhp.listener.OnIndexChangeListener;
import com.example.lhp.activity.ActivityPersonInfo;
import com.example.lhp.activity.ActivitySet;
import com.example.lhp.activity.MyCardOrderActivity;
import com.example.lhp.activity.MyMakeActivity;
import com.example.lhp.activity.MyMoneyActivity;
import com.example.lhp.adapter.FragmentMyAdapter;
import com.example.lhp.base.HttpActivity;
import com.example.lhp.bean.ClientServiceCounts;
import com.example.lhp.bean.ClientUserInfo;
import com.example.lhp.bean.MyPreOrderNumBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.CustomToast;
import com.example.lhp.utils.guiderview.component.GuideStyle2;
import com.example.lhp.utils.guiderview.GuideBuilder;
import com.example.lhp.utils.guiderview.GuideView;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.image.CircleTransformation;
import com.http.HttpRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentMyNew extends Fragment {
    @Bind(R.id.fragment_my_new_pre_recycler)
    RecyclerView fragment_my_new_pre_recycler;
    @Bind(R.id.fragment_my_new_beauty_recycler)
    RecyclerView fragment_my_new_beauty_recycler;
    @Bind(R.id.fragment_my_new_account_recycler)
    RecyclerView fragment_my_new_account_recycler;

    @Bind(R.id.tv_client_personinfo_content_name)
    TextView tv_client_personinfo_content_name;//昵称/用户名
    @Bind(R.id.rl_activity_client_personinfo_have_noimage)
    RelativeLayout rl_activity_client_personinfo_have_noimage;//头像容器
    @Bind(R.id.tv_item_client_personinfo_headview_no_image)
    TextView tv_item_client_personinfo_headview_no_image;//头像TextView

    @Bind(R.id.fragment_my_new_pre_tv)
    TextView fragment_my_new_pre_tv;
    @Bind(R.id.tv_client_personinfo_content_credit)
    TextView tv_client_personinfo_content_credit;//初始信用
    @Bind(R.id.iv_client_personinfo_content_headview)
    ImageView iv_client_personinfo_content_headview;//头像imgView
    @Bind(R.id.iv_item_client_personinfo_headview_no_image)
    ImageView iv_item_client_personinfo_headview_no_image;//头像TextView的imgView
    @Bind(R.id.iv_activity_client_personinfo_content_level)
    ImageView iv_activity_client_personinfo_content_level;//信用进度条--底
    @Bind(R.id.iv_activity_client_personinfo_content_level_white)
    ImageView iv_activity_client_personinfo_content_level_white;//信用进度条--进度
    @Bind(R.id.fragment_my_refreshlayout)
    SmartRefreshLayout fragment_my_refreshlayout;
    /**
     * preAdapter must exist before handleOrderCount runs, since that handler pushes the counts
     * into it.
     */
    FragmentMyAdapter preAdapter, beautyAdapter, accountAdapter;
    @Bind(R.id.fragment_my_img_rl)
    RelativeLayout fragment_my_img_rl;//头像整体区域
    @Bind(R.id.fragment_my_new_pre_rc_arrow)
    ImageView fragment_my_new_pre_rc_arrow;
    /**
     * Each title array lines up index for index with the icon array below it, and the click
     * handlers in initAdapters branch on those indices, so reordering one array means changing its
     * partner and the branches.
     */
    private String[] preTitles = {"已预约", "待确认", "确认完成", "已取消"};
    private Integer[] preIcons = new Integer[]{R.drawable.subscribe, R.drawable.confirmed, R.drawable.my_complete, R.drawable.cancel};
    private String[] beautyTitles = {"美丽档案", "美丽目标", "美丽日记", "邀请好友"};
    private Integer[] beautyIcons = new Integer[]{R.drawable.archives, R.drawable.objective, R.drawable.diary, R.drawable.invite};
    private String[] accountTitles = {"我的卡项", "我的订单", "优惠券", "钱包"};
    private Integer[] accountIcons = new Integer[]{R.drawable.card, R.drawable.order, R.drawable.my_coupons, R.drawable.money};
    /**
     * Cached in onActivityCreated and sent by requestWithClientId; requestWithCustomer reads the
     * id fresh from ClientInfoStore instead.
     */
    private String clientId = null;
    /**
     * One map reused for every request; each request method clears it and refills customerId and
     * storeId.
     */
    private HashMap<String, String> params = null;
    private AppPrefs prefsUtils;
    private ClientUserInfo userInfo;
    private ClientServiceCounts serviceCounts;
    private Context context;
    /**
     * Wallet balances formatted to two decimals by handleUserData and handed to the wallet screen;
     * they stay empty strings until a successful user-info reply.
     */
    private String accountAmount = "", productAmount = "";
    /**
     * Booking counts from handleOrderCount; null until the first successful reply, and passed as
     * is to the booking screen on a tap.
     */
    private ArrayList<MyPreOrderNumBean.ServiceCountsBean> preOrderItems = null;

    /**
     * Starts true so the first onResume skips refreshIfNeeded, because onActivityCreated has
     * already sent the initial request; after that onHiddenChanged and onResume keep it current.
     */
    private boolean hidden = true;

    /**
     * Sends the current client's customerId and storeId through the host activity, which must be
     * an HttpActivity for the cast to succeed. Clearing the map first keeps keys from an earlier
     * request from riding along.
     */
    private void requestWithCustomer(String url, HashMap<String, String> params) {
        if (params != null) {
            params.clear();
        }
        params.put("customerId", ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId);
        // storeId is turned into text by string concatenation because the map holds only strings.
        params.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId);

        LogUtils.logInfo("tag", "tag:获取客户信息hashmap:" + params.toString());

        ((HttpActivity) getActivity()).postRequestWithToken(url, params, getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.logInfo("tag", "onActivityCreated======fragmentmy");
        context = getContext();
        prefsUtils = new AppPrefs(getActivity());
        params = new HashMap<>();
        clientId = ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId;
        // The grids are set up before the first request is sent, so preAdapter exists when the
        // count reply comes back.
        initAdapters();

        LogUtils.logInfo("tag", "my======onActivityCreated======");
        requestWithCustomer("http://api.example:8083/meirong/usermsg/getUserMsg", params);

        fragment_my_refreshlayout.setEnableLoadMore(false);//是否启用加载更多
        // A pull-down repeats the user-info request; handleUserData or handleFailed then ends the
        // refresh animation.
        fragment_my_refreshlayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                LogUtils.logInfo("tag", "my======fragment_my_refreshlayout======");//往下拉的时候走的就是这个方法
                requestWithCustomer("http://api.example:8083/meirong/usermsg/getUserMsg", params);
            }
        });
        // The flag is saved before the guide is shown, so the guide appears only on this first
        // pass even if the user leaves before dismissing it.
        if (!AppPrefs.getShowBoolean("first_login_my")) {
            AppPrefs.setShowBoolean("first_login_my", true);
            //rc_recyclerview弹出引导页
            fragment_my_new_pre_recycler.post(new Runnable() {
                @Override
                public void run() {
                    fragment_my_new_pre_rc_arrow.setVisibility(View.VISIBLE);
                    // Four equal columns put the second item's center at 3/8 of the screen width.
                    // On a 1080-pixel screen 1080 / 8 * 3 = 405, and the left margin becomes 405 -
                    // 14 = 391. Integer division runs first, so 1001 gives 125 * 3 = 375.
                    int reservation_width = AppUtils.getScreenWidth((Activity) context) / 8 * 3;//箭头指向第2个条目的中心
                    RelativeLayout.LayoutParams arrow_img_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    arrow_img_params.setMargins(reservation_width - 14, 2, 0, 0);
                    fragment_my_new_pre_rc_arrow.setLayoutParams(arrow_img_params);
                    // The arrow is placed before the guide opens; showGuide's dismiss listener
                    // hides it again.
                    showGuide();
                }
            });
        }
    }

    private void initAdapters() {
        // Four columns match the four entries in each title array.
        fragment_my_new_pre_recycler.setLayoutManager(new GridLayoutManager(context, 4));
        preAdapter = new FragmentMyAdapter(context, preIcons, preTitles);
        preAdapter.setClickListener(new OnIndexChangeListener() {
            @Override
            public void onIndexChanged(int position) {
                LogUtils.logInfo("tag", "getItemPosition=====" + position);
                Intent intent = new Intent(context, MyMakeActivity.class);
                Bundle bundle = new Bundle();
                // preOrderItems is still null if no count reply has arrived yet.
                bundle.putSerializable("preDatas", preOrderItems);
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                AppUtils.startActivityWithAnim(getActivity(), intent);//预约管理
            }
        });
        fragment_my_new_pre_recycler.setAdapter(preAdapter);

        fragment_my_new_account_recycler.setLayoutManager(new GridLayoutManager(context, 4));
        accountAdapter = new FragmentMyAdapter(context, accountIcons, accountTitles);

        accountAdapter.setClickListener(new OnIndexChangeListener() {
            @Override
            public void onIndexChanged(int position) {
                // These three indices share one screen, which receives the tapped index as
                // position.
                if (position == 1 || position == 0 || position == 2) {//卡项、订单、优惠券
                    Intent intent = new Intent(context, MyCardOrderActivity.class);
                    intent.putExtra("position", position);
                    AppUtils.startActivityWithAnim(getActivity(), intent);
                } else if (position == 3) {//钱包
                    Intent intent = new Intent(context, MyMoneyActivity.class);
                    // These are the formatted strings from handleUserData, or empty strings before
                    // it succeeds.
                    intent.putExtra("store", accountAmount);
                    intent.putExtra("product", productAmount);
                    AppUtils.startActivityWithAnim(getActivity(), intent);//钱包
                } else if (position == 4) {
                    CustomToast.showCustomToast(getActivity());
                }
            }
        });
        fragment_my_new_account_recycler.setAdapter(accountAdapter);
    }

    /**
     * ButterKnife wires both ids to this method; the switch picks the target screen by the clicked
     * view's id.
     */
    @OnClick({R.id.iv_fragment_my_set, R.id.fragment_my_img_rl})
    void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_fragment_my_set://设置
                Intent intent = new Intent(getActivity(), ActivitySet.class);
                AppUtils.startActivityWithAnim(getActivity(), intent);
                break;
            case R.id.fragment_my_img_rl:
                Intent personIntent = new Intent(getActivity(), ActivityPersonInfo.class);
                // The flag goes as the string "1", not as a boolean.
                personIntent.putExtra("IsFromMy", "1");
                AppUtils.startActivityWithAnim(getActivity(), personIntent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // binding right after inflation makes the @Bind fields usable from onActivityCreated on.
        View view = inflater.inflate(R.layout.fragment_my_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 获取预约信息
     */
    private void requestWithClientId(String url, HashMap<String, String> params) {
        // Same pattern as requestWithCustomer, but customerId comes from the cached clientId;
        // concatenation turns a null id into the text "null".
        if (params != null) {
            params.clear();
        }
        params.put("customerId", "" + clientId);
        params.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId);

        ((HttpActivity) getActivity()).postRequestWithToken(url, params, getActivity());
    }

    public void handleUserData(HttpRequest httpRequest) {
        LogUtils.logInfo("tag", "my=========getUserData===" + httpRequest.getMessage());
        // Ends the refresh animation whether or not the reply reports success.
        fragment_my_refreshlayout.finishRefresh(100);//延迟100毫秒结束刷新
        userInfo = httpRequest.fromJson3(ClientUserInfo.class);
        // On success it fills the name, avatar, wallet amounts and credit bar; otherwise it hands
        // the result code and message to AppUtils.handleLoginError.
        if (userInfo.result) {
            tv_client_personinfo_content_name.setText("" + userInfo.name);

            // A non-empty headImg shows the round network image, with the default portrait while
            // loading and on error. Otherwise the placeholder shows the first character of the
            // name, or nothing when the name is empty.
            if (!TextUtils.isEmpty(userInfo.headImg) && !userInfo.headImg.equals("")) {//有图像---显示图像，隐藏没有图像
                tv_item_client_personinfo_headview_no_image.setVisibility(View.GONE);
                iv_item_client_personinfo_headview_no_image.setVisibility(View.GONE);
                iv_client_personinfo_content_headview.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load(userInfo.headImg)
                        .transform(new CircleTransformation())
                        .placeholder(R.drawable.defaultportrait)
                        .error(R.drawable.defaultportrait)
                        .into(iv_client_personinfo_content_headview);
            } else {//无图像---显示没有图像，隐藏图像
                iv_client_personinfo_content_headview.setVisibility(View.GONE);
                iv_item_client_personinfo_headview_no_image.setVisibility(View.VISIBLE);
                tv_item_client_personinfo_headview_no_image.setText(TextUtils.isEmpty(userInfo.name) ? "" : userInfo.name.substring(0, 1));
            }
            // Two decimals, so 12.5 becomes "12.50".
            accountAmount = String.format("%.2f", userInfo.accountAmount);
            productAmount = String.format("%.2f", userInfo.productAmount);
            tv_client_personinfo_content_credit.setText("初始信用：" + userInfo.credit);

            // This local params shadows the request-map field only inside this block; the count
            // request below passes the field.
            ViewGroup.LayoutParams params = iv_activity_client_personinfo_content_level.getLayoutParams();
            params.width = 400;
            iv_activity_client_personinfo_content_level.setLayoutParams(params);

            ViewGroup.LayoutParams params_white = iv_activity_client_personinfo_content_level_white.getLayoutParams();
            // The base is fixed at 400 pixels and the progress is credit * 4 pixels, so a credit
            // of 100 fills the base and 50 fills half of it (200).
            params_white.width = userInfo.credit * 4;
            iv_activity_client_personinfo_content_level_white.setLayoutParams(params_white);

        } else {
            AppUtils.handleLoginError(userInfo.resultCode, userInfo.resultMsg, getActivity());
        }
        // Runs after both branches, so the count request is sent even when the user-info reply
        // failed.
        requestWithClientId("http://api.example:8083/meirong/usermsg/getServiceCount", params);//请求预约单数量
    }

    public void handleOrderCount(HttpRequest httpRequest) {
        // The refresh flag is cleared before parsing, on success and on failure alike.
        AppPrefs.setShowBoolean("refresh_fragment_four", false);
        MyPreOrderNumBean preOrderBean = httpRequest.fromJson3(MyPreOrderNumBean.class);
        if (preOrderBean.isResult()) {
            // The casts require getServiceCounts to return an ArrayList. The list is kept for
            // booking-screen taps and also given to the adapter, and notifyDataSetChanged redraws
            // the grid.
            preOrderItems = (ArrayList<MyPreOrderNumBean.ServiceCountsBean>) preOrderBean.getServiceCounts();
            preAdapter.setServiceCounts((ArrayList<MyPreOrderNumBean.ServiceCountsBean>) preOrderBean.getServiceCounts());
            preAdapter.notifyDataSetChanged();
        } else {
            AppUtils.handleLoginError(preOrderBean.getResultCode(), preOrderBean.getResultMsg(), getActivity());
        }
    }

    public void handleFailed(HttpRequest httpRequest) {
        // Ends pull-to-refresh after 100 ms and marks it unsuccessful; no view data changes.
        fragment_my_refreshlayout.finishRefresh(100, false, Boolean.FALSE);//延迟100毫秒结束刷新（失败）
        LogUtils.logInfo("tag", "my========setFailed====异步请求失败：" + httpRequest.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logInfo("tag", "my====onDestroy=====");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records visibility for onResume, and checks for a pending refresh whenever the fragment
        // is shown again.
        this.hidden = hidden;
        LogUtils.logInfo("tag", "my=====onHiddenChanged====" + this.hidden);

        if (!this.hidden) {
            refreshIfNeeded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logInfo("tag", "my=====onResume====" + hidden);

        // Skipped on the first resume because hidden starts true; it is then set false, so every
        // later resume checks for a pending refresh.
        if (!hidden) {
            refreshIfNeeded();
        }
        hidden = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.logInfo("tag", "my====onStop=====");
    }

    /**
     * Consumes the refresh_fragment_four flag by clearing it and reloading user info, which in
     * turn reloads the booking counts.
     */
    private void refreshIfNeeded() {
        LogUtils.logInfo("tag", "my====refreshOrderNum=====" + AppPrefs.getShowBoolean("refresh_fragment_four"));
        if (AppPrefs.getShowBoolean("refresh_fragment_four")) {
            AppPrefs.setShowBoolean("refresh_fragment_four", false);
            requestWithCustomer("http://api.example:8083/meirong/usermsg/getUserMsg", params);
        }
    }

    //引导层
    public void showGuide() {
        // Targets the booking grid and adds a GuideStyle2 component to the overlay.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(fragment_my_new_pre_recycler)
                .setAlpha(10)
                .setHighTargetCorner(0)
                .setHighTargetPadding(20)
                .setOverlayTarget(false)
                .setHighTargetGraphStyle(2)
                .setOutsideTouchable(false);
        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Hides the arrow placed in onActivityCreated once the guide closes.
                fragment_my_new_pre_rc_arrow.setVisibility(View.GONE);
            }
        });

        builder.addComponent(new GuideStyle2());
        GuideView guideView = builder.createGuide();
        guideView.setCheckLocationInWindow(false);
        // getActivity serves as the host, so the guide can only be shown while the fragment is
        // attached.
        guideView.show(getActivity());
    }
}
