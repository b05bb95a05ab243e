/*
 * Shows the settings screen: rows that open other screens, a logout confirmation, a permission
 * prompt and an app-update check. onCreate fills in the title and version label and posts a
 * version request. onRequestSuccess stores the parsed reply in updateInfo and may reveal the
 * update marker. A later tap on the version row reads updateInfo to choose between a toast and an
 * UpdateDialog2, and onRequestPermissionsResult starts that dialog's update once storage access is
 * granted.
 */
package com.example.lhp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.base.dialog.LoadingDialog;
import com.example.lhp.bean.UpdateAppBean;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.DialogUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.PermissionHelper;
import com.example.lhp.view.UpdateDialog2;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.util.HashMap;

/**
 * 设置
 */
public class ActivitySet extends BaseSwipeBackActivity implements HttpCallback {


    @Bind(R.id.iv_actionbar_info_back) ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title) TextView tv_actionbar_title;
    @Bind(R.id.ll_action_bar_info) LinearLayout ll_action_bar_info;
    @Bind(R.id.ll_activity_set) LinearLayout ll_activity_set;
    @Bind(R.id.rl_activity_set_change_password) RelativeLayout rl_activity_set_change_password;
    @Bind(R.id.rl_activity_set_about) RelativeLayout rl_activity_set_about;
    @Bind(R.id.rl_activity_set_help_and_feedback) RelativeLayout rl_activity_set_help_and_feedback;
    @Bind(R.id.rl_activity_set_use) RelativeLayout rl_activity_set_use;
    @Bind(R.id.rl_activity_set_loginout) RelativeLayout rl_activity_set_loginout;
    @Bind(R.id.rl_activity_set_code_tv) TextView rl_activity_set_code_tv;
    @Bind(R.id.rl_activity_set_code_tag) View rl_activity_set_code_tag;

    /**
     * Set only by a tap on the version row, so a permission result can arrive while this is still
     * null.
     */
    private UpdateDialog2 updateDialog;
    private LoadingDialog loadingDialog;
    private Intent intent;
    private boolean pendingFlag = false;
    /**
     * Null until the version request succeeds and is parsed; the version row treats null as
     * already up to date.
     */
    private UpdateAppBean updateInfo = null;//更新信息
    /**
     * Created in onCreate and used by the power-row dialog; the user's answer comes back through
     * onRequestPermissionsResult.
     */
    private PermissionHelper permissionHelper;

    @OnClick({R.id.iv_actionbar_info_back,R.id.rl_activity_set_change_password,R.id.rl_activity_set_about,R.id.rl_activity_set_use
            ,R.id.rl_activity_set_loginout,R.id.rl_activity_set_help_and_feedback,
            R.id.rl_activity_set_code,R.id.rl_activity_set_feedback,R.id.rl_activity_set_power})
    public void OnClick(View v){

        // When isFastClick reports true, the whole tap is ignored, in addition to the binder's
        // debouncing.
        if (!MyApplication.getInstance().getLocalCache().isFastClick(v)) {

            switch (v.getId()){
                case R.id.iv_actionbar_info_back:
                    onBackPressed();
                    break;
                case R.id.rl_activity_set_power:
                    // Only the confirm button starts the permission request; cancel does nothing.
                    DialogUtils.showOneButtonDialog(this, "为了享受更贴心的服务，请您打开\n读写，拍照权限。", new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            permissionHelper.requestPermissions();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    break;
                case R.id.rl_activity_set_use://打开指导页面
                    intent = new Intent(this,ActivitySetUseDirections.class);
                    AppUtils.startActivityWithAnim(this,intent);
                    break;
                case R.id.rl_activity_set_feedback://打开反馈页面

                    intent = new Intent(this,ActivityFeedBack.class);
                    AppUtils.startActivityWithAnim(this,intent);
                    break;

                case R.id.rl_activity_set_code:

                    // Example: if the version request failed or has not returned yet, the toast is
                    // shown and the server is not asked again.
                    if (updateInfo == null){
                        AppUtils.showToastMessage("当前是最新版本");
                    }else {//强制、弹窗升级
                        // An update is offered when the server forces a prompt, or when it sent a
                        // non-empty latest version that compareVersions ranks above the installed
                        // one; the empty check keeps a missing version out of the comparison.
                        if(updateInfo.isAlertUpdate() || (!TextUtils.isEmpty(updateInfo.getLatestVersion()) && compareVersions(updateInfo.getLatestVersion(),getVersionName())>  0) ){
                            //弹出升级对话框

                            updateDialog = new UpdateDialog2(this, updateInfo.getUpdateMsg(), updateInfo.getLatestVersion(),false);
                            // The dialog is kept in updateDialog so that a later storage grant can
                            // call startUpdate on it.
                            updateDialog.show();

                        }else{
                            AppUtils.showToastMessage("当前是最新版本");
                        }

                    }

                    break;
                case R.id.rl_activity_set_about://打开关于页面

                    intent = new Intent(this,ActivitySetAboutContent.class);
                    AppUtils.startActivityWithAnim(this,intent);
                    break;
                case R.id.rl_activity_set_help_and_feedback:

                    intent = new Intent(this,ActivityHelpAndFeedBack.class);
                    AppUtils.startActivityWithAnim(this,intent);
                    break;
                case R.id.rl_activity_set_change_password://打开修改密码

                    intent = new Intent(this,ActivityChangePassWord.class);
                    AppUtils.startActivityWithAnim(this,intent);
                    break;
                // Logout runs only after the user confirms in the dialog; cancel just logs.
                case R.id.rl_activity_set_loginout:

                    //退出
                    DialogUtils.showPointDialog(this, "确定退出当前登录吗？", false, new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            LogUtils.logInfo("tag", "tag:退出confirm");
                            AppUtils.logout(ActivitySet.this);

                        }

                        @Override
                        public void onCancel() {
                            LogUtils.logInfo("tag", "tag:退出cancel");
                        }
                    });

                    break;

            }


        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void onRequestSuccess(HttpRequest result) {

        LogUtils.logInfo("tag","tag:result:异步请求成功："+result.getMessage());

        // Replies are told apart by request URL, so this case has to match the string passed to
        // checkAppVersion in onCreate exactly; any other URL is ignored.
        switch (result.getUrl()){
            case "http://api.salon.example:8083/meirong/account/getCurrentAppVersion":

                // This replaces updateInfo even when the reply's result flag is false, so the
                // version row still acts on the reply.
                updateInfo = result.fromJson(UpdateAppBean.class);

                // Only a successful reply can show the update marker, and nothing here hides it
                // again.
                if(updateInfo != null && updateInfo.isResult() ){//获取版本号和强制、弹窗升级状态成功

                    if(updateInfo!= null && updateInfo.isAlertUpdate() || compareVersions(updateInfo.getLatestVersion(),getVersionName())>  0){
                        //显示更新标记
                        rl_activity_set_code_tag.setVisibility(View.VISIBLE);
                    }

                }


                break;

            default:
                break;
        }

    }

    /**
     * Failures are ignored, so updateInfo keeps its previous value, and the version row reports
     * the latest version when no reply has arrived.
     */
    @Override
    public void onRequestFailure(HttpRequest result) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are read right after this call, so binding has to be complete by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);
        //高度适配
        applyStatusBarPadding(ll_action_bar_info, this, ll_activity_set);
        //设置标题
        tv_actionbar_title.setText(getResources().getString(R.string.ok_setting));
        //设置显示版本号
        rl_activity_set_code_tv.setText(AppUtils.getAppVersionName());
        //初始化权限
        permissionHelper = new PermissionHelper(this);

        //获取强制升级版本号，并检查当前应用的版本号是否符合升级标准
        checkAppVersion("http://api.salon.example:8083/meirong/account/getCurrentAppVersion");

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the update only for the storage request code, only if write access is now
        // granted, and only if an update dialog exists; any other result is left to the super call
        // above.
        if (requestCode == AppUtils.REQUEST_STORAGE && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && updateDialog!= null) {
                updateDialog.startUpdate();
        }
    }


    /**
     * 检查更新
     * @param url
     */
    private void checkAppVersion(String url) {
        // Sends a fixed appType value and the installed version name; the reply reaches
        // onRequestSuccess or onRequestFailure because this activity is passed as the callback.
        HashMap<String,String> map = new HashMap<>();
        map.put("appType","2");
        map.put("currentVersion",""+getVersionName());
        LogUtils.logInfo("tag","tag:验证版本是否强制更新:"+ map.toString());
        postRequestWithTokenSilently(url, map, this);
    }

}
