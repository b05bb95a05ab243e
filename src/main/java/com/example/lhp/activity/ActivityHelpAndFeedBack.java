/*
 * Shows the help and feedback screen with a titled action bar. Of the clicks bound to OnClick,
 * only the back icon has an action, which is leaving the screen; the three help rows fall through
 * to the default branch.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;

public class ActivityHelpAndFeedBack extends BaseSwipeBackActivity {
	@Bind(R.id.iv_actionbar_info_back)
	ImageView iv_actionbar_info_back;
	@Bind(R.id.tv_actionbar_info_title)
	TextView tv_actionbar_title;
	@Bind(R.id.ll_action_bar_info)
	LinearLayout ll_action_bar_info;
	@Bind(R.id.ll_activity_help_feedback)
	LinearLayout ll_activity_help_feedback;

	private Intent intent;

	@OnClick({ R.id.iv_actionbar_info_back,
			R.id.rl_activity_help_feedback_common_problems,
			R.id.rl_activity_help_feedback_opinion_feedback,
			R.id.rl_activity_help_feedback_phone })
	public void OnClick(View v) {
		// A repeat click reported by isFastDoubleClick is dropped before the switch.
		if(MyApplication.getInstance().getLocalCache().isFastDoubleClick(v)){
			return;
		}
		switch (v.getId()) {
		// Only the back icon has a case; the ids of the three help rows reach the default branch
		// and do nothing.
		case R.id.iv_actionbar_info_back:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_help_feedback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dismissViews(ll_action_bar_info, this, ll_activity_help_feedback);
		tv_actionbar_title.setText(getResources().getString(
				R.string.help_and_feedback));
	}

}
