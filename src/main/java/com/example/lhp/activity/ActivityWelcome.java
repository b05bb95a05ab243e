/*
 * Shows a welcome screen for half a second. It then opens the main screen if the saved is_login
 * flag is set, or the login screen otherwise, and finishes itself so Back does not return here.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.base.BaseActivity;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;

/**
 * description: 欢迎界面
 */
public class ActivityWelcome extends BaseActivity {

    /**
     * Created on the thread that builds the activity, so the delayed runnable runs there and
     * onDestroy can cancel it.
     */
    private final Handler handler = new Handler();


    @Override
    protected int getLayoutId() {
        return R.layout.welcome_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logInfo("tag", "tag:分辨率：" + getRealScreenSize());

        scheduleNavigation();
    }

    private void scheduleNavigation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent();
                if (AppPrefs.getShowBoolean("is_login")) {
                    mainIntent.setClass(ActivityWelcome.this, MainActivity.class);
                } else {
                    mainIntent.setClass(ActivityWelcome.this, ActivityLogin.class);
                }
                AppUtils.startActivityWithAnim(ActivityWelcome.this, mainIntent);
                ActivityWelcome.this.finish();
            }
        }, 500);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, so leaving before the 500 ms
        // delay ends stops the navigation from firing later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
