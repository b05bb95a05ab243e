package com.example.lhp.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lhp.activity.ActivityPersonInfo;
import com.example.lhp.user.ClientInfoStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.example.lhp.TestSupport.*;

/** What the profile tests share: opening my info, finding texts, dragging wheels, asking the backend. */
final class Profile {

    /** Client 44, whose profile the change tests edit (client 42's nickname and the like are read by other tests). */
    static final String EDITED = "13700000000";

    private Profile() {
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Signs in and opens my info as the "我的" tab's avatar block does, once it has loaded. */
    static ActivityPersonInfo open(String phone) throws Exception {
        signIn(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPersonInfo.class).putExtra("IsFromMy", "1");
        ActivityPersonInfo info = start(ActivityPersonInfo.class, intent);
        waitFor(() -> text(info, com.example.lhp.R.id.tv_person_info_phone_number).equals(phone));
        return info;
    }

    /** Waits, as a person does, until the loading dialog of the screen's requests has gone. */
    static void loaded(ActivityPersonInfo info) {
        waitFor(() -> !info.getLoadingDialog().isShowing());
    }

    /** The view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Lays a list out tall enough for all its rows (and the grids inside them) and returns it. */
    static View laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the view showing the text (e.g. an item of a dialog), or the row around it that takes the click. */
    static void tap(View root, String text) {
        ShadowLooper.idleMainLooper();
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger drag on a wheel: down, one move by dy pixels (negative = up), up. */
    static void drag(View wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = 10, y = 200;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** What getUserDetail now returns for the signed-in client. */
    static String detail() throws Exception {
        String token = ClientInfoStore.getInstance().getClientInfo(RuntimeEnvironment.getApplication()).token;
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example:8083/meirong/mymsg/getUserDetail").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("token=" + token).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
