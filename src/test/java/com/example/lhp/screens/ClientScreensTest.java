package com.example.lhp.screens;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.activity.ActivityAppointmentEdit;
import com.example.lhp.activity.ActivityAppointmentSuccess;
import com.example.lhp.activity.ActivityChooseClient;
import com.example.lhp.activity.ActivityHelpClientAppointment;
import com.example.lhp.activity.MyPreActivity;
import com.example.lhp.bean.AppointmentEditInput;
import com.example.lhp.fragment.MyPreFragment;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.screens.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Screens nothing in the app starts, started by the host: choosing a client, booking for one, the older reservation list. */
@RunWith(RobolectricTestRunner.class)
public class ClientScreensTest {

    @Test
    public void chooseClientSearchesAndReturnsTheChosenClient() throws Exception {
        signIn(CLIENT);
        ActivityChooseClient choose = start(ActivityChooseClient.class);
        RecyclerView list = (RecyclerView) choose.findViewById(R.id.pullLoadMoreRecyclerView_choose_client);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("L||李新客|13900000000|", text(row(list, 0)) + text(row(list, 1)));
        View bar = choose.findViewById(R.id.sideBar);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 25.5f / 27, 0));
        assertEquals("Z", ((TextView) choose.findViewById(R.id.tv_hint)).getText().toString());
        EditText search = (EditText) choose.findViewById(R.id.et_activity_choose_client_search);
        search.setText("周");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("周女士|13700000000|", text(row(list, 0)));
        search.setText("1380");
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals(ActivityChooseClient.RESULT_CLIENT_CHOSEN, shadowOf(choose).getResultCode());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("张晓美/13800000000/42", result.getStringExtra("client_name") + "/"
                + result.getStringExtra("client_phone") + "/" + result.getStringExtra("userid"));
        waitFor(choose::isFinishing);
    }

    @Test
    public void helpClientAppointmentOpensTheBookingForAService() throws Exception {
        signIn(CLIENT);
        ActivityHelpClientAppointment help = start(ActivityHelpClientAppointment.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityHelpClientAppointment.class).putExtra("userId", "42"));
        RecyclerView list = ((PullLoadMoreRecyclerView) help.findViewById(R.id.pullLoadMoreRecyclerView_help_client_appointment)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(text(row(list, 0)).contains("补水护理|面部护理卡|"));
        row(list, 0).performClick();
        Intent edit = nextStarted(help);
        assertEquals(ActivityAppointmentEdit.class.getName(), edit.getComponent().getClassName());
        AppointmentEditInput input = (AppointmentEditInput) edit.getSerializableExtra("appointmentEditInput");
        assertEquals("补水护理/42/10", input.serviceName + "/" + input.customerId + "/" + input.setmealId);
        ActivityAppointmentEdit book = start(ActivityAppointmentEdit.class, edit);   // its time comes with the business hours
        waitFor(() -> ((TextView) book.findViewById(R.id.tv_activity_appointment_edit_appointment_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        click(book, R.id.rl_appointment_edit_makesure);
        waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        assertEquals(ActivityAppointmentSuccess.class.getName(), nextStarted(book).getComponent().getClassName());
    }

    @Test
    public void myPreTabsCountAndListTheReservations() throws Exception {
        signIn(CLIENT);
        MyPreActivity pre = start(MyPreActivity.class);
        TabLayout tabs = (TabLayout) pre.findViewById(R.id.activity_pre_tab);
        waitFor(() -> tabs.getTabCount() == 4);
        String booked = tabs.getTabAt(0).getText().toString();
        assertTrue(booked, booked.matches("已预约\\d+") && tabs.getTabAt(3).getText().toString().startsWith("已取消"));
        MyPreFragment first = (MyPreFragment) pre.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> first.reserveList.size() > 0);
        assertEquals(booked.substring(3), String.valueOf(first.reserveList.size()));
        MyPreFragment second = (MyPreFragment) ((FragmentPagerAdapter) ((ViewPager) pre.findViewById(R.id.activity_pre_viewpager)).getAdapter()).getItem(1);
        tabs.getTabAt(1).select();
        waitFor(() -> second.reserveList.size() > 0);
        int shown = second.reserveList.get(0).getReserveId();
        tabs.getTabAt(0).select();
        // the first tab is pulled to refresh and the second chosen before the reply comes back
        first.onRefresh();
        tabs.getTabAt(1).select();
        settle();
        assertEquals(shown, second.reserveList.get(0).getReserveId());
    }
}
