package com.example.lhp.booking;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityAppointmentEdit;
import com.example.lhp.activity.ActivityAppointmentSuccess;
import com.example.lhp.activity.MyMakeActivity;
import com.example.lhp.bean.AppointmentEditInput;
import com.example.lhp.utils.AppPrefs;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.booking.Booking.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J11-J13: the booking tab, a new reservation on ActivityAppointmentEdit and its confirmation screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class BookingTest {

    @AfterClass
    public static void seedAgain() {
        backend.BackendServer.stop();
        backend.BackendServer.start();
    }

    /** Signs in and opens tab 1; returns its list once the services show. */
    static RecyclerView bookingTab(MainActivity main) {
        click(main, R.id.ll_main_fragment_appointment);
        RecyclerView list = main.findViewById(R.id.pre_recycler);
        waitFor(() -> row(list, "纤体塑形") != null);
        return list;
    }

    /** Taps a service on tab 1 and opens the screen it asks for. */
    static ActivityAppointmentEdit book(MainActivity main, RecyclerView list, String service) {
        row(list, service).performClick();
        ActivityAppointmentEdit edit = start(ActivityAppointmentEdit.class, nextStarted(main));
        waitFor(() -> staffPage(edit) != null && staffPage(edit).getChildCount() > 0);
        return edit;
    }

    /** The first page of staff on the edit screen. */
    static RecyclerView staffPage(ActivityAppointmentEdit edit) {
        ViewPager pager = (ViewPager) edit.findViewById(R.id.ac_appoint_edit_vp);
        return pager.getChildCount() == 0 ? null : (RecyclerView) pager.getChildAt(0);
    }

    @Test
    public void tabOneListsTheServicesICanBook() throws Exception {
        signIn(CLIENT);
        MainActivity main = start(MainActivity.class);
        RecyclerView list = bookingTab(main);
        for (String name : new String[]{"补水护理", "深层清洁", "洗剪吹", "头皮护理", "肩颈SPA"}) assertNotNull(name, row(list, name));
        assertNull(row(list, "眼部护理"));   // a gift ticket not yet activated
        View frozen = row(list, "纤体塑形");
        assertEquals("截止时间：" + T.minusDays(7), ((TextView) frozen.findViewById(R.id.tv_item_activity_help_client_appointment_service_time)).getText().toString());
        frozen.performClick();
        Dialog stop = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.project_stop), ((TextView) stop.findViewById(R.id.toast)).getText().toString());
        assertNull(nextStarted(main));

        row(list, "洗剪吹").performClick();
        Intent next = nextStarted(main);
        assertEquals(ActivityAppointmentEdit.class.getName(), next.getComponent().getClassName());
        AppointmentEditInput input = (AppointmentEditInput) next.getSerializableExtra("appointmentEditInput");
        assertEquals(1, input.IsChangeAppointment);
        assertEquals("2", input.cardType);
        assertEquals("洗剪吹", input.serviceName);
        assertEquals(45, input.lengthServiceTime);
    }

    @Test
    public void aReservationMadeIsConfirmedAndListed() throws Exception {
        signIn(CLIENT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        PhoneCalendar calendar = PhoneCalendar.install();
        int booked = counts()[0];
        MainActivity main = start(MainActivity.class);
        ActivityAppointmentEdit edit = book(main, bookingTab(main), "补水护理");
        LocalDate day = T.plusDays(4);
        RecyclerView first = staffPage(edit);
        pickTime(edit, day, "15:00");
        waitFor(() -> staffPage(edit) != first && staffPage(edit).getChildCount() > 1);   // the staff free then
        assertEquals(day + " 15:00", text(edit, R.id.tv_activity_appointment_edit_appointment_time));
        staffPage(edit).getChildAt(1).performClick();   // 静静 instead of the preselected 丽丽
        ((EditText) edit.findViewById(R.id.editText)).setText("靠窗的房间");
        click(edit, R.id.rl_appointment_edit_makesure);
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);

        // the phone calendar gets the event with a reminder, remembered under the reservation id
        ContentValues event = calendar.table(CalendarContract.Events.CONTENT_URI).values().iterator().next();
        assertEquals(1, calendar.table(CalendarContract.Reminders.CONTENT_URI).size());
        assertEquals("您预约的补水护理项目将在15:00开始", event.getAsString(CalendarContract.Events.TITLE));
        long start = day.atTime(15, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(start, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(start + 3600000, (long) event.getAsLong(CalendarContract.Events.DTEND));
        String reserveId = AppPrefs.getReminders().get(AppPrefs.getReminders().size() - 1).getOrderId();

        ActivityAppointmentSuccess done = start(ActivityAppointmentSuccess.class, nextStarted(edit));
        assertEquals("补水护理", text(done, R.id.tv_appointment_success_service_name));
        assertEquals(day + " 15:00", text(done, R.id.tv_appointment_success_appointment_time));
        assertEquals("面部护理卡使用一次", text(done, R.id.tv_appointment_success_service_consumption_one));
        assertEquals("客户-张晓美", text(done, R.id.tv_appointment_success_client_name));
        assertEquals("美容师-静静", text(done, R.id.tv_appointment_success_beautician_name));
        String detail = call("/meirong/reserve/detailReserve", "reserveId", reserveId, "storeId", "7");
        assertEquals("陈静", field(detail, "serviceStaffName"));
        assertEquals("靠窗的房间", field(detail, "remark"));

        click(done, R.id.tv_appointment_success_record);   // 查看记录
        Intent records = nextStarted(done);
        assertEquals(0, records.getIntExtra("position", -1));
        assertTrue(done.isFinishing());
        assertTrue(AppPrefs.getShowBoolean("refresh_fragment_two"));
        MyMakeActivity make = start(MyMakeActivity.class, records);
        waitFor(() -> ReservationsTest.tabs(make).getTabCount() == 4 && row(ReservationsTest.list(make, 0), day + " 15:00") != null);
        assertEquals("已预约" + (booked + 1), ReservationsTest.tab(make, 0));
    }
}
