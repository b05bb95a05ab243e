package com.example.lhp.screens;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
