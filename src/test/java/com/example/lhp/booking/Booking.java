package com.example.lhp.booking;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.view.DatePickerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.example.lhp.TestSupport.click;

/** What the booking tests share: the local clock, direct calls to the backend, list rows and the time picker's wheels. */
final class Booking {
    static final TimeZone ZONE = TimeZone.getDefault();
    /** The backend's seed day: its reservations are placed relative to it. */
    static final LocalDate T = LocalDate.now(ZONE.toZoneId());

    private Booking() {
    }

    /**
     * Sets the JVM's time zone so that the local clock, which the app and the backend both read, shows hh:mm on day T
     * (or on T-1 where T is out of a time zone's reach); returns that day.
     */
    static LocalDate clockAt(int h, int m) {
        long now = System.currentTimeMillis();
        now -= now % 60000;
        for (LocalDate day : new LocalDate[]{T, T.minusDays(1)}) {
            long offset = (day.atTime(h, m).toEpochSecond(ZoneOffset.UTC) * 1000 - now) / 1000;
            if (Math.abs(offset) <= 18 * 3600) {
                TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) offset)));
                return day;
            }
        }
        throw new AssertionError();
    }

    static void clockBack() {
        TimeZone.setDefault(ZONE);
    }

    /** POSTs to the backend with the signed-in token, as the app does; returns the reply text. */
    static String call(String path, String... keysAndValues) throws Exception {
        StringBuilder body = new StringBuilder("token=" + ClientInfoStore.getInstance().getClientInfo(RuntimeEnvironment.getApplication()).token);
        for (int i = 0; i < keysAndValues.length; i += 2)
            body.append('&').append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.salon.example:8083" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) reply.write(b, 0, n);
        }
        return reply.toString("UTF-8");
    }

    /** Books 补水护理 from card 1 with the given staff straight at the backend; returns the reservation id. */
    static String book(String time, int staffId) throws Exception {
        return field(call("/meirong/reserve/userReserve", "accountSetmealId", "1", "serviceId", "100", "serviceStaffId", "" + staffId,
                "reserveDateString", time, "storeId", "7", "remark", ""), "reserveId");
    }

    /** The reservation counts by status (1, 2, 3, 0 as the tabs show them). */
    static int[] counts() throws Exception {
        Matcher m = Pattern.compile("\"serviceCount\":(\\d+)").matcher(call("/meirong/usermsg/getServiceCount"));
        int[] n = new int[4];
        for (int i = 0; i < 4 && m.find(); i++) n[i] = Integer.parseInt(m.group(1));
        return n;
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    /** The row of a list whose texts include the given one, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    private static boolean has(View v, String text) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The date wheel's entry for a day, e.g. "2026-12-20周日". */
    static String dateEntry(LocalDate day) {
        return day + "周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1);
    }

    private static long lastPick;

    /** Opens the edit screen's time picker (the app lets a view through once per 2 s), turns its wheels and confirms. */
    static Dialog pickTime(Activity edit, LocalDate day, String time) throws InterruptedException {
        Thread.sleep(Math.max(0, lastPick + 2100 - System.currentTimeMillis()));
        lastPick = System.currentTimeMillis();
        click(edit, R.id.rl_activity_appointment_edit_appointment_time);
        Dialog picker = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.year_pv) != null) picker = d;
        turn(picker, R.id.year_pv, dateEntry(day));
        turn(picker, R.id.month_pv, time);
        picker.findViewById(R.id.tv_select).performClick();
        return picker;
    }

    /** A wheel scrolled to the entry: the finger lifts on it. */
    static void turn(Dialog picker, int wheel, String entry) {
        DatePickerView view = (DatePickerView) picker.findViewById(wheel);
        view.setSelected(entry);
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
