package com.example.lhp.utils;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.example.lhp.JMessage.utils.AvatarUtils;
import com.example.lhp.MainActivity;
import com.example.lhp.activity.ActivityLoginPerfectInfo;

/**
 * 登录极光IM
 */
public class JMessageLoginHelper {

    /**
     * 用后台登录返回的极光账号登录IM。成功后记下登录状态和账号（被踢下线后重新登录用），
     * 首次登录（firstLogin == 1）进入信息完善，其他进入主界面；firstLogin 为 -2 时只重新登录IM，不跳转。
     */
    public static void loginJMessage(final Activity activity, final String userName, final String password, final int firstLogin) {
        JMessageClient.login(userName, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                LogUtils.logInfo("tag", "tag:极光IM登录:" + responseCode + "," + responseMessage);
                if (responseCode == 0) {
                    AppPrefs.setShowBoolean("is_login", true);
                    AvatarUtils.setCachedUsername(userName);
                    AvatarUtils.setCachedPassword(password);
                    if (firstLogin == -2) {
                        return;
                    }
                    Intent intent;
                    if (firstLogin == 1) {
                        intent = new Intent(activity, ActivityLoginPerfectInfo.class);
                    } else {
                        intent = new Intent(activity, MainActivity.class);
                    }
                    AppUtils.startActivityWithAnim(activity, intent);
                    activity.finish();
                } else if (firstLogin != -2) {
                    AppUtils.showToastMessage("登录失败：" + responseMessage);
                }
            }
        });
    }
}
