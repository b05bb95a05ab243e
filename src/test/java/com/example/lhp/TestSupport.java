package com.example.lhp;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.lhp.activity.ActivityLogin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the backend stand-in, waiting for replies, signing in through the login screen. */
public final class TestSupport {

    public static final String CLIENT = "13800000000";
    public static final String NEW_CLIENT = "13900000000";

    static {
        backend.BackendServer.start();
    }

    private TestSupport() {
    }

    /** Lets the main looper and the HTTP threads run until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                if (condition.call()) return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s");
    }

    /** Runs the main looper for a while, for replies the test expects to have no visible effect. */
    public static void settle() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The code the SMS gateway part of the backend wrote to its log for this phone. */
    public static String smsCode(String phone) throws Exception {
        List<String> lines = Files.readAllLines(backend.BackendServer.logFile(), StandardCharsets.UTF_8);
        Pattern pattern = Pattern.compile("^SMS to " + phone + ": code (\\d{6})$");
        String code = null;
        for (String line : lines) {
            Matcher m = pattern.matcher(line);
            if (m.matches()) code = m.group(1);
        }
        return code;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The next activity the given one started, or null. */
    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Signs in with phone and SMS code on the login screen; returns the intent of the screen it opens. */
    public static Intent signIn(String phone) throws Exception {
        ActivityLogin login = start(ActivityLogin.class);
        ((EditText) login.findViewById(R.id.et_login_phonenumber)).setText(phone);
        final String before = smsCode(phone);
        click(login, R.id.tv_login_get_sms);
        waitFor(() -> smsCode(phone) != null && !smsCode(phone).equals(before));
        ((EditText) login.findViewById(R.id.et_reset_sms)).setText(smsCode(phone));
        click(login, R.id.tv_login_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return nextStarted(login);
    }

    /**
     * ButterKnife lets one click through per main-looper turn (its flag is static, so it must be
     * re-armed before the test ends as well): the looper runs before and after. The app's own
     * filter lets the same view through once per 2 s of wall-clock time.
     */
    public static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
