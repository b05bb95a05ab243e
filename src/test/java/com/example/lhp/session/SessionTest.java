package com.example.lhp.session;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lhp.JMessage.activity.LoginActivity;
import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityFeedBack;
import com.example.lhp.activity.ActivityLogin;
import com.example.lhp.activity.ActivitySet;
import com.example.lhp.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.eventbus.EventBus;

import static com.example.lhp.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J46 and J47: a session the server no longer knows, and the IM account signed in elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /** Clicks "确定" on the re-login dialog and returns the screen the given activity opens. */
    static Intent confirmReLogin(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.again_login), ((TextView) dialog.findViewById(R.id.toast)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    @Test
    public void expiredTokenAsksToSignInAgain() throws Exception {
        signIn(CLIENT);
        RuntimeEnvironment.getApplication().getSharedPreferences("clientInfo", 0).edit().putString("token", "t-ended").commit();
        ActivitySet set = start(ActivitySet.class);
        click(set, R.id.rl_activity_set_feedback);
        ActivityFeedBack feedback = start(ActivityFeedBack.class, nextStarted(set));
        ((EditText) feedback.findViewById(R.id.activity_feed_back_content)).setText("预约提醒很好用");
        click(feedback, R.id.tv_actionbar_info_confirm);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AppPrefs.getShowBoolean("is_login"));
        assertEquals(ActivityLogin.class.getName(), confirmReLogin(feedback).getComponent().getClassName());
        assertTrue(feedback.isFinishing());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("clientInfo", 0).getString("token", ""));
    }

    @Test
    public void signInOnAnotherDeviceAsksToSignInAgain() throws Exception {
        signIn(CLIENT);
        ActivitySet set = start(ActivitySet.class);
        JMessageClient.loginOnOtherDevice("u" + CLIENT);
        settle();
        assertFalse(AppPrefs.getShowBoolean("is_login"));
        assertNull(JMessageClient.getMyInfo());
        assertEquals(ActivityLogin.class.getName(), confirmReLogin(set).getComponent().getClassName());
    }

    @Test
    public void passwordChangedOnAnotherDeviceEndsOnOneLoginScreen() throws Exception {
        signIn(CLIENT);
        MainActivity main = start(MainActivity.class);
        ActivitySet set = start(ActivitySet.class);
        EventBus.getDefault().post(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_password_change, JMessageClient.getMyInfo()));
        settle();
        assertTrue(main.isFinishing() && set.isFinishing());
        int logins = 0;
        for (Activity screen : new Activity[]{main, set}) {   // each open screen asks for the IM login screen
            Activity im = start(LoginActivity.class, nextStarted(screen));
            Intent next = nextStarted(im);
            if (next != null && next.getComponent().getClassName().equals(ActivityLogin.class.getName())) logins++;
            assertTrue(im.isFinishing());
        }
        assertEquals(1, logins);
        assertFalse(AppPrefs.getShowBoolean("is_login"));
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("clientInfo", 0).getString("token", ""));
    }
}
