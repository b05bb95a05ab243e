package com.example.lhp.profile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityBeautyStaffHome;
import com.example.lhp.activity.ActivityPersonInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.profile.Profile.*;
import static org.junit.Assert.*;

/** J28 my personal info (and its retry panel), J35 my exclusive beautician. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    @Test
    public void myInfoOpensFromTheAvatarBlockOfTheMyTab() throws Exception {
        signIn(CLIENT);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_main_fragment_my);
        settle();
        click(main, R.id.fragment_my_img_rl);
        ActivityPersonInfo info = start(ActivityPersonInfo.class, nextStarted(main));
        waitFor(() -> text(info, R.id.tv_person_info_name).equals("张晓美"));
        assertEquals("晓美", text(info, R.id.tv_person_info_nice_name));
        assertEquals("女", text(info, R.id.tv_person_info_sex));
        assertEquals("阳历  1990-05-20", text(info, R.id.tv_person_info_birthday));
        assertEquals("165cm", text(info, R.id.tv_person_info_height));
        assertEquals("52kg", text(info, R.id.tv_person_info_weight));
        assertEquals("未婚", text(info, R.id.tv_person_info_marital_status));
        assertEquals("广东省深圳市", text(info, R.id.tv_person_info_often_compound_client));
        assertEquals("金卡会员", text(info, R.id.tv_perspn_info_duty));
        assertNotNull(withText(info.findViewById(R.id.ac_personinfo_demand), "补水保湿"));
        assertNotNull(withText(info.findViewById(R.id.ac_personinfo_demand), "肩颈放松"));
        assertEquals(View.GONE, info.findViewById(R.id.tv_actionbar_info_confirm).getVisibility());
    }

    @Test
    public void emptyValuesShowNotFilledInAndNoBeauticianSaysSo() throws Exception {
        ActivityPersonInfo info = open(NEW_CLIENT);
        assertEquals("未填写", text(info, R.id.tv_person_info_sex));
        assertEquals("未填写", text(info, R.id.tv_person_info_often_compound_client));
        assertEquals("", text(info, R.id.tv_person_info_nice_name));
        assertEquals("未填写", ((TextView) info.findViewById(R.id.tv_person_info_nice_name)).getHint().toString());
        click(info, R.id.rl_activity_person_info_responsibility_beauty);
        assertNotNull(withText(dialog(), info.getString(R.string.have_no_duty_beauty)));
        assertNull(nextStarted(info));
    }

    @Test
    public void exclusiveBeauticianOpensTheirPage() throws Exception {
        ActivityPersonInfo info = open(CLIENT);
        click(info, R.id.rl_activity_person_info_responsibility_beauty);
        ActivityBeautyStaffHome home = start(ActivityBeautyStaffHome.class, nextStarted(info));
        assertEquals("美容师编号：201", text(home, R.id.tv_activity_beauty_staff_home_id));
    }

    @Test
    public void failedLoadShowsTheRetryPanelAndRetryLoads() throws Exception {
        signIn(CLIENT);
        System.setProperty("http.proxyHost", "127.0.0.1");   // a proxy nobody answers on: the request fails
        System.setProperty("http.proxyPort", "9");
        ActivityPersonInfo info = start(ActivityPersonInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPersonInfo.class).putExtra("IsFromMy", "1"));
        try {
            waitFor(() -> info.findViewById(R.id.ll_have_no_date).getVisibility() == View.VISIBLE);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        assertEquals(info.getString(R.string.have_no_net_to_wait), text(info, R.id.tv_have_no_date));
        click(info, R.id.tv_restart_load);
        waitFor(() -> text(info, R.id.tv_person_info_name).equals("张晓美"));
        assertEquals(View.GONE, info.findViewById(R.id.ll_have_no_date).getVisibility());
    }
}
