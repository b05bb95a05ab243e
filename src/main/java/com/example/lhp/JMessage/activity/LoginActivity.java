package com.example.lhp.JMessage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.lhp.activity.ActivityLogin;
import com.example.lhp.utils.AppUtils;

/**
 * 极光IM账号被登出（密码在其他设备修改等）时进入的登录界面：转到应用的登录界面 ActivityLogin
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.startActivityWithAnim(this, new Intent(this, ActivityLogin.class));
        finish();
    }
}
