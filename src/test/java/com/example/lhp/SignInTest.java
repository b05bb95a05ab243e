package com.example.lhp;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lhp.activity.ActivityLogin;
import com.example.lhp.activity.ActivityLoginPerfectInfo;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.example.lhp.TestSupport.*;
import static org.junit.Assert.*;

/** J02 and J03: asking for an SMS code and signing in with it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void smsCodeStartsTheCountdownAndSignsIn() throws Exception {
        Intent next = signIn(CLIENT);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppPrefs.getShowBoolean("is_login"));
        assertEquals(CLIENT, ClientInfoStore.getInstance().getMobile(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void firstSignInGoesToTheWizard() throws Exception {
        backend.BackendServer.stop();   // back to the seed, where this phone has never signed in
        backend.BackendServer.start();
        Intent next = signIn(NEW_CLIENT);
        assertEquals(ActivityLoginPerfectInfo.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void phoneAndCodeAreChecked() throws Exception {
        ActivityLogin login = start(ActivityLogin.class);
        EditText phone = login.findViewById(R.id.et_login_phonenumber);
        click(login, R.id.tv_login_get_sms);
        assertEquals(login.getString(R.string.have_no_phonenumber), ShadowToast.getTextOfLatestToast());
        phone.setText("1380000");
        click(login, R.id.tv_login_login);
        assertEquals(login.getString(R.string.please_input_right_phone), ShadowToast.getTextOfLatestToast());
        phone.setText(CLIENT);
        Thread.sleep(2100);
        click(login, R.id.tv_login_login);
        assertEquals(login.getString(R.string.have_no_sms), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        ActivityLogin login = start(ActivityLogin.class);
        ((EditText) login.findViewById(R.id.et_login_phonenumber)).setText(CLIENT);
        click(login, R.id.tv_login_get_sms);
        TextView resend = login.findViewById(R.id.tv_login_get_sms);
        waitFor(() -> !resend.isEnabled());
        ((EditText) login.findViewById(R.id.et_reset_sms)).setText("000000".equals(smsCode(CLIENT)) ? "111111" : "000000");
        click(login, R.id.tv_login_login);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("验证码"));
        assertNull(nextStarted(login));
    }

    @Test
    public void resendStaysOpenWhenTheScreenComesBackAfterTheCountdown() throws Exception {
        ActivityController<ActivityLogin> controller = Robolectric.buildActivity(ActivityLogin.class).setup();
        ActivityLogin login = controller.get();
        ((EditText) login.findViewById(R.id.et_login_phonenumber)).setText(CLIENT);
        click(login, R.id.tv_login_get_sms);
        TextView resend = login.findViewById(R.id.tv_login_get_sms);
        waitFor(() -> !resend.isEnabled());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(resend.getText().toString(), resend.isEnabled());
    }
}
