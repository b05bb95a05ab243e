package com.example.lhp.session;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.activity.ActivityLogin;
import com.example.lhp.activity.ActivitySetAboutContent;
import com.example.lhp.fragment.BaseFragment;
import com.example.lhp.utils.AppPrefs;
import com.http.HttpHelper;
import com.http.HttpRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.lhp.TestSupport.*;
import static org.junit.Assert.*;

/** The checks on the raw reply text (characters 10-13 "true", 30-33 "0254") against the backend's real replies. */
@RunWith(RobolectricTestRunner.class)
public class ResultCheckTest {

    private static String post(String path, String... params) {
        HttpRequest.Builder b = HttpRequest.builder().setUrl("http://api.example:8083" + path).setRequestType(1);
        for (int i = 0; i < params.length; i += 2) b.addParam(params[i], params[i + 1]);
        return HttpHelper.getDefault(null).doSync(b.build()).getMessage();
    }

    private ActivitySetAboutContent about;
    private String ok, wrong, expired;

    @Before
    public void replies() {
        about = start(ActivitySetAboutContent.class);
        ok = post("/meirong/auth/sendSmsForLogin", "mobile", CLIENT);
        wrong = post("/meirong/auth/sendSmsForLogin", "mobile", "1380000");
        expired = post("/meirong/usermsg/saveCustomerFeedback", "token", "t-ended", "message", "hi");
        AppPrefs.setShowBoolean("is_login", true);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.toast)).getText().toString();
    }

    @Test
    public void activityChecks() {
        assertTrue(about.isResultTrue(ok));
        assertFalse(about.isResultTrue(wrong));
        assertFalse(about.isResultTrue(expired));
        assertFalse(about.checkLoginExpired(wrong));
        assertNull(dialogText());
        assertTrue(AppPrefs.getShowBoolean("is_login"));
        about.handleErrorCode("1001", "请输入正确的11位手机号码");
        assertEquals("请输入正确的11位手机号码", ShadowToast.getTextOfLatestToast());
        about.handleErrorCode("1001", "");
        assertEquals(about.getString(R.string.failed_no_message), ShadowToast.getTextOfLatestToast());
        assertFalse(about.checkLoginExpired(expired));
        assertEquals(about.getString(R.string.again_login), dialogText());
        assertFalse(AppPrefs.getShowBoolean("is_login"));
    }

    @Test
    public void fragmentChecks() {
        BaseFragment fragment = new BaseFragment();
        about.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        assertTrue(fragment.isResultSuccess(ok));
        assertFalse(fragment.isResultSuccess(expired));
        assertFalse(fragment.checkLoginExpired(wrong, about));
        assertTrue(AppPrefs.getShowBoolean("is_login"));
        fragment.handleResultCode("0291", "");
        assertNull(dialogText());
        fragment.handleResultCode("1001", "请输入正确的11位手机号码");
        assertEquals("请输入正确的11位手机号码", dialogText());
        assertFalse(fragment.checkLoginExpired(expired, about));
        assertEquals(about.getString(R.string.again_login), dialogText());
        assertFalse(AppPrefs.getShowBoolean("is_login"));
        fragment.handleResultCode("0254", "");
        Intent next = nextStarted(about);
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
