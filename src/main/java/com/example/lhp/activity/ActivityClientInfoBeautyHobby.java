/*
 * Lets the user type a beauty-hobby text and send it to the server. onCreate switches the action
 * bar to text cancel and confirm buttons, reads the userId extra and attaches a watcher that shows
 * the character count against 500. Confirm with non-empty text calls submitRemark, which refills
 * the shared params map and hands it to doRequest. doRequest records the URL and sends the request
 * with loading. onRequestSuccess picks its handler by that recorded URL, parses the reply, and
 * either closes the screen or passes the error on.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.AppointmentCancelBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.util.HashMap;

/**
 * Implements HttpCallback so the activity itself receives the results of the requests it sends.
 */
public class ActivityClientInfoBeautyHobby extends BaseSwipeBackActivity implements HttpCallback {
    @Bind(R.id.iv_actionbar_info_back)
    ImageView        iv_actionbar_info_back;//左上角返回
    @Bind(R.id.tv_actionbar_info_title)
    TextView         tv_actionbar_title;//title
    @Bind(R.id.tv_actionbar_info_cancel)
    TextView         tv_actionbar_info_cancel;//取消
    @Bind(R.id.tv_actionbar_info_confirm)
    TextView         tv_actionbar_info_confirm;//确定
    @Bind(R.id.iv_actionbar_info_confirm)
    ImageView        iv_actionbar_info_confirm;//右上角取消
    @Bind(R.id.ll_action_bar_info)
    LinearLayout     ll_action_bar_info;
    @Bind(R.id.ll_activity_change_clientinfo_remark)
    LinearLayout     ll_activity_change_clientinfo_remark;
    @Bind(R.id.et_change_clientinfo_remark)
    EditText         et_change_clientinfo_remark;

    @Bind(R.id.tv_remark_length)
    TextView         tv_remark_length;

    private AppointmentCancelBean cancelBean;
    /**
     * Created once in onCreate and reused for every submit; submitRemark clears it before filling,
     * so no key from an earlier attempt is sent again.
     */
    private HashMap<String, String> params = null;
    /**
     * Set by doRequest before sending and read back in onRequestSuccess to choose how to handle
     * the reply.
     */
    private String                  requestUrl = null;
    private Intent                  intent;
    /**
     * Read from the "userId" intent extra; when the extra is absent this is null and is sent as
     * the text "null".
     */
    private String userId;


    @OnClick({R.id.tv_actionbar_info_cancel,R.id.tv_actionbar_info_confirm})
    public void OnClick(View v) {
        // Clicks that the application's filter rejects do nothing.
        if (MyApplication.getInstance().getClickFilter().isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_actionbar_info_cancel://取消
                onBackPressed();
                break;
            case R.id.tv_actionbar_info_confirm://确定
                //判断该内容不可为空
                if (TextUtils.isEmpty(et_change_clientinfo_remark.getText().toString()) || et_change_clientinfo_remark.getText().toString().equals("")) {
                    AppUtils.showToast(R.string.please_input_beauty_hobby);
                } else {
                    submitRemark("http://api.example:8083/meirong/usermsg/addUserRemark", params);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_clientinfo_remark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any click can reach submitRemark, which writes into this map without
        // creating it.
        params = new HashMap<>();
        dismissViews(ll_action_bar_info, this, ll_activity_change_clientinfo_remark);
        tv_actionbar_title.setText(getResources().getText(R.string.cosmetology_hobby));
        // Hides the icon buttons and shows the text ones, since only the text cancel and confirm
        // views are wired to OnClick.
        iv_actionbar_info_back.setVisibility(View.GONE);
        iv_actionbar_info_confirm.setVisibility(View.GONE);
        tv_actionbar_info_confirm.setVisibility(View.VISIBLE);
        tv_actionbar_info_cancel.setVisibility(View.VISIBLE);
        //初始化userId
        userId = getIntent().getStringExtra("userId");
        //监听内容
        et_change_clientinfo_remark.addTextChangedListener(textWatcher);

        //默认不弹出输入法
        et_change_clientinfo_remark.clearFocus();
    }

    /**
     * Created with the activity object, before any view is bound; it touches the views only inside
     * its callbacks, which start after onCreate registers it.
     */
    TextWatcher textWatcher = new TextWatcher() {
        private CharSequence lastText;                //当前的文本信息
        private int          selectionStart;          //选中的开始位置
        private int          selectionEnd;            //选中的结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Android calls this before afterTextChanged for each edit, so lastText holds the new
            // text when the count is drawn; typing "hello" shows "5/500".
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {//输入完成后
            selectionStart = et_change_clientinfo_remark.getSelectionStart(); //选中的开始位置
            selectionEnd = et_change_clientinfo_remark.getSelectionEnd(); //选中的结束位置
            tv_remark_length.setText(lastText.length() + "/500");//每次输入后textview显示当前字数

            // Going over 500 is only logged: the text is neither cut nor blocked, so the label can
            // read "501/500".
            if (lastText.length() > 500) { //比较s的长度是否大于预设的长度限制
                //下面是超过限制时的处理操作
                LogUtils.logInfo("tag", "tag:输入超过500限制");
            }
        }
    };

    /**
     * 提交备注的操作
     */
    private void submitRemark(String url, HashMap<String, String> params) {
        if (this.params != null) {
            this.params.clear();
        }
        //构建请求参数
        this.params.put("token", "" + ClientInfoStore.getInstance().getClientInfo(this).token);
        this.params.put("userid", "" + userId);
        this.params.put("markDetail", et_change_clientinfo_remark.getText().toString());
        this.params.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(this).storeId);
        // When called from OnClick, the params argument is this.params, so the freshly filled map
        // is what gets sent.
        doRequest(url, params);
    }

    private void doRequest(String url, HashMap<String, String> params) {
        requestUrl = url;
        HttpRequest request = HttpRequest.builder()//创建请求
                .url(url)//设置请求地址
                .method(1)//设置请求方式
                .tag("test", "test")//设置tag
                .params(params)//设置请求参数
                .build();//创建完成
        // Passing this routes the outcome to onRequestSuccess or onRequestFailed below.
        sendRequestWithLoading(request, this);
    }

    @Override
    public void onRequestSuccess(HttpRequest request) {
        String result = request.getMessage();
        LogUtils.logInfo("tag", "tag:result:异步请求成功：" + result);
        switch (requestUrl) {
            case "http://api.example:8083/meirong/usermsg/addUserRemark"://添加/更改备注的请求
                // A false result triggers the login-expiry check, but parsing below still runs
                // either way.
                if (!isResultTrue(result)) {
                    checkLoginExpired(result);
                }
                cancelBean = request.fromJson3(AppointmentCancelBean.class);
                // A true result closes the screen; otherwise resultCode and resultMsg go to
                // handleErrorCode.
                if (cancelBean.result) {
                    finish();//返回上一页面
                } else {
                    handleErrorCode(cancelBean.resultCode, cancelBean.resultMsg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(HttpRequest request) {
        // A failed request is only logged; the screen and the typed text stay as they are.
        LogUtils.logInfo("tag", "tag:result:异步请求失败：" + request.getMessage());
    }
}
