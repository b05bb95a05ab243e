// Stand-in for the JMessage IM SDK's LoginStateChangeEvent: this device's IM session ended from
// outside (user_logout = the account logged in on another device). Delivered by JMessageClient.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class LoginStateChangeEvent {

    public enum Reason {
        user_logout,
        user_password_change
    }

    private final Reason reason;
    private final UserInfo myInfo;

    public LoginStateChangeEvent(Reason reason, UserInfo myInfo) {
        this.reason = reason;
        this.myInfo = myInfo;
    }

    public Reason getReason() {
        return reason;
    }

    /**
     * The user whose session ended.
     */
    public UserInfo getMyInfo() {
        return myInfo;
    }
}
