package com.example.lhp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lhp.base.BaseActivity;
import com.example.lhp.R;

/**
 * 专属美容师主页，由个人信息页打开，传入美容师编号 serviceStaffId
 */
public class ActivityBeautyStaffHome extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beauty_staff_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String serviceStaffId = getIntent().getStringExtra("serviceStaffId");
        TextView tv_actionbar_title = (TextView) findViewById(R.id.tv_actionbar_info_title);
        TextView tv_activity_beauty_staff_home_id = (TextView) findViewById(R.id.tv_activity_beauty_staff_home_id);
        findViewById(R.id.iv_actionbar_info_back).setOnClickListener(this);
        dismissViews(findViewById(R.id.ll_action_bar_info), this, findViewById(R.id.ll_activity_beauty_staff_home));
        //设置标题
        tv_actionbar_title.setText("专属美容师");
        tv_activity_beauty_staff_home_id.setText("美容师编号：" + serviceStaffId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
        }
    }
}
