/*
 * Lets the user type feedback and an optional phone number, then posts them together with the user
 * and store ids. setOnclick handles the back icon and the confirm text that onCreate makes
 * visible. On confirm it checks the message, picks the phone number to send and passes them to
 * submitFeedback, whose reply comes back to onSuccess or onFailure.
 */
package com.example.lhp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.http.callback.HttpCallback;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.BaseBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.http.HttpRequest;

import java.util.HashMap;

public class ActivityFeedBack extends BaseSwipeBackActivity implements
		HttpCallback {
	@Bind(R.id.tv_actionbar_info_title)
	TextView tv_actionbar_title;
	@Bind(R.id.ll_action_bar_info)
	LinearLayout ll_action_bar_info;
	@Bind(R.id.tv_actionbar_info_confirm)
	TextView tv_actionbar_info_confirm;
	@Bind(R.id.activity_feed_back_layout)
	LinearLayout activity_feed_back_layout;
	@Bind(R.id.activity_feed_back_content)
	EditText activity_feed_back_content;
	@Bind(R.id.activity_feed_back_phone)
	EditText activity_feed_back_phone;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_feed_back;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dismissViews(ll_action_bar_info, this, activity_feed_back_layout);
		tv_actionbar_title.setText(getResources().getString(
				R.string.user_feed_back));
		// The action bar's confirm text is made visible here and acts as the submit button.
		tv_actionbar_info_confirm.setVisibility(View.VISIBLE);
		tv_actionbar_info_confirm.setText("确定");
	}

	@OnClick({ R.id.iv_actionbar_info_back, R.id.tv_actionbar_info_confirm })
	void setOnclick(View v) {
		// A repeat click reported by isFastDoubleClick is dropped before the switch.
		if (MyApplication.getInstance().getLocalCache().isFastDoubleClick(v)) {
			return;
		}
		switch (v.getId()) {
		case R.id.iv_actionbar_info_back:
			onBackPressed();
			break;
		case R.id.tv_actionbar_info_confirm:
			String message = activity_feed_back_content.getText().toString();
			String mobile = activity_feed_back_phone.getText().toString();
			// An empty message shows the complete-info tip and sends nothing. An empty phone field
			// falls back to the mobile number stored in the client info, so a filled message with
			// a blank phone sends the stored number.
			if (!TextUtils.isEmpty(message)) {
				if (!TextUtils.isEmpty(mobile)) {
					submitFeedback("http://api.example:8083/meirong/usermsg/saveCustomerFeedback",
							mobile, message);
				} else {
					submitFeedback(
							"http://api.example:8083/meirong/usermsg/saveCustomerFeedback",
							ClientInfoStore.getInstance().getClientInfo(this).mobile,
							message);
				}
			} else {
				AppUtils.showCompleteInfoTip(this);
			}
			break;

		default:
			break;
		}
	}

	private void submitFeedback(String requestURL, String mobile, String message) {
		// Each submit gets a new map; userId and storeId are the stored client info values turned
		// into strings.
		HashMap<String, String> hashMap = new HashMap<>();
		String clientID = ClientInfoStore.getInstance().getClientInfo(this).clientId
				+ "";
		String currentStoreID = ClientInfoStore.getInstance().getClientInfo(this).storeId
				+ "";
		hashMap.put("userId", clientID);
		hashMap.put("storeId", currentStoreID);
		hashMap.put("userMobile", mobile);
		hashMap.put("message", message);
		// postRequestWithToken comes from the base activity and sends the reply to this activity's
		// callbacks.
		postRequestWithToken(requestURL, hashMap, this);
	}

	@Override
	public void onSuccess(HttpRequest request) {
		BaseBean baseBean = request.fromJson3(BaseBean.class);
		// On success a toast is shown and the screen is left; any other reply is only passed to
		// checkLoginExpired.
		if (isResultTrue(request.getMessage())) {
			AppUtils.showToastMessage("反馈成功");
			onBackPressed();
		} else if (checkLoginExpired(request.getMessage())) {

		}
	}

	@Override
	public void onFailure(HttpRequest request) {
		// A failed request only shows the fail tip, and the typed text stays in the fields for
		// another try.
		AppUtils.showFailTip(this);
	}

}
