package com.example.lhp.screens;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.example.lhp.R;
import com.example.lhp.activity.ActivityInfoList;
import com.example.lhp.activity.ActivityLogin;
import com.example.lhp.activity.ActivityWelcomeGuidePage;
import com.example.lhp.activity.BeautyTablayoutActivity;
import com.example.lhp.activity.TestViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.screens.Screens.*;
import static org.junit.Assert.*;

/** Screens nothing in the app starts and that show only what their own code makes. */
@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {

    @Test
    public void infoListStartsOnItsEmptyPanel() {
        ActivityInfoList info = start(ActivityInfoList.class);
        assertEquals(View.GONE, info.findViewById(R.id.pullLoadMoreRecyclerView_infoList).getVisibility());
        assertEquals(info.getString(R.string.have_no_want_to_search) + "|", text(info.findViewById(R.id.tv_infolist_have_no_date)));
    }

    @Test
    public void beautyTablayoutShowsTheStaffTimeGrid() {
        BeautyTablayoutActivity grid = start(BeautyTablayoutActivity.class);
        RecyclerView staff = (RecyclerView) grid.findViewById(R.id.ac_beauty_tab_teacher);
        RecyclerView times = (RecyclerView) grid.findViewById(R.id.ac_beauty_tab_one);
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.ac_beauty_tab_rc);
        assertEquals("8/30/8", staff.getAdapter().getItemCount() + "/" + times.getAdapter().getItemCount() + "/" + cells.getAdapter().getItemCount());
        assertEquals("美容师0|8:00|8:30|22:30|", text(row(staff, 0)) + text(row(times, 0)) + text(row(times, 1)) + text(row(times, 29)));
        assertEquals("工作|", text(row(cells, 0)).substring(0, 3));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void beautyTablayoutTimeColumnFollowsTheGrid() {
        BeautyTablayoutActivity grid = start(BeautyTablayoutActivity.class);
        View scroll = grid.findViewById(R.id.ac_beauty_tablayout_scroll);
        RecyclerView times = (RecyclerView) grid.findViewById(R.id.ac_beauty_tab_one);
        RecyclerView staff = (RecyclerView) grid.findViewById(R.id.ac_beauty_tab_teacher);
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.ac_beauty_tab_rc);
        drag(grid, scroll, 0, -250);
        assertTrue(scroll.getScrollY() > 100);
        assertEquals(scroll.getScrollY(), times.computeVerticalScrollOffset(), 20);
        drag(grid, times, 0, -150);
        assertEquals(times.computeVerticalScrollOffset(), scroll.getScrollY(), 20);
        drag(grid, scroll, -200, 0);
        assertTrue(cells.computeHorizontalScrollOffset() > 100);
        assertEquals(cells.computeHorizontalScrollOffset(), staff.computeHorizontalScrollOffset());
    }

    /** A finger drag through the window, from the middle of view, in steps of 10px. */
    private static void drag(Activity activity, View view, int dx, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = Math.max(Math.abs(dx), Math.abs(dy)) / 10;
        for (int i = 1; i <= steps; i++)
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * steps + 500, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void testViewPagerOpensOnItsFourthPage() {
        TestViewPagerActivity test = start(TestViewPagerActivity.class);
        ViewPager pager = (ViewPager) test.findViewById(R.id.pager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(0.9f, pager.getAdapter().getPageWidth(3), 0f);
    }

    @Test
    public void welcomeGuideLastPageGoesToLogin() {
        ActivityWelcomeGuidePage guide = start(ActivityWelcomeGuidePage.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_welcome);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        settle();
        View last = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        ShadowLooper.idleMainLooper();
        last.findViewById(R.id.rl_pricture).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityLogin.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
