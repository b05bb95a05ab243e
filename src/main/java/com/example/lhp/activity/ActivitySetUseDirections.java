/*
 * Shows the usage guide as a scrolling list of the four guide images. onCreate adjusts the bar for
 * the status bar, sets the title, then attaches a vertical LinearLayoutManager and an
 * ActivitySetUseAdapter built over guideImages. OnClick handles only the back icon.
 */
package com.example.lhp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.ActivitySetUseAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;

/**
 * 使用说明
 */
public class ActivitySetUseDirections extends BaseSwipeBackActivity {


    @Bind(R.id.iv_actionbar_info_back) ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title) TextView tv_actionbar_title;
    @Bind(R.id.ll_action_bar_info) LinearLayout ll_action_bar_info;
    @Bind(R.id.ll_activity_set_about) LinearLayout ll_activity_set_about;

    @Bind(R.id.ac_set_use_recycler) RecyclerView ac_set_use_recycler;
    private ActivitySetUseAdapter adapter;

    /**
     * Image resource ids, handed to the adapter in this order.
     */
    private Integer[] guideImages = {R.drawable.welcome_guilde_1,R.drawable.welcome_guilde_2,R.drawable.welcome_guilde_3,R.drawable.welcome_guilde_4};

    @OnClick({R.id.iv_actionbar_info_back})
    public void OnClick(View v){

        // Repeated taps that the shared fast-click check flags are dropped.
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
        return R.layout.activity_set_use_directions;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //高度适配
        applyStatusBarPadding(ll_action_bar_info, this, ll_activity_set_about);
        //设置标题
        tv_actionbar_title.setText(getResources().getString(R.string.help_and_use));

        // A RecyclerView lays out no items without a layout manager; the default
        // LinearLayoutManager stacks items vertically.
        ac_set_use_recycler.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets the activity as context along with the image array.
        adapter = new ActivitySetUseAdapter(this,guideImages);
        ac_set_use_recycler.setAdapter(adapter);

    }
}
