package com.example.lhp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.lhp.JMessage.event.ConversationEvent;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityAppointmentContent;
import com.example.lhp.activity.ActivityChatList;
import com.example.lhp.activity.ActivityCoupons;
import com.example.lhp.activity.ActivityPersonInfo;
import com.example.lhp.activity.ActivitySet;
import com.example.lhp.adapter.RecyclerViewClientPersonContentAdapter;
import com.example.lhp.base.HttpActivity;
import com.example.lhp.bean.ClientServiceCounts;
import com.example.lhp.bean.ClientUserInfo;
import com.example.lhp.bean.ClientUserServiceState1;
import com.example.lhp.bean.ClientUserServiceState12;
import com.example.lhp.bean.ClientUserServiceState345;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.guiderview.GuideBuilder;
import com.example.lhp.utils.guiderview.GuideView;
import com.example.lhp.utils.guiderview.style.GuideStyle;
import com.example.lhp.utils.image.CircleTransformation;
import com.http.HttpRequest;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentMy extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    private static final int MSG_SET_TOP = 0x3000;
    private static final int MSG_DISMISS_LOADING_HEADER = 0x3001;
    private static final int MSG_ADD_AND_SORT = 0x3002;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.lhp.jpush.MESSAGE_RECEIVED_ACTION_FRAGMENT_MY";
    public static final String TITLE_EXTRA = "title";
    public static final String MESSAGE_EXTRA = "message";
    public static final String EXTRAS_EXTRA = "extras";
    private HandlerThread handlerThread;
    private ConversationHandler conversationHandler;
    private AppPrefs sessionManager;
    private MessageReceiverFragmentMy messageReceiver;
    GuideView guideView;


    @OnClick({R.id.ll_client_personinfo_info,R.id.iv_fragment_my_info,R.id.iv_fragment_my_set,R.id.iv_fragment_my_coupons,R.id.ll_fragment_my_have_buy,R.id.ll_fragment_my_have_appointment,R.id.ll_fragment_my_have_completed,R.id.rl_activity_client_personinfo_have_noimage,R.id.iv_client_personinfo_content_headview})
    public void OnClick(View view) {
        if(MyApplication.getInstance().getLocalCache().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {

            case R.id.ll_client_personinfo_info:
                intent = new Intent(getActivity(), ActivityPersonInfo.class);
                intent.putExtra("IsFromMy","1");
                AppUtils.startActivityWithAnim(getActivity(), intent);
                break;

            case R.id.iv_fragment_my_info:
                intent = new Intent(getActivity(), ActivityChatList.class);
                AppUtils.startActivityWithAnim(getActivity(), intent);
                break;

            case R.id.iv_fragment_my_set:
                intent = new Intent(getActivity(), ActivitySet.class);
                AppUtils.startActivityWithAnim(getActivity(), intent);
                break;

            case R.id.iv_fragment_my_coupons:
                intent = new Intent(getActivity(), ActivityCoupons.class);
                AppUtils.startActivityWithAnim(getActivity(), intent);
                break;

            case R.id.ll_fragment_my_have_buy:
                selectTab(0);
                serviceType = 1;
                contentAdapter=new RecyclerViewClientPersonContentAdapter(getActivity(),serviceType);
                pullLoadMoreRecyclerView_buy_detail.setAdapter(contentAdapter);
                contentAdapter.refresh();
                onRefresh();
                break;
            case R.id.ll_fragment_my_have_appointment:
                selectTab(1);
                serviceType=3;
                this.onRefresh();
                break;
            case R.id.ll_fragment_my_have_completed:
                selectTab(2);
                serviceType=5;
                contentAdapter=new RecyclerViewClientPersonContentAdapter(getActivity(),serviceType);
                pullLoadMoreRecyclerView_buy_detail.setAdapter(contentAdapter);
                contentAdapter.refresh();

                this.onRefresh();
                break;
        }
    }

    @Bind(R.id.vv_fragment_my_info_tag)
    View vv_fragment_my_info_tag;
    @Bind(R.id.rl_activity_client_personinfo_have_noimage)
    RelativeLayout rl_activity_client_personinfo_have_noimage;

    @Bind(R.id.ll_search_content_have_no_content)
    LinearLayout ll_search_content_have_no_content;
    @Bind(R.id.iv_search_content_have_no_content)
    ImageView iv_search_content_have_no_content;

    @Bind(R.id.ll_actionbar_title)
    RelativeLayout ll_actionbar_title;

    @Bind({R.id.vv_activity_client_personinfo_content_1, R.id.vv_activity_client_personinfo_content_2, R.id.vv_activity_client_personinfo_content_3})
    View[] vvs = {this.vv_activity_client_personinfo_content_1, this.vv_activity_client_personinfo_content_2, this.vv_activity_client_personinfo_content_3};
    @Bind({R.id.tv_client_personinfo_have_to_buy, R.id.tv_client_personinfo_have_appointment, R.id.tv_client_personinfo_have_completed})
    TextView[] tvs = {this.tv_client_personinfo_have_to_buy, this.tv_client_personinfo_have_appointment, this.tv_client_personinfo_have_completed};

    @Bind(R.id.vv_activity_client_personinfo_content_1)
    View vv_activity_client_personinfo_content_1;
    @Bind(R.id.vv_activity_client_personinfo_content_2)
    View vv_activity_client_personinfo_content_2;
    @Bind(R.id.vv_activity_client_personinfo_content_3)
    View vv_activity_client_personinfo_content_3;

    @Bind(R.id.tv_client_personinfo_content_credit)
    TextView tv_client_personinfo_content_credit;
    @Bind(R.id.iv_activity_client_personinfo_content_level)
    ImageView iv_activity_client_personinfo_content_level;
    @Bind(R.id.iv_activity_client_personinfo_content_level_white)
    ImageView iv_activity_client_personinfo_content_level_white;

    @Bind(R.id.tv_client_personinfo_have_to_buy)
    TextView tv_client_personinfo_have_to_buy;
    @Bind(R.id.tv_client_personinfo_have_appointment)
    TextView tv_client_personinfo_have_appointment;
    @Bind(R.id.tv_client_personinfo_have_completed)
    TextView tv_client_personinfo_have_completed;
    @Bind(R.id.tv_framgent_my_account_remaining_money)
    TextView tv_framgent_my_account_remaining_money;
    @Bind(R.id.tv_framgent_my_product_remaining_money)
    TextView tv_framgent_my_product_remaining_money;
    @Bind(R.id.tv_framgent_my_arrears_remaining_money)
    TextView tv_framgent_my_arrears_remaining_money;

    @Bind(R.id.tv_client_personinfo_content_name)
    TextView tv_client_personinfo_content_name;
    @Bind(R.id.iv_client_personinfo_content_headview)
    ImageView iv_client_personinfo_content_headview;
    //定义私有变量
    private String clientId = null;
    private String extraId = null;
    private ArrayList<ClientUserServiceState1.CanUse> canUseList;
    private ClientUserInfo userInfo2;
    private ClientUserServiceState12 serviceState12;
    private ClientUserServiceState1 serviceState1;
    private ClientUserServiceState345 serviceState345;
    private ClientServiceCounts serviceCounts;
    private RecyclerViewClientPersonContentAdapter contentAdapter;
    private View rootView;
    private Intent intent;
    @Bind(R.id.pullLoadMoreRecyclerView_buy_detail)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView_buy_detail;
    @Bind(R.id.tv_pullLoadMoreRecyclerView_buy_detail_no_info)
    TextView tv_pullLoadMoreRecyclerView_buy_detail_no_info;
    @Bind(R.id.tv_item_client_personinfo_headview_no_image)
    TextView tv_item_client_personinfo_headview_no_image;
    @Bind(R.id.iv_fragment_my_info)
    ImageView iv_fragment_my_info;
    @Bind(R.id.iv_fragment_my_set)
    ImageView iv_fragment_my_set;
    private HashMap<String, String> requestParams = null;
    private int serviceType = 1;//1购买，2可使用，3已预约，4待确认，5已完成
    private boolean isRefreshing;

    //切换选中的标签
    public void selectTab(int position) {
        for (int i = 0; i < 3; i++) {
            if (position == i) {
                vvs[i].setVisibility(View.VISIBLE);
                tvs[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_green1));
            } else {
                vvs[i].setVisibility(View.GONE);
                tvs[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color1));
            }
        }
    }

    private void clearAdapter() {
        contentAdapter.clearItems();
    }

    //请求客户信息
    private void requestCustomerInfo(String url, HashMap<String, String> map) {
        if (map != null) {
            map.clear();
        }
        //开始请求
        map.put("customerId", "" + clientId);
        map.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId);
        LogUtils.logInfo("tag", "tag:获取客户信息hashmap:" + map.toString());
        ((HttpActivity) getActivity()).postRequestWithToken(url, map, getActivity());
    }

    //定义服务列表接口
    private void requestServiceList(String url, HashMap<String, String> map, int serviceType) {
        if (map != null) {
            map.clear();
        }
        //开始请求
        map.put("serviceType", "" + serviceType);
        map.put("userID", "" + clientId);
        map.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId);
        map.put("storeID", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId);
        LogUtils.logInfo("tag", "tag:已购买或者可使用hashmap:" + map.toString());
        ((HttpActivity) getActivity()).postRequestWithToken(url, map, getActivity());
    }

    public void onServiceListResponse(HttpRequest request) {
        String result = request.getMessage();
        if (!isResultSuccess(result)) {
            if (checkLoginExpired(result, getActivity())) {

            }
            pullLoadMoreRecyclerView_buy_detail.setPullLoadMoreCompleted();
            pullLoadMoreRecyclerView_buy_detail.setVisibility(View.GONE);
            ll_search_content_have_no_content.setVisibility(View.VISIBLE);
            iv_search_content_have_no_content.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.image04));
            if (serviceType == 1)
                tv_pullLoadMoreRecyclerView_buy_detail_no_info.setText(getResources().getString(R.string.have_no_about_order));
            if (serviceType == 2)
                tv_pullLoadMoreRecyclerView_buy_detail_no_info.setText(getResources().getString(R.string.have_no_about_order));
        }
        serviceState1 = request.fromJson3(ClientUserServiceState1.class);
        if (serviceState1.result) {
            if (serviceState1.serviceData == null || (serviceState1.serviceData.canUse.size() == 0 && serviceState1.serviceData.doneData.size() == 0)) {
                //没数据
                pullLoadMoreRecyclerView_buy_detail.setVisibility(View.GONE);
                ll_search_content_have_no_content.setVisibility(View.VISIBLE);
                iv_search_content_have_no_content.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.image04));
                if (serviceType == 1)
                    tv_pullLoadMoreRecyclerView_buy_detail_no_info.setText(getResources().getString(R.string.have_no_about_order));
                if (serviceType == 2)
                    tv_pullLoadMoreRecyclerView_buy_detail_no_info.setText(getResources().getString(R.string.have_no_about_order));
                pullLoadMoreRecyclerView_buy_detail.setPullLoadMoreCompleted();
            } else {
                pullLoadMoreRecyclerView_buy_detail.setVisibility(View.VISIBLE);
                ll_search_content_have_no_content.setVisibility(View.GONE);
            }

            selectTab(serviceType - 1);
            //加载成功
            canUseList.clear();
            if (serviceState1.serviceData != null) {
                if (serviceState1.serviceData.canUse.size() > 0) {
                    canUseList.addAll(serviceState1.serviceData.canUse);
                }
                if (serviceState1.serviceData.doneData.size() > 0) {
                    copyDoneServices();
                }
            }
            LogUtils.logInfo("tag", "tag:11111buyedlistCanUse.size:" + canUseList.size());
            contentAdapter.addBuyedItems(canUseList);
            contentAdapter.updatePosition(serviceState1.serviceData != null ? serviceState1.serviceData.canUse.size() : 0);
            pullLoadMoreRecyclerView_buy_detail.setPullLoadMoreCompleted();
        }
        //请求用户信息
        requestCustomerInfo("http://api.salon.example:8083/meirong/usermsg/getUserMsg", requestParams);
    }

    public void refreshAppointments() {
        selectTab(1);
        serviceType = 3;
        this.onRefresh();
    }

    //定义app收到通知信息的接口
    public class MessageReceiverFragmentMy extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.logInfo("tag", "tag:BaseActivity:MessageReceiver1:1");
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                infoTagHandler.sendEmptyMessage(0);
            }
        }
    }
    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiverFragmentMy();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(messageReceiver, filter);
    }

    private void copyDoneServices() {
        for (int i = 0; i < serviceState1.serviceData.doneData.size(); i++) {
            ClientUserServiceState1.CanUse canUse1 = new ClientUserServiceState1.CanUse();
            canUse1.accountType = serviceState1.serviceData.doneData.get(i).accountType;
            canUse1.productCount = serviceState1.serviceData.doneData.get(i).productCount;
            canUse1.serviceImgPath = serviceState1.serviceData.doneData.get(i).serviceImgPath;
            canUse1.setmealID = serviceState1.serviceData.doneData.get(i).setmealID;
            canUse1.setmealName = serviceState1.serviceData.doneData.get(i).setmealName;
            canUse1.setmealTime = serviceState1.serviceData.doneData.get(i).setmealTime;
            canUse1.surplusCount = serviceState1.serviceData.doneData.get(i).surplusCount;

            canUseList.add(canUse1);
        }
    }

    //用户信息
    public void onUserInfoResponse(HttpRequest request) {
        userInfo2 = request.fromJson3(ClientUserInfo.class);
        if (userInfo2.result) {
            //用户信息显示
            tv_client_personinfo_content_name.setText("" + userInfo2.name);
            //我的头像
            if (TextUtils.isEmpty(userInfo2.headImg) || userInfo2.headImg.equals("")) {
                rl_activity_client_personinfo_have_noimage.setVisibility(View.VISIBLE);
                iv_client_personinfo_content_headview.setVisibility(View.GONE);
                tv_item_client_personinfo_headview_no_image.setText(TextUtils.isEmpty(userInfo2.name) ? "" : userInfo2.name.substring(0, 1));
            } else {
                rl_activity_client_personinfo_have_noimage.setVisibility(View.GONE);
                iv_client_personinfo_content_headview.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load(userInfo2.headImg).transform(new CircleTransformation()).placeholder(R.drawable.defaultportrait).
                        error(R.drawable.defaultportrait).into(iv_client_personinfo_content_headview);
            }
            //余额与信用
            tv_framgent_my_account_remaining_money.setText("" + userInfo2.accountAmount);
            tv_framgent_my_product_remaining_money.setText("" + userInfo2.productAmount);
            tv_framgent_my_arrears_remaining_money.setText("" + userInfo2.debtAmount);
            tv_client_personinfo_content_credit.setText("初始信用：" + userInfo2.credit);
            ViewGroup.LayoutParams params = iv_activity_client_personinfo_content_level.getLayoutParams();
            params.width = 400;
            iv_activity_client_personinfo_content_level.setLayoutParams(params);
            params = iv_activity_client_personinfo_content_level_white.getLayoutParams();
            params.width = userInfo2.credit * 4;
            iv_activity_client_personinfo_content_level_white.setLayoutParams(params);

        } else {
            handleResultCode(userInfo2.resultCode, userInfo2.resultMsg);
        }
        //获取服务个数
        requestServiceCounts("http://api.salon.example:8083/meirong/usermsg/getServiceCountMsg", requestParams);
    }

    //定义服务个数的请求接口
    private void requestServiceCounts(String url, HashMap<String, String> map) {
        if (map != null) {
            map.clear();
        }
        //开始请求
        map.put("customerId", "" + clientId);
        map.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId);
        LogUtils.logInfo("tag", "tag:5个数量hashmap:" + map.toString());
        ((HttpActivity) getActivity()).postRequestWithToken(url, map, getActivity());
    }
    //请求预约列表
    private void requestReserveList(String url, HashMap<String, String> map,int reserveType) {
        if (map != null) {
            map.clear();
        }
        //开始请求
        map.put("reserveType", "" + reserveType);
        map.put("customerId", "" + clientId);
        map.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId);
        LogUtils.logInfo("tag", "tag:获取店铺某顾客已预约，待确认，已完成:hashmap:" + map);
        ((HttpActivity) getActivity()).postRequestWithToken(url, map, getActivity());
    }

    //服务个数
    public void onServiceCountsResponse(HttpRequest request) {
        serviceCounts = request.fromJson3(ClientServiceCounts.class);
        if (serviceCounts.result) {
            tv_client_personinfo_have_to_buy.setText(String.format(getResources().getString(R.string.have_to_buy_number), serviceCounts.serviceCounts.get(0).serviceCount));
            tv_client_personinfo_have_appointment.setText(String.format(getResources().getString(R.string.appointment_have_number), serviceCounts.serviceCounts.get(1).serviceCount));
            tv_client_personinfo_have_completed.setText(String.format(getResources().getString(R.string.appointment_complete_number), serviceCounts.serviceCounts.get(2).serviceCount));
        } else {
            handleResultCode(serviceCounts.resultCode, serviceCounts.resultMsg);
        }
    }

    public void resetAdapter() {
        contentAdapter.clearItems();
        contentAdapter.refresh();
    }

    public void onReserveListResponse(HttpRequest request) {
        String result = request.getMessage();
        if (!isResultSuccess(result)) {
            if (checkLoginExpired(result, getActivity())) {

            }
            pullLoadMoreRecyclerView_buy_detail.setPullLoadMoreCompleted();
            pullLoadMoreRecyclerView_buy_detail.setVisibility(View.GONE);
            ll_search_content_have_no_content.setVisibility(View.VISIBLE);
            iv_search_content_have_no_content.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.image04));
            if (serviceType == 3)
                tv_pullLoadMoreRecyclerView_buy_detail_no_info.setText(getResources().getString(R.string.have_no_about_order));
            else if (serviceType == 4)
                tv_pullLoadMoreRecyclerView_buy_detail_no_info.setText(getResources().getString(R.string.have_no_about_order));
            else if (serviceType == 5)
                tv_pullLoadMoreRecyclerView_buy_detail_no_info.setText(getResources().getString(R.string.have_no_about_order));
        }
        serviceState345 = request.fromJson3(ClientUserServiceState345.class);
        if (serviceState345.result) {

            if (serviceState345.reserveVOWarps != null && serviceState345.reserveVOWarps.size() != 0) {
                pullLoadMoreRecyclerView_buy_detail.setVisibility(View.VISIBLE);
                ll_search_content_have_no_content.setVisibility(View.GONE);
            } else {
                pullLoadMoreRecyclerView_buy_detail.setVisibility(View.GONE);
                ll_search_content_have_no_content.setVisibility(View.VISIBLE);
                iv_search_content_have_no_content.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.image04));
                if (serviceType == 3)
                    tv_pullLoadMoreRecyclerView_buy_detail_no_info.setText(getResources().getString(R.string.have_no_about_order));
                else if (serviceType == 4)
                    tv_pullLoadMoreRecyclerView_buy_detail_no_info.setText(getResources().getString(R.string.have_no_about_order));
                else if (serviceType == 5)
                    tv_pullLoadMoreRecyclerView_buy_detail_no_info.setText(getResources().getString(R.string.have_no_about_order));
            }
            if(serviceType==3)
                selectTab(1);
            else if(serviceType == 5)
                selectTab(2);
            contentAdapter.addReserveItems(serviceState345.reserveVOWarps);
            pullLoadMoreRecyclerView_buy_detail.setPullLoadMoreCompleted();


        } else {
            handleResultCode(serviceState345.resultCode, serviceState345.resultMsg);
        }
        //获取信息
        requestCustomerInfo("http://api.salon.example:8083/meirong/usermsg/getUserMsg", requestParams);
    }

    //请求失败时显示无网络提示
    public void onRequestFailure(HttpRequest request) {
        LogUtils.logInfo("tag", "tag:result:异步请求失败：" + request.getMessage());
        pullLoadMoreRecyclerView_buy_detail.setPullLoadMoreCompleted();
        pullLoadMoreRecyclerView_buy_detail.setVisibility(View.GONE);
        ll_search_content_have_no_content.setVisibility(View.VISIBLE);
        iv_search_content_have_no_content.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_failed_icon));
        tv_pullLoadMoreRecyclerView_buy_detail_no_info.setVisibility(View.VISIBLE);
        tv_pullLoadMoreRecyclerView_buy_detail_no_info.setText(getResources().getString(R.string.have_no_net_to_wait));
    }

    //在后台线程处理会话消息
    private class ConversationHandler extends Handler {
        public ConversationHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_TOP:
                    Conversation conversation = (Conversation) msg.obj;
                    LogUtils.logInfo("tag", "tag:setToTop()");
                    infoTagHandler.sendEmptyMessage(0);
                    break;
                case MSG_DISMISS_LOADING_HEADER:
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.logInfo("tag", "tag:dismissLoadingHeader()");
                        }
                    });
                    break;
                case MSG_ADD_AND_SORT:
                    Conversation conversation2 = (Conversation) msg.obj;
                    LogUtils.logInfo("tag", "tag:addAndSort()");
                    break;
            }
        }
    }

    Handler infoTagHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (!loadConversations() && sessionManager.getJpushClientNumber() == 0)
                        vv_fragment_my_info_tag.setVisibility(View.GONE);
                    break;
            }
        }
    };

    public void onEvent(ConversationRefreshEvent event) {
        Conversation conv = event.getConversation();
        // 跳过反馈会话
        if (conv.getTargetId().equals("feedback_Android")) {
            return;
        }
        conversationHandler.sendMessage(conversationHandler.obtainMessage(MSG_SET_TOP, conv));
        if (event.getReason().equals(ConversationRefreshEvent.Reason.UNREAD_CNT_UPDATED)) {
            conversationHandler.sendMessage(conversationHandler.obtainMessage(MSG_SET_TOP, conv));
        }
    }

    public void onEvent(MessageEvent event) {
        LogUtils.logInfo("tag", "tag:getAllUnReadMsgCount:" + JMessageClient.getAllUnReadMsgCount());
        cn.jpush.im.android.api.model.Message msg = event.getMessage();
        if (msg.getTargetType() != ConversationType.group) {
            LogUtils.logInfo("tag", "tag:收到消息");
            final UserInfo userInfo = (UserInfo) msg.getTargetInfo();
            if (JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey()) != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                            userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                                @Override
                                public void gotResult(int status, String desc, Bitmap bitmap) {
                                    if (status == 0) {
                                        LogUtils.logInfo("tag", "tag:responseCode == 0");
                                        infoTagHandler.sendEmptyMessage(0);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * 消息撤回事件
     *
     * @param event
     */
    public void onEvent(MessageRetractEvent event) {
        Conversation conversation = event.getConversation();
        conversationHandler.sendMessage(conversationHandler.obtainMessage(MSG_SET_TOP, conversation));
    }

    public void onEvent(OfflineMessageEvent event) {
        Conversation conv = event.getConversation();
        // 跳过反馈会话
        if (conv.getTargetId().equals("feedback_Android")) {
            return;
        }
        conversationHandler.sendMessage(conversationHandler.obtainMessage(MSG_SET_TOP, conv));

    }

    public void onEventMainThread(ConversationEvent event) {
        switch (event.getType()) {
            case draft:
                event.getConversation();
                if (!TextUtils.isEmpty(event.getTitle())) {
                }
                break;
            case createConversation:
                if (event.getConversation() != null) {
                }
                break;
            case deleteConversation:
                if (event.getConversation() != null) {
                }
                break;
        }
    }

    @Override
    /**
     * 第一次加载页面调用
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        canUseList = new ArrayList<>();
        requestParams = new HashMap<String, String>();
        //初始化
        sessionManager = new AppPrefs(getActivity());
        if (sessionManager.isFragmentShow()) {
            sessionManager.clearFragmentShow();
            serviceType = 3;
        } else {
            serviceType = 1;
        }
        LogUtils.logInfo("tag","tag:getNewInfo()My:"+loadConversations());
        handlerThread = new HandlerThread("FragmentMy");
        handlerThread.start();
        conversationHandler = new ConversationHandler(handlerThread.getLooper());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, getStatusBarHeight(), 0, 0);
        ll_actionbar_title.setLayoutParams(params);
        //获取客户信息
        clientId = ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId;
        pullLoadMoreRecyclerView_buy_detail.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView_buy_detail.setRefreshing(true);
        pullLoadMoreRecyclerView_buy_detail.setFooterViewText("loading");
        pullLoadMoreRecyclerView_buy_detail.setOnPullLoadMoreListener(this);
        pullLoadMoreRecyclerView_buy_detail.setLinearLayout();
        pullLoadMoreRecyclerView_buy_detail.setGridLayout(1);

        contentAdapter = new RecyclerViewClientPersonContentAdapter(getActivity(),serviceType);
        pullLoadMoreRecyclerView_buy_detail.setAdapter(contentAdapter);
        // 滑动时暂停图片加载，停止时恢复
        pullLoadMoreRecyclerView_buy_detail.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Picasso with = Picasso.with(getActivity());
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (serviceType <= 2) {
                        with.resumeTag("dataList12");
                    } else {
                        with.resumeTag("dataList345");
                    }
                } else {
                    if (serviceType <= 2) {
                        with.pauseTag("dataList12");
                    } else {
                        with.pauseTag("dataList345");
                    }
                }

            }
        });
        registerMessageReceiver();
        sessionManager.clearRefush();
        onRefresh();
    }

    @Override
    /**
     * 第一次加载调用
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (sessionManager.isRefush()) {
                sessionManager.clearRefush();
                onRefresh();
            }
        }
    }

    @Override
    public void onLoadMore() {
        LogUtils.logInfo("tag", "onLoadMore");
        switch (serviceType) {
            case 1:
                //加载
                requestServiceList("http://api.salon.example:8083/meirong/usermsg/listUserService", requestParams, 1);
                break;
            case 2:
                //加载
                requestServiceList("http://api.salon.example:8083/meirong/usermsg/listUserService", requestParams, 2);
                break;

            case 3:
                requestReserveList("http://api.salon.example:8083/meirong/reserve/getMyReserves", requestParams, 1);
                //加载
                break;

            case 4:
                //加载
                requestReserveList("http://api.salon.example:8083/meirong/reserve/getMyReserves", requestParams, 2);
                break;

            case 5:
                //加载
                requestReserveList("http://api.salon.example:8083/meirong/reserve/getMyReserves", requestParams, 3);
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        LogUtils.logInfo("tag", "onRefresh");
        LogUtils.logInfo("tag", "ServiceType:" +serviceType);
        clearAdapter();
        switch (serviceType) {
            case 1:
                contentAdapter=new RecyclerViewClientPersonContentAdapter(getActivity(),serviceType);
                pullLoadMoreRecyclerView_buy_detail.setAdapter(contentAdapter);
                contentAdapter.refresh();
                requestServiceList("http://api.salon.example:8083/meirong/usermsg/listUserService", requestParams, 1);
                break;
            case 2:
                requestServiceList("http://api.salon.example:8083/meirong/usermsg/listUserService", requestParams, 2);
                break;
            case 3:
                contentAdapter=new RecyclerViewClientPersonContentAdapter(getActivity(),serviceType);
                pullLoadMoreRecyclerView_buy_detail.setAdapter(contentAdapter);

                contentAdapter.setOnItemClickListener(new RecyclerViewClientPersonContentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        LogUtils.logInfo("tag", "tag:position:" + position);
                        if (serviceType == 3) {
                            intent = new Intent(getActivity(), ActivityAppointmentContent.class);
                            intent.putExtra("reserveId", "" + serviceState345.reserveVOWarps.get(position).reserveId);
                            LogUtils.logInfo("tag", "tag:reserveId:" + serviceState345.reserveVOWarps.get(position).reserveId);
                            AppUtils.startActivityWithAnim(getActivity(), intent);
                        }
                    }
                });
                requestReserveList("http://api.salon.example:8083/meirong/reserve/getMyReserves", requestParams, 1);
                break;
            case 4:
                requestReserveList("http://api.salon.example:8083/meirong/reserve/getMyReserves", requestParams, 2);
                break;
            case 5:
                requestReserveList("http://api.salon.example:8083/meirong/reserve/getMyReserves", requestParams, 3);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logInfo("tag", "tag:onResume My");

        if (sessionManager.getJpushClientNumber() <= 0 && !loadConversations()) {
            vv_fragment_my_info_tag.setVisibility(View.GONE);
        }

        if (sessionManager.isRefush()) {
            sessionManager.clearRefush();
            onRefresh();
        }
    }

    public void showGuide() {
        //构建引导层
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(iv_fragment_my_info)
                .setHighlightId(R.id.ll_actionbar_title)
                .setRadius(150)
                .setPadding(2)
                .setShape(GuideBuilder.SHAPE_CIRCLE)
                .setOutsideTouchable(false)
                .setDismissOnTouch(false);
        //设置监听
        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {

            }
        });


        GuideStyle guideStyle = new GuideStyle();
        builder.setStyle(guideStyle);
        guideView = builder.build();
        guideView.setCancelable(true);
        guideView.show(getActivity());
    }
}
