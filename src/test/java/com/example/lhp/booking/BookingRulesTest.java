package com.example.lhp.booking;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityAppointmentContent;
import com.example.lhp.activity.ActivityAppointmentEdit;
import com.example.lhp.activity.MyMakeActivity;
import com.example.lhp.fragment.FragmentBeauty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.booking.Booking.*;
import static com.example.lhp.booking.BookingTest.bookingTab;
import static com.example.lhp.booking.BookingTest.staffPage;
import static org.junit.Assert.*;

/** The rules booking rests on: the start time, the staff offered, the time checks, and the empty and failure panels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class BookingRulesTest {

    @After
    public void realClock() {
        clockBack();
    }

    /** Taps the service on tab 1 and waits for the edit screen's start time. */
    static ActivityAppointmentEdit open(MainActivity main, RecyclerView list, String service) {
        row(list, service).performClick();
        ActivityAppointmentEdit edit = start(ActivityAppointmentEdit.class, nextStarted(main));
        waitFor(() -> !text(edit, R.id.tv_activity_appointment_edit_appointment_time).isEmpty());
        return edit;
    }

    static List<String> staff(ActivityAppointmentEdit edit) {
        List<String> names = new ArrayList<>();
        RecyclerView page = staffPage(edit);
        for (int i = 0; i < page.getChildCount(); i++)
            names.add(((TextView) page.getChildAt(i).findViewById(R.id.tv_item_pagerecyclerview_beautician_name)).getText().toString());
        return names;
    }

    @Test
    public void startTimeIsRoundedToTheNextHalfHourAndMovedIntoOpeningHours() throws Exception {
        signIn(CLIENT);
        MainActivity main = start(MainActivity.class);
        RecyclerView list = bookingTab(main);
        int[][] clock = {{10, 10}, {10, 40}, {7, 10}, {20, 20}, {20, 45}};
        String[] expected = {"0 10:30", "0 11:00", "0 09:00", "0 20:30", "1 09:00"};   // days after today, time
        for (int i = 0; i < clock.length; i++) {
            LocalDate day = clockAt(clock[i][0], clock[i][1]);
            String[] e = expected[i].split(" ");
            assertEquals(day.plusDays(Integer.parseInt(e[0])) + " " + e[1],
                    text(open(main, list, "补水护理"), R.id.tv_activity_appointment_edit_appointment_time));
        }
    }

    @Test
    public void threeFreeStaffAreOfferedWithThePreferredFirst() throws Exception {
        signIn(CLIENT);
        MainActivity main = start(MainActivity.class);
        RecyclerView list = bookingTab(main);
        ActivityAppointmentEdit beauty = open(main, list, "补水护理");
        pickTime(beauty, T.plusDays(4), "15:00");
        waitFor(() -> staff(beauty).equals(Arrays.asList("丽丽", "静静", "刘芳")));   // 4 free, my own beautician first
        assertEquals(1, ((ViewGroup) beauty.findViewById(R.id.ac_appointment_edit_dot_ll)).getChildCount());
        assertEquals("美容师", text(beauty, R.id.ac_appointment_edit_type_tv));
        pickTime(beauty, T.plusDays(1), "10:00");   // 丽丽 and 静静 are booked then
        waitFor(() -> staff(beauty).equals(Arrays.asList("刘芳", "敏敏")));

        ActivityAppointmentEdit hair = open(main, list, "洗剪吹");
        waitFor(() -> staffPage(hair) != null && staff(hair).equals(Arrays.asList("强哥", "周杰")));
        assertEquals("美发师", text(hair, R.id.ac_appointment_edit_type_tv));
    }

    @Test
    public void timesAreChecked() throws Exception {
        signIn(CLIENT);
        MainActivity main = start(MainActivity.class);
        RecyclerView list = bookingTab(main);
        row(list, "补水护理").performClick();
        backend.BackendServer.stop();   // the screen can't load: no time, no staff
        ActivityAppointmentEdit early = Robolectric.buildActivity(ActivityAppointmentEdit.class, nextStarted(main)).setup().get();
        waitFor(() -> early.findViewById(R.id.ll_have_no_date).isShown());
        click(early, R.id.rl_appointment_edit_makesure);
        assertTrue(ShadowToast.showedToast(early.getString(R.string.choose_appointment_time)));
        assertEquals(early.getString(R.string.choose_appointment_beauty), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(early));
        backend.BackendServer.start();
        signIn(CLIENT);

        LocalDate day = clockAt(20, 45);   // too late for today: the picker starts tomorrow
        ActivityAppointmentEdit edit = open(main, list, "补水护理");
        Dialog picker = pickTime(edit, day.plusDays(1), "20:30");   // 60 minutes would end after closing
        List<?> days = ReflectionHelpers.getField(picker.findViewById(R.id.year_pv), "dataList");
        assertEquals(dateEntry(day.plusDays(1)), days.get(0));
        assertEquals("不可用", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("请选择正确的预约时间！", ShadowToast.getTextOfLatestToast());
        assertEquals(day.plusDays(1) + " 09:00", text(edit, R.id.tv_activity_appointment_edit_appointment_time));

        day = clockAt(10, 10);
        picker = pickTime(edit, day, "09:30");   // already past
        assertEquals(dateEntry(day), ((List<?>) ReflectionHelpers.getField(picker.findViewById(R.id.year_pv), "dataList")).get(0));
        assertEquals("不可用", ((TextView) picker.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(picker.isShowing());
    }

    @Test
    public void emptyListsAndAnUnreachableServerShowTheirPanels() throws Exception {
        signIn(NEW_CLIENT);   // no cards, no reservations
        MainActivity newcomer = start(MainActivity.class);
        click(newcomer, R.id.ll_main_fragment_appointment);
        waitFor(() -> newcomer.findViewById(R.id.empty_view).isShown());
        assertEquals("没有可预约的项目哟～", text(newcomer, R.id.tv_choose_project_have_no_date));
        MyMakeActivity make = ReservationsTest.myReservations(0).get();
        waitFor(() -> ReservationsTest.page(make, 0).findViewById(R.id.empty_view).isShown());
        assertEquals("没有预约记录哟，快去预约变美吧～",
                ((TextView) ReservationsTest.page(make, 0).findViewById(R.id.tv_choose_project_have_no_date)).getText().toString());

        signIn(CLIENT);
        MainActivity main = start(MainActivity.class);
        RecyclerView list = bookingTab(main);
        View failed = beauty(main).findViewById(R.id.failed_view);
        backend.BackendServer.stop();
        try {
            ((com.github.jdsjlzx.recyclerview.LRecyclerView) list).refresh();
            waitFor(failed::isShown);
            assertFalse(list.isShown());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAppointmentContent.class)
                    .putExtra("reserveId", "1001").putExtra("serviceType", "1");
            ActivityAppointmentContent content = start(ActivityAppointmentContent.class, intent);
            waitFor(() -> content.findViewById(R.id.ll_have_no_date).isShown());
            assertEquals(content.getString(R.string.have_no_net_to_wait), text(content, R.id.tv_have_no_date));

            backend.BackendServer.start();
            signIn(CLIENT);
            click(content, R.id.tv_restart_load);
            waitFor(() -> text(content, R.id.tv_appointment_content_order_state).equals("已预约"));
            beauty(main).findViewById(R.id.tv_restart_load).performClick();
            waitFor(() -> list.isShown() && !failed.isShown() && row(list, "补水护理") != null);
        } finally {
            backend.BackendServer.start();
        }
    }

    static View beauty(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentBeauty) return f.getView();
        return null;
    }
}
