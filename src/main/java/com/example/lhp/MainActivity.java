package com.example.lhp;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.http.HttpRequest;
import com.http.callback.HttpCallback;
import com.example.lhp.JMessage.activity.fragment.ConversationListFragment;
import com.example.lhp.JMessage.utils.ConversationComparator;
import com.example.lhp.JMessage.utils.ExtraConversationComparator;
import com.example.lhp.base.BaseActivity;
import com.example.lhp.bean.UpdateAppBean;
import com.example.lhp.fragment.FragmentBeauty;
import com.example.lhp.fragment.FragmentBeautyNew;
import com.example.lhp.fragment.FragmentMyNew;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.BadgeUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.guiderview.GuideBuilder;
import com.example.lhp.utils.guiderview.GuideView;
import com.example.lhp.utils.guiderview.style.GuideStyle;
import com.example.lhp.view.UpdateDialog2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements HttpCallback {
    @Bind(R.id.fl_activity_main_frame)
    FrameLayout fl_activity_main_frame;

    //全局的单例
    public static MainActivity instance = null;
    @Bind(R.id.vv_fragment_my_info_tag)
    View vv_fragment_my_info_tag;
    @Bind(R.id.iv_actionbar_content)
    ImageView iv_actionbar_content;
    private FragmentMyNew myFragment;
    private ConversationListFragment conversationFragment;
    private FragmentBeauty beautyFragment;
    private FragmentBeautyNew newBeautyFragment;

    @OnClick({R.id.ll_main_fragment_beauty, R.id.ll_main_fragment_appointment, R.id.ll_main_fragment_message,
            R.id.ll_main_fragment_my})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_main_fragment_beauty:
                switchFragment(0);
                highlightTab(0);
                break;
            case R.id.ll_main_fragment_appointment:
                switchFragment(1);
                highlightTab(1);
                break;
            case R.id.ll_main_fragment_message:
                switchFragment(2);
                highlightTab(2);
                prefsUtil.setJpushClientNumber(0);
                vv_fragment_my_info_tag.setVisibility(View.GONE);
                break;
            case R.id.ll_main_fragment_my:
                switchFragment(3);
                highlightTab(3);
                break;
            default:
                break;
        }
    }

    @OnTouch({R.id.ll_main_fragment_beauty, R.id.ll_main_fragment_appointment, R.id.ll_main_fragment_message,
            R.id.ll_main_fragment_my})
    boolean OnTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.ll_main_fragment_beauty) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                animateTabSelect(tabLls.get(0));
            }
        } else if (view.getId() == R.id.ll_main_fragment_my) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                animateTabSelect(tabLls.get(3));
            }
        } else if (view.getId() == R.id.ll_main_fragment_message) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                animateTabSelect(tabLls.get(2));
            }
        } else if (view.getId() == R.id.ll_main_fragment_appointment) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                animateTabSelect(tabLls.get(1));
            }
        }
        return false;
    }

    private void animateTabSelect(LinearLayout mTabsLl) {
        Path smallPath = new Path();
        smallPath.moveTo(0.8f, 0.8f);
        smallPath.lineTo(1.4f, 1.4f);
        smallPath.lineTo(0.8f, 0.8f);
        smallPath.lineTo(1.2f, 1.2f);
        smallPath.lineTo(1, 1);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mTabsLl, "scaleX", "scaleY", smallPath);
            animator.setDuration(500).start();
        }
    }

    @Bind({R.id.tv_main_fragment_client, R.id.tv_main_fragment_appointment, R.id.tv_main_fragment_message,
            R.id.tv_main_fragment_my})
    List<TextView> tvsid;
    @Bind({R.id.iv_main_fragment_client, R.id.iv_main_fragment_appointment, R.id.iv_main_fragment_message,
            R.id.iv_main_fragment_my})
    List<ImageView> ivsid;
    @Bind({R.id.ll_main_fragment_beauty, R.id.ll_main_fragment_appointment, R.id.ll_main_fragment_message,
            R.id.ll_main_fragment_my})
    List<LinearLayout> tabLls;


    private int[] selectedIcons = new int[]{
            R.drawable.mei02, R.drawable.time02,
            R.drawable.xiaomei02, R.drawable.me02
    };
    private int[] unselectedIcons = new int[]{
            R.drawable.mei01, R.drawable.time,
            R.drawable.xiaomei01, R.drawable.me01
    };
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentTab = 0;
    private long lastBackTime = 0;
    private UpdateDialog2 updateDialog;

    /**
     * 切换Fragment
     *
     * @param position
     */
    private void switchFragment(int position) {
        if (currentTab != position) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments.get(currentTab));
            if (!fragments.get(position).isAdded()) {
                transaction.add(R.id.fl_activity_main_frame, fragments.get(position)).show(fragments.get(position));
            } else {
                transaction.show(fragments.get(position));
            }
            transaction.commit();
            currentTab = position;
        }
    }

    /**
     * 设置启动的Fragment
     */
    private void initTabFragments() {
        newBeautyFragment = new FragmentBeautyNew();
        beautyFragment = new FragmentBeauty();
        myFragment = new FragmentMyNew();
        conversationFragment = new ConversationListFragment();

        fragments.add(newBeautyFragment);
        fragments.add(beautyFragment);
        fragments.add(conversationFragment);
        fragments.add(myFragment);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_activity_main_frame, newBeautyFragment).commit();
        switchFragment(0);
    }

    public void highlightTab(int position) {
        for (int j = 0; j < tvsid.size(); j++) {
            if (position == j) {
                tvsid.get(j).setTextColor(ContextCompat.getColor(this, R.color.text_color_green));
                ivsid.get(j).setImageDrawable(ContextCompat.getDrawable(this, selectedIcons[j]));
            } else {
                tvsid.get(j).setTextColor(ContextCompat.getColor(this, R.color.text_color1));
                ivsid.get(j).setImageDrawable(ContextCompat.getDrawable(this, unselectedIcons[j]));
            }
        }
    }

    @Override
    public void onResponse(HttpRequest httpRequest) {
        switch (httpRequest.getUrl()) {
            case "http://api.salon.example:8083/meirong/usermsg/listUserEffictivity":
                newBeautyFragment.handleCardResponse(httpRequest);
                break;
            case "http://api.salon.example:8083/meirong/usermsg/activateTicket":
                newBeautyFragment.handleActivateResponse(httpRequest);
                break;
            case "http://api.salon.example:8083/meirong/usermsg/listUserService":
                String serviceType = httpRequest.getParam("serviceType");
                if (serviceType.equals("2"))
                    beautyFragment.onServicesLoaded(httpRequest);
                break;
            case "http://api.example:8083/meirong/usermsg/getUserMsg":
                LogUtils.logInfo("tag", "mainActivity=========case==");
                myFragment.handleUserData(httpRequest);
                break;
            case "http://api.example:8083/meirong/usermsg/getServiceCount":
                myFragment.handleOrderCount(httpRequest);
                break;
            case "http://api.example:8083/meirong/account/getCurrentMessage":
                conversationFragment.handleMessageResponse(httpRequest);
                break;
            case "http://api.salon.example:8083/meirong/account/getCurrentAppVersion":
                UpdateAppBean updateAppBean = httpRequest.fromJson3(UpdateAppBean.class);
                if (updateAppBean != null && updateAppBean.isResult()) {
                    if (System.currentTimeMillis() - AppPrefs.getShowLong("update_apk_data") > 1000 * 60 * 60 * 24) {
                        if (updateAppBean.isAlertUpdate()) {
                            if (updateAppBean.isMandatoryUpdate()) {
                                updateDialog = new UpdateDialog2(this, updateAppBean.getUpdateMsg(), updateAppBean.getLatestVersion(), true);
                                updateDialog.show();
                            } else {
                                updateDialog = new UpdateDialog2(this, updateAppBean.getUpdateMsg(), updateAppBean.getLatestVersion(), false);
                                updateDialog.show();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(HttpRequest httpRequest) {
        switch (httpRequest.getUrl()) {
            case "http://api.salon.example:8083/meirong/usermsg/activateTicket":
                newBeautyFragment.handleErrorResponse(httpRequest);
                break;
            case "http://api.example:8083/meirong/usermsg/getUserMsg":
            case "http://api.example:8083/meirong/usermsg/getServiceCount":
                myFragment.handleFailed(httpRequest);
                break;
            case "http://api.example:8083/meirong/account/getCurrentMessage":
                conversationFragment.handleMessageError(httpRequest);
                break;
            case "http://api.salon.example:8083/meirong/usermsg/listUserService":
                String serviceType = httpRequest.getParam("serviceType");
                if (serviceType.equals("2"))
                    beautyFragment.onServicesFailed(httpRequest);
                break;
            default:
                break;
        }
    }


    public class MessageReceiverMain extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.logInfo("tag", "tag:MainActivity:MessageReceiverMain");
            if (MESSAGE_RECEIVED_ACTION_MAIN.equals(intent.getAction())) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    private MessageReceiverMain mainMessageReceiver;

    public void registerMainMessageReceiver() {
        mainMessageReceiver = new MessageReceiverMain();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION_MAIN);

        LocalBroadcastManager.getInstance(this).registerReceiver(mainMessageReceiver, filter);
    }

    public static final String MESSAGE_RECEIVED_ACTION_MAIN = "com.example.lhp.jpush.MESSAGE_RECEIVED_ACTION_MAIN";
    public static final String MESSAGE_KEY = "message";
    private AppPrefs prefsUtil;

    public void checkNoDisturb() {
        JMessageClient.getNoDisturbGlobal(new IntegerCallback() {
            @Override
            public void gotResult(int i, String s, Integer integer) {
                LogUtils.logInfo("tag", "getNoDisturbGlobal========" + i + "========" + integer);
                if (i == 0) {
                    if (integer != 1) {
                        LogUtils.logInfo("tag", "tag:未设置全局免打扰>" + " 设置全局免打扰");
                        enableGlobalNoDisturb();
                    }
                }
            }
        });
    }

    public void showMessageTabGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(tabLls.get(2))
                .setHighlightCorner(10)
                .setHighlightPadding(0)
                .setOverlayTarget(false)
                .setHighlightStyle(2)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {

            }
        });
        builder.addComponent(new GuideStyle());
        GuideView guideView = builder.createGuide();
        guideView.setCheckLocationInWindow(false);
        guideView.show(MainActivity.this);
    }

    public void enableGlobalNoDisturb() {
        JMessageClient.setNoDisturbGlobal(1, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {//返回码为0则为成功
                    LogUtils.logInfo("tag", "setNoDisturbGlobal========设置免打扰成功");
                } else {
                    LogUtils.logInfo("tag", "tag:设置失败");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    private List<Conversation> conversations = new ArrayList<>();
    private List<Conversation> topConversations = new ArrayList<>();
    private List<Conversation> feedbackConversations = new ArrayList<>();
    private List<Conversation> extraConversations = new ArrayList<>();


    public boolean loadConversations() {
        extraConversations.clear();
        topConversations.clear();
        feedbackConversations.clear();
        conversations = JMessageClient.getConversationList();
        LogUtils.logInfo("tag", "tag:mDatas:");
        if (conversations != null && conversations.size() > 0) {
            ConversationComparator comparator = new ConversationComparator();
            Collections.sort(conversations, comparator);

            for (Conversation c : conversations) {
                if (c.getTargetId().equals("feedback_Android")) {
                    feedbackConversations.add(c);
                }
                if (!TextUtils.isEmpty(c.getExtra())) {
                    extraConversations.add(c);
                }
            }
            topConversations.addAll(extraConversations);
            conversations.removeAll(extraConversations);
            conversations.removeAll(feedbackConversations);
        }
        if (topConversations != null && topConversations.size() > 0) {
            ExtraConversationComparator comparator = new ExtraConversationComparator();
            Collections.sort(topConversations, comparator);
            int index = 0;
            for (Conversation c : topConversations) {
                conversations.add(index, c);
                index++;
            }
        }
        Conversation conversation = null;
        if (conversations != null && conversations.size() > 0) {
            for (int i = 0; i < conversations.size(); i++) {
                conversation = conversations.get(i);
                if (conversation.getType().equals(ConversationType.single)) {
                    currentUser = (UserInfo) conversation.getTargetInfo();
                }
                if (conversation.getUnReadMsgCnt() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private HashMap<String, String> extras = null;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    LogUtils.logInfo("tag", "handleMessage========0000---");
                    if (vv_fragment_my_info_tag != null) {
                        LogUtils.logInfo("tag", "handleMessage========0000---if===");
                        vv_fragment_my_info_tag.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (!loadConversations() && prefsUtil.getJpushClientNumber() == 0) {
                        vv_fragment_my_info_tag.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        prefsUtil = new AppPrefs(this);

        extras = new HashMap<>();
        initTabFragments();

        registerMainMessageReceiver();
        //检测极光免打扰是否设置
        checkNoDisturb();

        if (!AppPrefs.getShowBoolean("first_login_beauty")) {
            AppPrefs.setShowBoolean("first_login_beauty", true);
            tabLls.get(2).post(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.showMessageTabGuide();

                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mainMessageReceiver);
        super.onDestroy();
        AppUtils.doNothing(instance);
        if (instance == this) {
            instance = null;
        }
    }

    //离线消息
    public void onEvent(OfflineMessageEvent event) {
        //获取消息所在的会话
        Conversation conversation = event.getConversation();
        if (!conversation.getTargetId().equals("feedback_Android")) {
            handler.sendEmptyMessage(0);
        }
    }

    private UserInfo currentUser;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                lastBackTime = System.currentTimeMillis();
                AppUtils.showToastMessage("再按一次退出程序");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int tabPosition = intent.getIntExtra("tabPosition", 0);
            switchFragment(tabPosition);
            highlightTab(tabPosition);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AppUtils.REQUEST_STORAGE && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (updateDialog != null)
                updateDialog.startUpdate();
        }
    }

    @Override
    protected void onPause() {
        JCoreInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        JCoreInterface.onResume(this);
        super.onResume();
        BadgeUtils.setBadgeCount(getApplicationContext(), 0, R.drawable.icon);
    }
}
