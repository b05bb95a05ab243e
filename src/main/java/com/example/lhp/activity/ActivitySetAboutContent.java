/*
 * Shows a static about screen with a back button and the app's version line. onCreate pads the bar
 * for the status bar, sets the title and fills in the version text; OnClick handles only the back
 * icon.
 */
package com.example.lhp.activity;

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

/**
 * 关于页面
 */
public class ActivitySetAboutContent extends BaseSwipeBackActivity {


    @Bind(R.id.iv_actionbar_info_back) ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title) TextView tv_actionbar_title;
    @Bind(R.id.ll_action_bar_info) LinearLayout ll_action_bar_info;
    @Bind(R.id.ll_activity_set_about) LinearLayout ll_activity_set_about;
    @Bind(R.id.tv_activity_set_about_beautyVersion) TextView tv_activity_set_about_beautyVersion;


    @OnClick({R.id.iv_actionbar_info_back})
    public void OnClick(View v){

        // Taps that the shared fast-click check judges too quick are ignored.
        if (!MyApplication.getInstance().getLocalCache().isFastClick(v)) {
            switch (v.getId()){
                case R.id.iv_actionbar_info_back:
                    onBackPressed();
                    break;
            }


        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_about;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //高度适配
        applyStatusBarPadding(ll_action_bar_info, this, ll_activity_set_about);
        //设置标题
        tv_actionbar_title.setText(getResources().getString(R.string.about_us));
        // The beautyEnjoyVersion resource is used as a format pattern: the version name appears
        // only where the pattern has a placeholder such as %s, and String.format ignores extra
        // arguments.
        tv_activity_set_about_beautyVersion.setText(String.format(getResources().getString(R.string.beautyEnjoyVersion),getVersionName()));
    }

}
