package com.example.lhp.booking;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityAppointmentContent;
import com.example.lhp.activity.ActivityAppointmentEdit;
import com.example.lhp.activity.MyMakeActivity;
import com.example.lhp.bean.AppointmentEditInput;
import com.example.lhp.bean.CalendarEventBean;
import com.example.lhp.utils.CalendarUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.booking.Booking.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J14-J20: my reservations by status, confirming, details, editing, cancelling and booking again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ReservationsTest {

    @After
    public void realClock() {
        clockBack();
    }

    @AfterClass
    public static void seedAgain() {
        backend.BackendServer.stop();
        backend.BackendServer.start();
    }

    static ActivityController<MyMakeActivity> myReservations(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMakeActivity.class).putExtra("position", tab);
        ActivityController<MyMakeActivity> make = Robolectric.buildActivity(MyMakeActivity.class, intent).setup();
        waitFor(() -> tabs(make.get()).getTabCount() == 4);
        return make;
    }

    static TabLayout tabs(MyMakeActivity make) {
        return (TabLayout) make.findViewById(R.id.activity_pre_tab);
    }

    /** The page of one tab, and its list. */
    static View page(MyMakeActivity make, int tab) {
        ViewPager pager = (ViewPager) make.findViewById(R.id.activity_pre_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    static RecyclerView list(MyMakeActivity make, int tab) {
        return (RecyclerView) page(make, tab).findViewById(R.id.pre_recycler);
    }

    static String tab(MyMakeActivity make, int i) {
        return tabs(make).getTabAt(i).getText().toString();
    }

    /** Taps the row of a tab that shows the text and opens the details screen it asks for. */
    static ActivityAppointmentContent details(MyMakeActivity make, int tab, String text) {
        RecyclerView list = list(make, tab);
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
        ActivityAppointmentContent content = start(ActivityAppointmentContent.class, nextStarted(make));
        waitFor(() -> text(content, R.id.tv_appointment_content_order_number).startsWith("订单号："));
        return content;
    }

    /** The phone calendar with the event the app added when the reservation was booked. */
    static PhoneCalendar calendarWithEventOf(String reserveId, String start) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        PhoneCalendar calendar = PhoneCalendar.install();
        CalendarEventBean event = new CalendarEventBean();
        event.setTitle("您预约的补水护理项目");
        event.setStartTime(start);
        event.setOrderId(reserveId);
        CalendarUtils.addCalendarEvent(RuntimeEnvironment.getApplication(), event);
        assertEquals(1, calendar.table(CalendarContract.Events.CONTENT_URI).size());
        return calendar;
    }

    @Test
    public void reservationsAreListedByStatusWithCountsPagesAndRefresh() throws Exception {
        signIn(CLIENT);
        int[] n = counts();
        MyMakeActivity make = myReservations(0).get();
        assertEquals("已预约" + n[0], tab(make, 0));
        assertEquals("待确认" + n[1], tab(make, 1));
        assertEquals("确认完成" + n[2], tab(make, 2));
        assertEquals("已取消" + n[3], tab(make, 3));
        RecyclerView booked = list(make, 0);
        waitFor(() -> row(booked, T.plusDays(1) + " 10:00") != null);
        View tomorrow = row(booked, T.plusDays(1) + " 10:00");
        assertEquals("补水护理", ((TextView) tomorrow.findViewById(R.id.my_pre_list_item_name)).getText().toString());
        assertEquals("面部护理卡消耗一次", ((TextView) tomorrow.findViewById(R.id.my_pre_list_item_card)).getText().toString());
        assertEquals("美容师：王丽", ((TextView) tomorrow.findViewById(R.id.my_pre_list_item_teacher)).getText().toString());
        assertEquals(View.GONE, tomorrow.findViewById(R.id.my_pre_list_item_submit).getVisibility());

        book(T.plusDays(6) + " 16:00", 204);   // booked meanwhile elsewhere: a pull shows it
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) booked).refresh();
        waitFor(() -> row(booked, T.plusDays(6) + " 16:00") != null);

        ((ViewPager) make.findViewById(R.id.activity_pre_viewpager)).setCurrentItem(2);
        RecyclerView done = list(make, 2);
        waitFor(() -> done.getAdapter().getItemCount() > 10);
        done.scrollToPosition(done.getAdapter().getItemCount() - 1);   // to the end: the next page
        waitFor(() -> done.getAdapter().getItemCount() == n[2] + 2);
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void aNextPageThatFailsIsAskedForAgain() throws Exception {
        signIn(CLIENT);
        int[] n = counts();
        RecyclerView done = list(myReservations(2).get(), 2);
        waitFor(() -> done.getAdapter().getItemCount() > 10);
        SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("clientInfo", 0);
        String token = session.getString("token", "");
        session.edit().putString("token", "expired").commit();
        done.scrollToPosition(done.getAdapter().getItemCount() - 1);   // the next page is refused
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        session.edit().putString("token", token).commit();
        done.scrollToPosition(0);
        settle();
        done.scrollToPosition(done.getAdapter().getItemCount() - 1);
        waitFor(() -> done.getAdapter().getItemCount() == n[2] + 2);
    }

    @Test
    public void confirmingFromTheToConfirmListMovesItToDone() throws Exception {
        signIn(CLIENT);
        LocalDate day = clockAt(9, 40);
        String mine = book(day + " 10:00", 203);
        clockAt(11, 30);   // the service is over: it waits for my confirmation
        int[] n = counts();
        PhoneCalendar calendar = calendarWithEventOf(mine, day + " 10:00");
        MyMakeActivity make = myReservations(1).get();
        RecyclerView toConfirm = list(make, 1);
        waitFor(() -> row(toConfirm, day + " 10:00") != null);
        row(toConfirm, day + " 10:00").findViewById(R.id.my_pre_list_item_submit).performClick();
        waitFor(() -> tab(make, 2).equals("确认完成" + (n[2] + 1)));
        assertEquals("待确认" + (n[1] - 1), tab(make, 1));
        settle();
        assertNull(row(toConfirm, day + " 10:00"));
        assertNotNull(row(toConfirm, T.minusDays(1) + " 15:00"));
        assertTrue(calendar.table(CalendarContract.Events.CONTENT_URI).isEmpty());
        assertTrue(call("/meirong/reserve/getMyReservesPage", "reserveType", "3", "requestPage", "1").contains("\"reserveId\":" + mine + ","));
        MyMakeActivity done = myReservations(2).get();   // opened on tab 2, each tab's list lands on its own tab
        waitFor(() -> row(list(done, 2), day + " 10:00") != null);
        waitFor(() -> list(done, 2).getAdapter().getItemCount() == n[2] + 3);   // its next page too: a reply lands on the tab current when it arrives
        ((ViewPager) done.findViewById(R.id.activity_pre_viewpager)).setCurrentItem(1);
        waitFor(() -> row(list(done, 1), T.minusDays(1) + " 15:00") != null);
    }

    @Test
    public void detailsShowTheReservationAndCancellingMovesItToCancelled() throws Exception {
        signIn(CLIENT);
        String time = T.plusDays(5) + " 11:00";
        String mine = book(time, 204);
        PhoneCalendar calendar = calendarWithEventOf(mine, time);
        int[] n = counts();
        ActivityController<MyMakeActivity> list = myReservations(0);
        ActivityAppointmentContent content = details(list.get(), 0, time);
        assertEquals("已预约", text(content, R.id.tv_appointment_content_order_state));
        assertEquals("补水护理", text(content, R.id.tv_appointment_content_order_name));
        assertEquals("面部护理卡使用一次", text(content, R.id.tv_appointment_content_order_use_number));
        assertEquals(time, text(content, R.id.tv_appointment_content_appointment_time_content));
        assertEquals(T.plusDays(5) + " 12:00", text(content, R.id.tv_appointment_content_appointment_end_time_content));
        assertEquals("60分钟", text(content, R.id.tv_appointment_content_service_time_content));
        assertEquals("美容师", text(content, R.id.tv_appointment_content_beauty_type));
        assertEquals("敏敏", text(content, R.id.tv_appointment_content_beautician_name));
        assertEquals("张晓美", text(content, R.id.tv_appointment_content_service_client_name));
        assertEquals("晓美", text(content, R.id.tv_appointment_content_service_appointment_person_name));
        assertEquals("未填写", text(content, R.id.tv_appointment_content_remark_content));
        assertEquals(View.VISIBLE, content.findViewById(R.id.iv_actionbar_info_confirm).getVisibility());
        assertEquals("取消预约", text(content, R.id.tv_appointment_content_cancle_appointment));

        click(content, R.id.ll_appointment_content_cancle_appointment);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> text(content, R.id.tv_appointment_content_order_state).equals("已取消"));
        assertEquals(View.GONE, content.findViewById(R.id.ll_appointment_content_cancle_appointment).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.iv_actionbar_info_confirm).getVisibility());
        assertTrue(calendar.table(CalendarContract.Events.CONTENT_URI).isEmpty());
        list.pause().resume();   // back on the list: counts and lists reload
        MyMakeActivity make = list.get();
        waitFor(() -> tab(make, 3).equals("已取消" + (n[3] + 1)));
        assertEquals("已预约" + (n[0] - 1), tab(make, 0));
        waitFor(() -> row(list(make, 0), time) == null && row(list(make, 0), T.plusDays(1) + " 10:00") != null);
        ((ViewPager) make.findViewById(R.id.activity_pre_viewpager)).setCurrentItem(3);
        waitFor(() -> row(list(make, 3), time) != null);
    }

    @Test
    public void editingMovesTheReservationToTheNewTime() throws Exception {
        signIn(CLIENT);
        LocalDate day = clockAt(10, 10);
        book(day + " 11:00", 203);
        ActivityController<MyMakeActivity> list = myReservations(0);
        ActivityAppointmentContent content = details(list.get(), 0, day + " 11:00");
        click(content, R.id.iv_actionbar_info_confirm);
        Intent intent = nextStarted(content);
        assertEquals(2, ((AppointmentEditInput) intent.getSerializableExtra("appointmentEditInput")).IsChangeAppointment);
        ActivityAppointmentEdit edit = start(ActivityAppointmentEdit.class, intent);
        assertEquals("修改预约", text(edit, R.id.tv_actionbar_info_title));
        waitFor(() -> text(edit, R.id.tv_activity_appointment_edit_appointment_time).equals(day + " 11:00"));
        pickTime(edit, day, "14:00");
        waitFor(() -> text(edit, R.id.tv_activity_appointment_edit_appointment_time).equals(day + " 14:00"));

        clockAt(14, 0);   // the chosen time is no longer after now
        click(edit, R.id.rl_appointment_edit_makesure);
        assertEquals(edit.getString(R.string.choose_currect_appointment_time), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        clockAt(10, 10);
        Thread.sleep(2100);
        click(edit, R.id.rl_appointment_edit_makesure);
        waitFor(edit::isFinishing);
        String detail = call("/meirong/reserve/detailReserve", "reserveId", ((AppointmentEditInput) intent.getSerializableExtra("appointmentEditInput")).reserveId, "storeId", "7");
        assertEquals(day + " 14:00", field(detail, "reserveDateString"));
        list.pause().resume();   // back on the list, which reloads
        waitFor(() -> row(list(list.get(), 0), day + " 14:00") != null);
    }

    @Test
    public void awaitingHasNoFinishButtonAndACompletedOneBooksAgain() throws Exception {
        signIn(CLIENT);
        ActivityAppointmentContent awaiting = details(myReservations(1).get(), 1, T.minusDays(1) + " 15:00");
        assertEquals("待确认", text(awaiting, R.id.tv_appointment_content_order_state));
        assertEquals(View.GONE, awaiting.findViewById(R.id.ll_appointment_content_cancle_appointment).getVisibility());

        ActivityAppointmentContent completed = details(myReservations(2).get(), 2, T.minusDays(7) + " 10:00");
        assertEquals("已完成", text(completed, R.id.tv_appointment_content_order_state));
        assertEquals("再次预约", text(completed, R.id.tv_appointment_content_cancle_appointment));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(completed, R.id.ll_appointment_content_cancle_appointment);
        Intent again = nextStarted(completed);
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        main.newIntent(again);
        waitFor(() -> main.get().findViewById(R.id.pre_recycler) != null && row(main.get().findViewById(R.id.pre_recycler), "补水护理") != null);
        assertTrue(main.get().findViewById(R.id.pre_recycler).isShown());
    }
}
