package com.example.lhp.JMessage.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;

/**
 * 极光IM账号被登出（密码在其他设备修改等）时进入的登录界面：像 user_logout 一样结束会话，转到应用的登录界面 ActivityLogin。
 * Every open BaseActivity starts this screen: the first one ends the session, the others only close.
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppPrefs.getShowBoolean("is_login")) {
            AppUtils.logout(this);
        } else {
            finish();
        }
    }
}
