package com.example.lhp.fragment;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.lhp.JMessage.utils.ConversationComparator;
import com.example.lhp.JMessage.utils.ExtraConversationComparator;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityLogin;
import com.example.lhp.base.BaseActivity;
import com.example.lhp.base.HttpActivity;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.DialogUtils;
import com.example.lhp.utils.LogUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * BaseFragment
 * The parent class fragment with shared helpers for result handling, dialogs and conversations
 */
public class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;
    private Activity activity;
    private Intent intent;

    private UserInfo userInfo;
    private List<Conversation> conversations = new ArrayList<Conversation>();
    private List<Conversation> extraConversations = new ArrayList<Conversation>();
    private List<Conversation> feedbackConversations = new ArrayList<Conversation>();
    private List<Conversation> conversationsWithExtra = new ArrayList<Conversation>();

    protected int pageIndex;
    protected int pageSize;
    protected int totalPages;
    protected int maxCount;

    protected float scaleFactor;
    protected float offset;

    /**
     * Whether GPS or network location is enabled
     *
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (networkProvider || gpsProvider) return true;
        return false;
    }

    public static final void sendWidgetBroadcast(Context context)
    {
        Intent outIntent = new Intent();
        outIntent .setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        outIntent .addCategory("android.intent.category.ALTERNATIVE");
        outIntent .setData(Uri.parse(
                "custom:" + 3));

        try
        {
            PendingIntent .getBroadcast(context, 0, outIntent , 0).send();
        } catch (PendingIntent.CanceledException e)
        {
            e.printStackTrace();
        }
    }

    public static int getAvailableHeight(Context mContext) {
        int screenHeight = HttpActivity.getRealScreenHeight(mContext);
        int appHeight = DialogUtils.getScreenHeight(mContext);
        return screenHeight - appHeight;
    }

    public String getWorkYearText(int workyear){

        String workyearString = "";
        if (workyear % 12 == 0){
            workyearString = workyear / 12 + getResources().getString(R.string.work_year_time);
        }else if (workyear % 12 <= 6){
            workyearString = workyear / 12 + ".5" + getResources().getString(R.string.work_year_time);
        }else {
            workyearString = workyear / 12 + 1 + getResources().getString(R.string.work_year_time);
        }
        return workyearString;
    }

    public <T> void startActivityOf(Context mContext, Class<T> cls){

        Intent intent = new Intent(getActivity(), cls);
        AppUtils.startActivityWithAnim(getActivity(), intent);
    }

    //0254  Logged out
    public void handleResultCode(String resultCode, String resultMsg){

        if (resultCode.equals("0254")){
            intent = new Intent(getActivity(), ActivityLogin.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppUtils.startActivityWithAnim(getActivity(),intent);
        }else if (resultCode.equals("0291")){
            LogUtils.logInfo("tag", "tag:0291:美容师该天没有预约单信息");
        }else {
            showMessage("提示消息", resultMsg);
        }
    }

    public boolean isResultSuccess(String result){

        LogUtils.logInfo("tag", "tag:result10~14:"+result.substring(10, 14));
        return result.substring(10, 14).equals("true");
    }

    public boolean checkLoginExpired(String result, Activity activity){

        LogUtils.logInfo("tag", "tag:result30~34:"+result.substring(30, 34));
        if (result.substring(30, 34).equals("0254")) {
            AppPrefs.setShowBoolean("is_login", false);
            AppUtils.showLoginDialog("提示消息", MyApplication.getInstance().getResources().getString(R.string.again_login), activity);
            return false;
        }
        return false;
    }

    public boolean identity(boolean flag){
        return flag;
    }

    public void showMessage(String title, String content){

        DialogUtils.showToastDialog(getActivity(), title, content, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public boolean isTrueString(String param){

        boolean flag = false;
        if (!TextUtils.isEmpty(param) && param.equals("true")){
            flag = true;
        }
        return flag;
    }

    public boolean checkLoginExpiredAlt(String result, Activity activity){

        LogUtils.logInfo("tag", "tag:result30~34:"+result.substring(30, 34));
        if (result.substring(30, 34).equals("0254")) {
            AppPrefs.setShowBoolean("is_login", false);
            AppUtils.showLoginDialog("提示消息", MyApplication.getInstance().getResources().getString(R.string.again_login), activity);
            return false;
        }
        return false;
    }

    public boolean hasNavigationBar(Context context) {
        boolean isNavigationBar = false;
        Resources resources = context.getResources();
        int resourcesId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourcesId > 0) {
            isNavigationBar = resources.getBoolean(resourcesId);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                isNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                isNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return isNavigationBar;
    }

    public boolean checkLoggedOut(String data){
        // 0254 Logged out
        String message="您的账号已登出，请重新登录！";
        if (!TextUtils.isEmpty(data) && data.equals("0254")){
            showMessage("提示消息", message);
        }
        return false;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) super.getActivity();
    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public boolean loadConversations(){

        boolean hasUnReadMessage = false;
        conversationsWithExtra.clear();
        extraConversations.clear();
        feedbackConversations.clear();
        Conversation mConversation = null;

        conversations = JMessageClient.getConversationList();
        LogUtils.logInfo("tag", "tag:mDatas:");
        if (conversations!=null && conversations.size()>0){
            ConversationComparator conversationComparator = new ConversationComparator();
            Collections.sort(conversations, conversationComparator);

            for (Conversation mCov : conversations){

                if (mCov.getTargetId().equals("feedback_Android")){
                    feedbackConversations.add(mCov);
                }
                if (!TextUtils.isEmpty(mCov.getExtra())){
                    conversationsWithExtra.add(mCov);
                }
            }
            extraConversations.addAll(conversationsWithExtra);
            conversations.removeAll(conversationsWithExtra);
            conversations.removeAll(feedbackConversations);
        }

        if (extraConversations!=null && extraConversations.size()>0){

            ExtraConversationComparator extraConversationComparator = new ExtraConversationComparator();
            Collections.sort(extraConversations, extraConversationComparator);
            int index = 0;
            for (Conversation mCon : extraConversations){
                conversations.add(index, mCon);
                index++;
            }
        }

        if (conversations!=null && conversations.size()>0){
            for (int i = 0; i < conversations.size(); i++){
                mConversation = conversations.get(i);
            }
            // User information of a single chat is taken from the Conversation object
            if (mConversation.getType().equals(ConversationType.single)) {
                userInfo = (UserInfo) mConversation.getTargetInfo();
            }
            if (mConversation.getUnReadMsgCnt() > 0){
                hasUnReadMessage=true;
            }
        }
        return hasUnReadMessage;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (conversations!=null){
            conversations.clear();
            conversations = null;
        }
        if (extraConversations!=null){
            extraConversations.clear();
            extraConversations = null;
        }
        if (feedbackConversations!=null){
            feedbackConversations.clear();
            feedbackConversations = null;
        }
        if (conversationsWithExtra!=null){
            conversationsWithExtra.clear();
            conversationsWithExtra = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
