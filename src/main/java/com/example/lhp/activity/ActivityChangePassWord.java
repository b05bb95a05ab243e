/*
 * Lets the user change their password. Three masked fields take the old password, the new one and
 * its repeat, and each has an eye icon that switches it to plain text. submitPasswordChange checks
 * that all three are filled and that the two new ones match, then resetPassword posts the old and
 * new values with the token. onRequestSuccess closes the screen on a positive reply, or passes the
 * error code to handleErrorCode.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ActivityChangePassWord extends BaseSwipeBackActivity implements HttpCallback {

	@Bind(R.id.iv_actionbar_info_back) ImageView iv_actionbar_info_back;
	@Bind(R.id.tv_actionbar_info_title) TextView tv_actionbar_title;
	@Bind(R.id.ll_action_bar_info) LinearLayout ll_action_bar_info;
	@Bind(R.id.ll_activity_change_password) LinearLayout ll_activity_change_password;
	@Bind(R.id.rl_change_password_makesure) RelativeLayout rl_change_password_makesure;
	@Bind(R.id.et_old_password) EditText et_old_password;
	@Bind(R.id.et_new_password) EditText et_new_password;
	@Bind(R.id.et_new_password_again) EditText et_new_password_again;
	@Bind(R.id.cb_reset_checkbox_old_password) ImageView cb_reset_checkbox_old_password;
	@Bind(R.id.cb_reset_checkbox_new_password) ImageView cb_reset_checkbox_new_password;
	@Bind(R.id.cb_reset_checkbox) ImageView cb_reset_checkbox;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_change_password;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here and refilled by resetPassword on every submit.
		params = new HashMap<String, String>();
		dismissViews(ll_action_bar_info,this,ll_activity_change_password);
		tv_actionbar_title.setText(getResources().getString(R.string.change_password));
		// A masked input type plus the hide icon is the state that each toggle treats as its flag
		// being false.
		et_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		et_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		et_new_password_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		cb_reset_checkbox_old_password.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.hideblack));
		cb_reset_checkbox_new_password.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.hideblack));
		cb_reset_checkbox.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.hideblack));
		// Each field accepts at most 20 characters; the filter cuts longer typed or pasted text.
		et_old_password.setFilters((new InputFilter[]{new InputFilter.LengthFilter(20)}));
		et_new_password.setFilters((new InputFilter[]{new InputFilter.LengthFilter(20)}));
		et_new_password_again.setFilters((new InputFilter[]{new InputFilter.LengthFilter(20)}));
	}
	@OnClick({R.id.iv_actionbar_info_back,R.id.rl_change_password_makesure,R.id.cb_reset_checkbox_new_password
	,R.id.cb_reset_checkbox,R.id.cb_reset_checkbox_old_password})
	public void OnClick(View view){
		// A click the local cache judges too fast is dropped before any case runs.
		if(MyApplication.getInstance().getLocalCache().isFastClick(view)) return;
		switch (view.getId()){
			case R.id.iv_actionbar_info_back:
				onBackPressed();
				break;
			case R.id.rl_change_password_makesure:
				submitPasswordChange();
				break;
			case R.id.cb_reset_checkbox_old_password:
				toggleOldPasswordVisible();
				break;
			case R.id.cb_reset_checkbox_new_password:
				toggleNewPasswordVisible();
				break;
			case R.id.cb_reset_checkbox:
				toggleRepeatPasswordVisible();
				break;
		}
	}
	private HashMap<String,String> params = null;
	/**
	 * Clears h and puts oldPassword and newPassword as typed. Only the key set is logged, so the
	 * values stay out of the log. The reply arrives in onRequestSuccess or onRequestFailed.
	 */
	private void resetPassword(String url,HashMap<String,String> h){
		if(h!=null) h.clear();
		h.put("oldPassword", ""+et_old_password.getText().toString());
		h.put("newPassword", ""+et_new_password.getText().toString());
		LogUtils.logInfo("tag","tag:重置密码:hashmap:"+h.keySet().toString());
		postRequestWithTokenAsync(url, h, this);
	}
	private void sendVerifyCode(String url,HashMap<String,String> h){
		if(h!=null) h.clear();
		LogUtils.logInfo("tag","tag:获取验证码:hashmap:"+h.toString());
		postRequestWithTokenAsync(url, h, this);
	}
	private AppointmentCancelBean response;
	private String currentUrl = null;

	@Override
	public void onRequestSuccess(HttpRequest request) {
		final String message = request.getMessage();
		LogUtils.logLongChunked("tag","tag:result:异步请求成功："+ message);
		switch (request.getUrl()){
			case "http://api.example:8083/meirong/account/resetPassword":
				// When result is false, the raw message is first checked for an expired login, and
				// the parsed response still goes on to handleErrorCode.
				if(!isResultTrue(message)){//result为false
					checkLoginExpired(message);//检查登录是否过期
				}
				response = request.fromJson3(AppointmentCancelBean.class);
				// On success the screen closes with a toast and sets no activity result.
				if(response.result){
					AppUtils.showToast(R.string.makesure_change_ok);
					finish();
				}else {
					handleErrorCode(response.resultCode, response.resultMsg);
				}
				break;
		}
	}
	public CountDownTimer createCountDownTimer() {
		long total = 60000;
		CountDownTimer mCountDownTimer = new CountDownTimer(total, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				countDownText = new SpannableString(getString(R.string.get_phonesms_label)
						+ millisUntilFinished / 1000 + "s");
			}

			@Override
			public void onFinish() {
			}
		};
		return mCountDownTimer;
	}
	@Override
	public void onRequestFailed(HttpRequest request) {
		final String message = request.getMessage();
		// A failed request is only logged, and the user sees no message here.
		LogUtils.logInfo("tag","tag:result:异步请求失败："+ message);
	}
	private boolean newPasswordAgainVisible = false;
	/**
	 * 描述:设置Checkbox显示内容
	 */
	private void toggleOldPasswordVisible(){
		// oldPasswordVisible true means the text is shown now, so this branch masks it again and
		// shows the hide icon. Otherwise it reveals the text and shows the display icon.
		if(oldPasswordVisible){
			et_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			cb_reset_checkbox_old_password.setImageDrawable(
					ContextCompat.getDrawable(this,R.drawable.hideblack));
		}else {
			et_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			cb_reset_checkbox_old_password.setImageDrawable(
					ContextCompat.getDrawable(this,R.drawable.displayblack));
		}
		// Changing the input type can move the cursor, so a non-empty field gets its cursor put
		// back at the end; for example "abc123" gives selection 6. An empty field is left alone.
		if (!TextUtils.isEmpty(et_old_password.getText().toString())
				&&!(et_old_password.getText().toString().equals(""))){
			et_old_password.setSelection(et_old_password.getText().toString().length());
		}
		// Flipped last, after the UI shows the new state, so the next click takes the other
		// branch.
		oldPasswordVisible = !oldPasswordVisible;
	}
	private void toggleNewPasswordVisible(){
		// The same toggle as for the old password, driven by newPasswordVisible.
		if(newPasswordVisible){
			et_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			cb_reset_checkbox_new_password.setImageDrawable(
					ContextCompat.getDrawable(this,R.drawable.hideblack));
		}else {
			et_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			cb_reset_checkbox_new_password.setImageDrawable(
					ContextCompat.getDrawable(this,R.drawable.displayblack));
		}
		if (!TextUtils.isEmpty(et_new_password.getText().toString())
				&&!(et_new_password.getText().toString().equals(""))){
			et_new_password.setSelection(et_new_password.getText().toString().length());
		}
		newPasswordVisible = !newPasswordVisible;
	}
	private boolean oldPasswordVisible = false;
	private boolean newPasswordVisible = false;
	private void toggleRepeatPasswordVisible(){
		// The same toggle for the repeat field, driven by newPasswordAgainVisible and the
		// cb_reset_checkbox icon.
		if(newPasswordAgainVisible){
			et_new_password_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			cb_reset_checkbox.setImageDrawable(
					ContextCompat.getDrawable(this,R.drawable.hideblack));
		}else {
			et_new_password_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			cb_reset_checkbox.setImageDrawable(
					ContextCompat.getDrawable(this,R.drawable.displayblack));
		}
		if (!TextUtils.isEmpty(et_new_password_again.getText().toString())
				&&!(et_new_password_again.getText().toString().equals(""))){
			et_new_password_again.setSelection(et_new_password_again.getText().toString().length());
		}
		newPasswordAgainVisible = !newPasswordAgainVisible;
	}
	private void submitPasswordChange(){
		// The checks run in order, and the first failure shows its own toast and returns. For
		// example, old "a1", new "b2" and repeat "b3" pass the three empty checks and stop at the
		// mismatch, so nothing is sent.
		if(TextUtils.isEmpty(et_old_password.getText().toString())||(et_old_password.getText().toString().equals(""))){
			AppUtils.showToast(R.string.please_input_old_password);
			return;
		}
		if(TextUtils.isEmpty(et_new_password.getText().toString())||(et_new_password.getText().toString().equals(""))){
			AppUtils.showToast(R.string.please_input_new_password);
			return;
		}
		if(TextUtils.isEmpty(et_new_password_again.getText().toString())||(et_new_password_again.getText().toString().equals(""))){
			AppUtils.showToast(R.string.please_input_make_sure_new_password);
			return;
		}
		// An exact, case-sensitive comparison of the two new entries.
		if(!(et_new_password.getText().toString()).equals(et_new_password_again.getText().toString())){
			AppUtils.showToast(R.string.please_compare_input_password);
			return;
		}
		resetPassword("http://api.example:8083/meirong/account/resetPassword",params);
	}
	private SpannableString countDownText;
	private Intent intent;
}
