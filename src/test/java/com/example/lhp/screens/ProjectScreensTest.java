package com.example.lhp.screens;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.activity.ActivityBeautyProject;
import com.example.lhp.activity.ActivityChooseProjectContent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.screens.Screens.*;
import static org.junit.Assert.*;

/** Screens nothing in the app starts, started by the host: beauty projects by category and a project's detail. */
@RunWith(RobolectricTestRunner.class)
public class ProjectScreensTest {

    @Test
    public void projectContentShowsTheServiceAndPagesItsPhotos() throws Exception {
        signIn(CLIENT);
        ActivityChooseProjectContent content = start(ActivityChooseProjectContent.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityChooseProjectContent.class).putExtra("PairId", "100"));
        TextView name = (TextView) content.findViewById(R.id.tv_activity_beauty_project_name);
        waitFor(() -> "补水护理".equals(name.getText().toString()));
        assertTrue(((TextView) content.findViewById(R.id.tv_beauty_project_introduce)).getText().toString().startsWith("深层补水"));
        ViewPager pager = (ViewPager) content.findViewById(R.id.vp_project_content);
        LinearLayout points = (LinearLayout) content.findViewById(R.id.ll_point);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertTrue(!points.getChildAt(0).isEnabled() && points.getChildAt(1).isEnabled());
    }

    @Test
    public void beautyProjectsByCategory() throws Exception {
        signIn(CLIENT);
        ActivityBeautyProject projects = start(ActivityBeautyProject.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityBeautyProject.class).putExtra("Beauty", "0").putExtra("beautyTitle", "美容项目"));
        RecyclerView types = (RecyclerView) projects.findViewById(R.id.RecyclerView_beauty_project_type);
        RecyclerView items = ((PullLoadMoreRecyclerView) projects.findViewById(R.id.pullLoadMoreRecyclerView_beauty_project)).getRecyclerView();
        waitFor(() -> items.getAdapter().getItemCount() == 3);
        assertEquals("面部护理|身体护理|美发护理|", text(row(types, 0)) + text(row(types, 1)) + text(row(types, 2)));
        assertEquals("补水护理|", text(row(items, 0)));
        row(types, 2).performClick();
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("洗剪吹|头皮护理|", text(row(items, 0)) + text(row(items, 1)));
        row(items, 1).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(text(notice.getWindow().getDecorView()).contains("敬请期待!"));
    }
}
