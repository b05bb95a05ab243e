/*
 * Lets a user reset a password with a phone number, a texted code and a new password. onCreate
 * styles the action bar, starts the password hidden and caps field lengths, and onClick dispatches
 * by view id after a fast-double-click check. Requesting a code starts a 60-second countdown on
 * the label and posts the phone number. Confirming checks that all three fields are filled, then
 * posts them and finishes on a positive result. params is shared by both requests and cleared
 * before each, and onDestroy cancels a running countdown.
 */
package com.example.lhp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.util.HashMap;

public class ActivityResetPassWord extends BaseSwipeBackActivity {

    @Bind(R.id.iv_actionbar_back)
    ImageView iv_actionbar_back;
    @Bind(R.id.tv_actionbar_title)
    TextView tv_actionbar_title;
    @Bind(R.id.iv_actionbar_content)
    ImageView iv_actionbar_content;
    @Bind(R.id.iv_actionbar_set)
    ImageView iv_actionbar_set;
    //除了状态栏之外的布局
    @Bind(R.id.ll_activity_reset_password)
    LinearLayout ll_activity_reset_password;
    @Bind(R.id.ll_action_bar_layout)
    LinearLayout ll_action_bar_layout;

    //中间的控件
    @Bind(R.id.et_reset_phonenumber)
    EditText et_reset_phonenumber;
    @Bind(R.id.et_reset_sms)
    EditText et_reset_sms;
    @Bind(R.id.et_reset_password)
    EditText et_reset_password;
    @Bind(R.id.cb_reset_checkbox)
    ImageView cb_reset_checkbox;
    @Bind(R.id.tv_reset_get_sms)
    TextView tv_reset_get_sms;
    @Bind(R.id.tv_reset_makesure)
    TextView tv_reset_makesure;

    private Intent intent;
    /**
     * Kept so onDestroy can cancel it; createCountDownTimer replaces it each time a code is
     * requested.
     */
    private CountDownTimer countDownTimer;
    /**
     * Tracks which state the toggle icon shows; togglePasswordVisibility flips it after switching
     * the input type, so both stay in step from the hidden start.
     */
    private boolean passwordVisible = false;
    /**
     * Created in onCreate and reused by both requests; each request clears it first so keys from
     * the other request are not sent.
     */
    private HashMap<String, String> params = null;

