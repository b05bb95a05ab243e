/*
 * Sign-in screen that uses a phone number and an SMS code. Clicking the get-code label checks the
 * number and posts it to the SMS endpoint; a successful reply starts a countdown that shows the
 * seconds left on that label and keeps it disabled. Clicking the login label checks the number and
 * code and posts them to the sign-in endpoint; a successful reply stores the returned client data
 * and logs in to the push and messaging services. Both requests reuse one params map, and their
 * replies come back through onApiSuccess or onApiError, which pick the handler by request URL.
 */
package com.example.lhp.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.base.BaseActivity;
import com.example.lhp.bean.AppointmentCancelBean;
import com.example.lhp.bean.GetLoginClientInfo;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.JMessageLoginHelper;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.util.HashMap;

public class ActivityLogin extends BaseActivity implements View.OnClickListener,
        HttpCallback {
    @Bind(R.id.et_login_phonenumber)
    EditText et_login_phonenumber;
    @Bind(R.id.et_reset_sms)
    EditText et_reset_sms;

    @Bind(R.id.iv_login_show)
    ImageView iv_login_show;
    @Bind(R.id.tv_login_get_sms)
    TextView tv_login_get_sms;
    @Bind(R.id.tv_login_login)
    TextView tv_login_login;

    @Bind(R.id.ac_login_id)
    ScrollView ac_login_id;
    @Bind(R.id.ll_activity_login_sms)
    LinearLayout ll_activity_login_sms;

    /**
     * Shared request body that requestSms and postLogin clear and refill before each post, so keys
     * from the previous request are dropped.
     */
    private HashMap<String, String> params = new HashMap<>();
    private AppointmentCancelBean smsBean;
    /**
     * Label text built by onTick: the whole seconds left followed by countdownSuffix, which
     * onCreate loads from a string resource.
     */
    private String countdownText = null;
    private String countdownSuffix = "";

    private long lastBackPressTime = 0;
    /**
     * Milliseconds left on the SMS countdown. Each tick updates it so onResume and
     * onSaveInstanceState can restart or save the countdown from where it stopped.
     */
    private long countdownMillis = 60000L;
    /**
     * Set by startCountDown and cleared by onFinish or onDestroy; onResume treats a non-null value
     * as a countdown that should resume.
     */
    private CountDownTimer countDownTimer = null;

    @Override
    public void onApiSuccess(HttpRequest mHttpRequest) {
        // The request URL tells which reply this is; a reply from any other URL falls through and
        // is ignored.
        switch (mHttpRequest.getUrl()) {
            case "http://api.example:8083/meirong/auth/signin":
                loginInfo = mHttpRequest.fromJson3(GetLoginClientInfo.class);
                // handleLoginResult decides from result, code and message whether the reply counts
                // as success. The nested userDetails fields are read and saved only after it
                // returns true.
                if (handleLoginResult(loginInfo.result + "", loginInfo.resultCode, loginInfo.resultMsg)) {
                    ClientInfoStore.getInstance().saveClientInfo(this,
                            loginInfo.owlMagicFileUploadUrl,
                            loginInfo.owlMagicFileDownloadUrl,
                            loginInfo.token,
                            loginInfo.userDetails.userVO.id + "",
                            loginInfo.userDetails.userVO.storeId,
                            loginInfo.userDetails.userVO.mobile,
                            "",
                            loginInfo.userDetails.userVO.mobile,
                            loginInfo.jgUserName,
                            loginInfo.jgPassword);
                    setJPushAlias(loginInfo.jgUserName);
                    JMessageLoginHelper.loginJMessage(ActivityLogin.this,
                            loginInfo.jgUserName,
                            loginInfo.jgPassword,
                            loginInfo.firstLogin);
                }
                break;
            case "http://api.example:8083/meirong/auth/sendSmsForLogin":
                smsBean = mHttpRequest.fromJson3(AppointmentCancelBean.class);
                if (handleLoginResult(smsBean.result + "", smsBean.resultCode, smsBean.resultMsg)) {
                    // countdownMillis still holds whatever the last tick left, so it is reset to a
                    // full 60000 ms before the new countdown starts.
                    countdownMillis = 60000L;
                    startCountDown();
                }
                break;
        }
    }

    public GetLoginClientInfo loginInfo;

    @Override
    public void onApiError(HttpRequest mHttpRequest) {
        AppUtils.showToastMessage(mHttpRequest.getMessage());
    }

    @Override
    @OnClick({R.id.tv_login_get_sms, R.id.tv_login_login})
    public void onClick(View v) {
        // ignore repeated clicks
        if (MyApplication.getInstance()
                .getLocalCache()
                .isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_login_login:
                // 登录
                attemptLogin();
                break;

            case R.id.tv_login_get_sms:
                // 发送验证码
                if (TextUtils.isEmpty(et_login_phonenumber.getText()
                        .toString())
                        || et_login_phonenumber.getText()
                        .toString()
                        .equals("")) {
                    AppUtils.showToast(R.string.have_no_phonenumber);
                } else {
                    if (hasElevenChars(et_login_phonenumber.getText()
                            .toString())) {
                        requestSms("http://api.example:8083/meirong/auth/sendSmsForLogin", params);
                    } else
                        AppUtils.showToast(R.string.please_input_right_phone);
                }
                break;
        }
    }

    /**
     * Refills the shared params with only the mobile key and posts it with this activity as
     * callback, so the reply reaches onApiSuccess under the SMS URL.
     */
    private void requestSms(String url, HashMap<String, String> params) {
        if (params != null) {
            params.clear();
        }
        params.put("mobile", et_login_phonenumber.getText()
                .toString() + "");
        postRequest(url, params, this);
    }

    private void startCountDown() {
        // Counts down from countdownMillis rather than a fixed minute, so a restart in onResume
        // continues from the last tick. Ticks arrive every 1000 ms.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onFinish() {
                if (tv_login_get_sms != null) {
                    tv_login_get_sms.setEnabled(true);
                    // When time runs out, the label is enabled again and shows the resend text.
                    tv_login_get_sms.setText("重新发送");
                }
                cancelCountDown();
                // Clearing the reference tells onResume there is no countdown left to restart.
                countDownTimer = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
                // Example: millisUntilFinished 42300 gives 42 followed by the suffix, because
                // integer division drops the partial second.
                countdownText = (int) (millisUntilFinished / 1000)
                        + countdownSuffix;
                if (tv_login_get_sms != null) {
                    tv_login_get_sms.setText(countdownText);
                    tv_login_get_sms.setEnabled(false);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Sends the mobile number, a fixed type of mobile and the typed SMS code in the shared params;
     * the reply is handled under the sign-in URL.
     */
    private void postLogin(String url, HashMap<String, String> params) {
        if (params != null) {
            params.clear();
        }
        params.put("mobile", et_login_phonenumber.getText()
                .toString() + "");
        params.put("type", "mobile");
        params.put("smsCode", et_reset_sms.getText()
                .toString() + "");
        postRequest(url, params, this);
    }

    /**
     * Checks run in order: number present, number accepted by hasElevenChars, code present. The
     * first check that fails shows its toast, and nothing is sent.
     */
    private void attemptLogin() {
        if (TextUtils.isEmpty(et_login_phonenumber.getText()
                .toString())
                || et_login_phonenumber.getText()
                .toString()
                .equals(""))
            AppUtils.showToast(R.string.have_no_phonenumber);
        else if (!hasElevenChars(et_login_phonenumber.getText()
                .toString())) {
            AppUtils.showToast(R.string.please_input_right_phone);
        } else if (TextUtils.isEmpty(et_reset_sms.getText()
                .toString())
                || et_reset_sms.getText()
                .toString()
                .equals(""))
            AppUtils.showToast(R.string.have_no_sms);
        else {
            postLogin("http://api.example:8083/meirong/auth/signin", params);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_sms;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phone = "";
        // On recreation this restores the saved number and the remaining countdown length; the
        // fallback for the length is a full 60000 ms.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone");
            countdownMillis = savedInstanceState.getLong("currentTimer", 60000L);
        }
        // Caps the code field at 11 characters and the number field at 16.
        et_reset_sms.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        et_login_phonenumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        countdownSuffix = getResources().getString(R.string.get_phonesms_label);
        final String savedMobile = ClientInfoStore.getInstance().getMobile(this);
        // A number restored from saved state comes first. Otherwise the stored mobile is filled in
        // and focus moves to the code field, since only the code is left to type.
        if (!TextUtils.isEmpty(phone)) {
            et_login_phonenumber.setText(phone);
        } else if (!TextUtils.isEmpty(savedMobile)) {
            et_login_phonenumber.setText(savedMobile);
            et_reset_sms.requestFocus();
        }
        ll_activity_login_sms.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect localRect = new Rect();
                        // Compares the root view height with the bottom of the visible window
                        // frame. When more than 200 px are hidden, as when a soft keyboard is up,
                        // the form scrolls by 200 px; otherwise it scrolls back to 0.
                        ll_activity_login_sms.getWindowVisibleDisplayFrame(localRect);
                        int heightDiff = ll_activity_login_sms.getRootView()
                                .getHeight() - localRect.bottom;
                        if (heightDiff > 200) {
                            ll_activity_login_sms.scrollTo(0, 200);
                        } else {
                            ll_activity_login_sms.scrollTo(0, 0);
                        }
                    }
                });
        dismissViews(null, this, ac_login_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it does not keep ticking after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Example: a first press at time t shows the toast and records t. A second press at
            // t+1500 ms finishes the activity, while one at t+2500 ms only shows the toast again.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                // 大于2000ms则认为是误操作，使用Toast进行提示
                lastBackPressTime = System.currentTimeMillis();
                AppUtils.showToastMessage("再按一次退出程序");
            } else {
                // 小于2000ms则认为是用户确实希望退出程序
                finish();
            }
            // The back key is consumed either way, so the default back handling does not run for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A countdown cancelled in onStop keeps its reference, so it is rebuilt here from
        // countdownMillis. Cancelling first covers a resume without a stop, where two timers would
        // otherwise both update the label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            startCountDown();
        }
        // Each time the screen resumes, the messaging session is logged out and the push alias for
        // the current messaging user name is removed.
        logoutJMessage();
        deleteJPushAlias(getJMessageUserName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String phone = et_login_phonenumber.getText().toString();
        // Nothing is saved when the number field is empty, so in that case the countdown position
        // is lost as well.
        if (!TextUtils.isEmpty(phone)) {
            outState.putString("phone", phone);
            outState.putLong("currentTimer", countdownMillis);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the ticks while the screen is hidden but keeps countDownTimer set, so onResume can
        // start it again.
        cancelCountDown();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
