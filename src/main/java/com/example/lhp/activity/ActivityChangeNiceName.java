/*
 * Lets the user edit either a nickname or a real name, chosen by the "IsNick" intent extra ("1"
 * means nickname), and submits it to the account update endpoint. onCreate sets up the action bar
 * and fills the input from the "name" extra. The confirm click checks the text, submitChange posts
 * it with the store id, and onRequestSuccess handles the reply. On success in nickname mode,
 * updateNickname also pushes the name to the JMessage user profile.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.example.lhp.JMessage.utils.MainThreadUtils;
import com.example.lhp.JMessage.utils.ToastUtil;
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

public class ActivityChangeNiceName extends BaseSwipeBackActivity implements HttpCallback {

	@Bind(R.id.iv_actionbar_info_back)ImageView iv_actionbar_info_back;
	@Bind(R.id.tv_actionbar_info_title) TextView tv_actionbar_title;
	@Bind(R.id.tv_actionbar_info_cancel) TextView tv_actionbar_info_cancel;
	@Bind(R.id.tv_actionbar_info_confirm) TextView tv_actionbar_info_confirm;
	@Bind(R.id.iv_actionbar_info_confirm) ImageView iv_actionbar_info_confirm;
	@Bind(R.id.ll_action_bar_info) LinearLayout ll_action_bar_info;
	@Bind(R.id.ll_activity_person_info_change_email) LinearLayout ll_activity_person_info_change_email;
	@Bind(R.id.et_change_nice_name_input) EditText et_change_nice_name_input;
	private Intent intent;
	private UserInfo userInfo;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_person_info_change_nicename;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// params is created once here and refilled by submitChange on every submit. userInfo is
		// the JMessage profile fetched once here and later edited by updateNickname.
		params = new HashMap<String, String>();
		userInfo = JMessageClient.getMyInfo();
		dismissViews(ll_action_bar_info,this,ll_activity_person_info_change_email);
		// The same "IsNick" test recurs in the click handler and in onRequestSuccess, so this one
		// extra decides the title, the empty-input prompt, the request's type field and whether
		// JMessage is updated.
		if (getIntent().getStringExtra("IsNick").equals("1")){
			tv_actionbar_title.setText(getResources().getText(R.string.change_nice_name));
		}else {
			tv_actionbar_title.setText(getResources().getText(R.string.change_true_name));
		}
		// Hides the image buttons and shows the text cancel and confirm buttons, which are the
		// only ones with click handlers bound.
		iv_actionbar_info_back.setVisibility(View.GONE);
		iv_actionbar_info_confirm.setVisibility(View.GONE);
		tv_actionbar_info_confirm.setVisibility(View.VISIBLE);
		tv_actionbar_info_cancel.setVisibility(View.VISIBLE);
		et_change_nice_name_input.setText(getIntent().getStringExtra("name"));
	}
	@OnClick({R.id.tv_actionbar_info_cancel,R.id.tv_actionbar_info_confirm})
	public void OnClick(View view){
		// Returns early when the app's local cache reports the click as too quick.
		if(MyApplication.getInstance().getLocalCache().isFastClick(view)) return;
		switch (view.getId()){
			case R.id.tv_actionbar_info_cancel:
				onBackPressed();
				break;
			case R.id.tv_actionbar_info_confirm:
				// An empty input shows a mode-specific prompt and sends nothing; text made only of
				// spaces passes this check.
				if (TextUtils.isEmpty(et_change_nice_name_input.getText().toString())||et_change_nice_name_input.getText().toString().equals("")){
					if (getIntent().getStringExtra("IsNick").equals("1")){
						AppUtils.showToast(R.string.please_input_nice_name);
					}else {
						AppUtils.showToast(R.string.please_input_true_name);
					}
					return;
				}
				if (getIntent().getStringExtra("IsNick").equals("1")){//昵称
					submitChange("http://api.example:8083/meirong/account/update",params,"nick",et_change_nice_name_input.getText().toString());
				}else{//真实姓名
					submitChange("http://api.example:8083/meirong/account/update",params,"name",et_change_nice_name_input.getText().toString());
				}
				break;
		}
	}

	@Override
	public void onRequestSuccess(HttpRequest request) {
		final String message = request.getMessage();
		LogUtils.logLongChunked("tag","tag:result:异步请求成功："+ message);
		switch (request.getUrl()){
			case "http://api.example:8083/meirong/account/update":
				if(!isResultTrue(message)){//result为false
					checkLoginExpired(message);//检查登录是否过期
				}
				// The reply is parsed even when result is false, after checkLoginExpired has
				// looked at the raw message, so the error branch below still runs.
				response = request.fromJson3(AppointmentCancelBean.class);
				if(response.result){
					// In nickname mode the JMessage update is only posted here and finishes later.
					// The activity returns its result at once, with the new text under "nick" and
					// result code 8.
					if (getIntent().getStringExtra("IsNick").equals("1")){
						updateNickname(et_change_nice_name_input.getText().toString());
					}
					AppUtils.showToast(R.string.makesure_change_ok);
					Intent i = new Intent();
					i.putExtra("nick", et_change_nice_name_input.getText().toString());
					setResult(RESULT_CODE_UPDATED, i);
					onBackPressed();
				} else {
					handleErrorCode(response.resultCode, response.resultMsg);
				}
				break;
		}
	}
	private void sendRequest(final String url, HashMap<String, String> params) {
		this.currentUrl = url;
		sendRequestWithLoading(HttpRequest.builder().setUrl(url).setRetryCount(1)
				.addHeader("test", "test")
				.setParams(params).build(), this);
	}
	private HashMap<String,String> params = null;
	/**
	 * Clears h and fills changeInformation, type ("nick" or "name") and storeId from the stored
	 * client info. The async post calls back onRequestSuccess or onRequestFailed on this activity.
	 */
	private void submitChange(String url,HashMap<String,String> h,String type,String changeInformation){
		if(h!=null) h.clear();
		h.put("changeInformation", ""+changeInformation);
		h.put("type", ""+type);
		h.put("storeId", ""+ ClientInfoStore.getInstance().getClientInfo(this).storeId);
		LogUtils.logInfo("tag","tag:GetUserMsg_LoadEditReserveUi:hashmap:"+h.toString());
		postRequestWithTokenAsync(url, h, this);
	}
	private AppointmentCancelBean response;
	private String currentUrl = null;

	/**
	 * 描述:Jmessage自带上传昵称至区服
	 */
	public void updateNickname(final String nickname) {
		// Runs on the main thread: sets the nickname on the cached userInfo and sends only the
		// nickname field to JMessage. Response code 0 counts as success and finishes the screen
		// with the input under "nickname"; any other code shows a failure toast.
		MainThreadUtils.post(new Runnable() {
			@Override
			public void run() {
				userInfo.setNickname(nickname);
				JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo,
						new BasicCallback() {
							@Override
							public void gotResult(int responseCode, String responseMessage) {
								if (responseCode == 0) {
									LogUtils.logInfo("lhp","tag:极光昵称修改成功");
									AppUtils.showToast(R.string.makesure_change_ok);
									intent =  new Intent(ActivityChangeNiceName.this,ActivityPersonInfo.class);
									intent.putExtra("nickname",et_change_nice_name_input.getText().toString());
									LogUtils.logInfo("tag","tag:nickname_input:"+et_change_nice_name_input.getText().toString());
									setResult(RESULT_CODE_UPDATED, intent);
									finish();
								}else {
									ToastUtil.show(ActivityChangeNiceName.this, "更新失败");
								}
							}
						});
			}
		});
	}
	@Override
	public void onRequestFailed(HttpRequest request) {
		final String message = request.getMessage();
		// Any failed request shows the no-network tip; the message is only logged.
		AppUtils.showNoNetTip();
		LogUtils.logInfo("tag","tag:result:异步请求失败："+ message);
	}
	/**
	 * Result code returned to the caller on success, by both onRequestSuccess and the JMessage
	 * callback.
	 */
	public static final int RESULT_CODE_UPDATED = 8;
	public static final int REQUEST_CODE_CHANGE_NAME = 50036;
}