    /**
     * Holds the last parsed reset response; it is only read inside the reset callback.
     */
    private AppointmentCancelBean result;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = new HashMap<>();
        //将控件与状态栏一起显示出来的方法
        initStatusBar(ll_action_bar_layout, this, ll_activity_reset_password);
        ll_action_bar_layout.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
        tv_actionbar_title.setVisibility(View.VISIBLE);
        iv_actionbar_content.setVisibility(View.GONE);
        iv_actionbar_set.setVisibility(View.GONE);
        tv_actionbar_title.setText(getResources().getText(R.string.get_back_password));
        iv_actionbar_back.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.login_return));

        //初始设置密码不可见
        et_reset_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The hidden icon matches passwordVisible starting at false, so the first toggle switches
        // to visible.
        cb_reset_checkbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hide));

        //限制EditText的长度
        et_reset_phonenumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        et_reset_password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        et_reset_sms.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        et_reset_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start < 6) {
                    LogUtils.logInfo("tag","tag:1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_actionbar_back, R.id.cb_reset_checkbox, R.id.tv_reset_get_sms, R.id.tv_reset_makesure})
    public void onClick(View v) {
        // This guard comes on top of the binder's debouncing: any click that the local cache
        // reports as a fast double click is ignored for every button here.
        if (MyApplication.getInstance().getLocalCache().isFastDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_actionbar_back:
                onBackPressed();
                break;
            //密码显示/隐藏
            case R.id.cb_reset_checkbox:
                togglePasswordVisibility();
                break;
            //发送验证码倒计时
            case R.id.tv_reset_get_sms:
                // The countdown starts before the request goes out and is not stopped by
                // onFailure, so the label stays disabled for the full minute either way.
                if (!TextUtils.isEmpty(et_reset_phonenumber.getText().toString()) && !(et_reset_phonenumber.getText().toString().equals(""))) {
                    createCountDownTimer().start();
                    requestSmsCode("http://api.salon.example:8083/meirong/account/forgetResetPassword");
                } else {
                    AppUtils.showToast(R.string.have_no_phonenumber);
                }
                break;
            case R.id.tv_reset_makesure:
                validateAndResetPassword();
                break;
            default:
                break;
        }
    }

    /**
     * 切换密码可见
     */
    private void togglePasswordVisibility() {
        // From hidden (false), a tap sets the visible-password type and display icon, then flips
        // the flag to true; the next tap reverses both.
        if (passwordVisible) {
            et_reset_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            cb_reset_checkbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hide));
        } else {
            et_reset_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            cb_reset_checkbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.display));
        }
        passwordVisible = !passwordVisible;
    }

    /**
     * 验证非空并发送请求
     */
    private void validateAndResetPassword() {
        // Checks run phone, code, password in that order and return at the first empty one with
        // its own toast, so at most one message shows per tap.
        if (TextUtils.isEmpty(et_reset_phonenumber.getText().toString()) || et_reset_phonenumber.getText().toString().equals("")) {
            AppUtils.showToast(R.string.have_no_phonenumber);
            return;
        }
        if (TextUtils.isEmpty(et_reset_sms.getText().toString()) || et_reset_sms.getText().toString().equals("")) {
            AppUtils.showToast(R.string.have_no_sms);
            return;
        }
        if (TextUtils.isEmpty(et_reset_password.getText().toString()) || et_reset_password.getText().toString().equals("")) {
            AppUtils.showToast(R.string.have_no_password);
            return;
        }

        resetPassword("http://api.salon.example:8083/meirong/account/resetPassword");
    }

    /**
     * 创建倒计时器
     */
    public CountDownTimer createCountDownTimer() {
        // Captured before any tick rewrites the label, so onFinish can restore the original text.
        final CharSequence defaultLabel = tv_reset_get_sms.getText();
        // Runs for 60,000 ms with a tick every 1,000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            @SuppressLint("StringFormatInvalid")
            public void onTick(long millisUntilFinished) {
                // Whole seconds left are formatted into the label; for example, 59,400 ms left
                // gives 59. Disabling on each tick keeps the label unclickable until onFinish
                // re-enables it.
                String text = String.format(getResources().getString(R.string.get_phonesms_label), (millisUntilFinished / 1000) + "");
                tv_reset_get_sms.setText(text);
                tv_reset_get_sms.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tv_reset_get_sms.setText(defaultLabel);
                tv_reset_get_sms.setEnabled(true);
            }
        };
        return countDownTimer;
    }

    /**
     * 请求短信验证码
     *
     * @param url
     */
    private void requestSmsCode(String url) {
        if (params != null) {
            params.clear();
        }
        params.put("mobile", et_reset_phonenumber.getText().toString() + "");

        // Both requests send the same fixed header and extra param alongside params; this one uses
        // method 2 and the reset request uses method 1.
        HttpRequest request = HttpRequest.builder()
                .setUrl(url)
                .setMethod(2)
                .addHeader("head", "test")
                .addParam("test", "test")
                .setParams(params)
                .build();
        executeRequest(request, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest response) {
                // A successful send only logs the message; the user sees only the countdown.
                String resultMessage = response.getMessage();
                LogUtils.logInfo("tag", "tag:result:异步请求成功：" + resultMessage);
            }

            @Override
            public void onFailure(HttpRequest response) {
                // On failure the message is shown as a toast as well as logged.
                String failText = response.getMessage();
                LogUtils.logInfo("tag", "tag:result:异步请求失败：" + failText);
                AppUtils.showToastMessage(failText);

            }
        });

    }

    /**
     * 重置密码
     *
     * @param url
     */
    private void resetPassword(String url) {
        if (params != null) {
            params.clear();
        }
        params.put("mobile", et_reset_phonenumber.getText().toString() + "");
        params.put("captcha", et_reset_sms.getText().toString() + "");
        params.put("password", et_reset_password.getText().toString() + "");

        HttpRequest request = HttpRequest.builder()
                .setUrl(url)
                .setMethod(1)
                .addHeader("head", "test")
                .addParam("test", "test")
                .setParams(params)
                .build();
        executeRequest(request, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest response) {
                String resultMessage = response.getMessage();
                LogUtils.logInfo("tag", "tag:result:异步请求成功：" + resultMessage);
                if(isErrorResponse(resultMessage)){
                }else if(isValidResponse(resultMessage)){
                }
                // The outcome comes from the parsed result flag, not from the success callback
                // alone. When it is true, a toast shows and the screen closes; when false, the
                // server's code and message go to showResultError.
                result = response.fromJson3(AppointmentCancelBean.class);
                if (result.result) {
                    AppUtils.showToast(R.string.makesure_change_ok);
                    finish();
                } else {
                    showResultError(result.resultCode, result.resultMsg);
                }
            }

            @Override
            public void onFailure(HttpRequest response) {
                String failText = response.getMessage();
                LogUtils.logInfo("tag", "tag:result:异步请求失败：" + failText);
                AppUtils.showToastMessage(failText);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // the timer only exists once a code was requested
        if (countDownTimer != null) {
            // Stops further ticks once the activity is torn down, so onTick no longer writes to
            // its label.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
