package com.example.lhp.profile;

import android.content.Intent;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityLoginPerfectInfo;
import com.example.lhp.activity.ActivityLoginPerfectTime;
import com.example.lhp.activity.ActivityLoginPrefect;
import com.example.lhp.activity.ActivityPersonInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.profile.Profile.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J04: the first-login wizard (height and weight, birthday, preferences) and what it saves. */
@RunWith(RobolectricTestRunner.class)
public class WizardTest {

    /** Runs the wizard from its first page (the screen a first sign-in opens) to MainActivity. */
    private static void runWizard(boolean fill, String... tagNames) {
        ActivityLoginPrefect tags = openTags(fill);
        for (String name : tagNames) tap(laidOut(tags.findViewById(R.id.ac_login_prefect_recycler)), name);
        click(tags, R.id.ac_login_prefecet_next);
        waitFor(() -> shadowOf(tags).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(tags).getComponent().getClassName());
        assertTrue(tags.isFinishing());
    }

    /** Runs the first two pages, filled in or skipped; returns the preferences page once its tags are shown. */
    private static ActivityLoginPrefect openTags(boolean fill) {
        ActivityLoginPerfectInfo info = start(ActivityLoginPerfectInfo.class);
        if (fill) {
            drag(info.findViewById(R.id.ac_login_prefecet_info_wheel), -100000);   // up to the last: 200cm
            drag(info.findViewById(R.id.ac_login_prefecet_info_wheel_weight), 100000);   // down to the first: 30kg
        }
        click(info, fill ? R.id.ac_login_prefecet_next : R.id.ac_login_prefect_pass);
        ActivityLoginPerfectTime time = start(ActivityLoginPerfectTime.class, nextStarted(info));
        if (fill) {
            click(time, R.id.ac_login_prefect_time_rb_two);   // 农历
            click(time, R.id.ac_login_prefecet_next);
        } else {
            click(time, R.id.ac_login_prefect_pass);
        }
        ActivityLoginPrefect tags = start(ActivityLoginPrefect.class, nextStarted(time));
        waitFor(() -> withText(laidOut(tags.findViewById(R.id.ac_login_prefect_recycler)), "安静环境") != null);
        return tags;
    }

    @Test
    public void wizardSavesWhatWasPickedAndShowsItInMyInfo() throws Exception {
        signIn(NEW_CLIENT);   // lands on the wizard on the first sign-in of this backend run (SignInTest checks that)
        runWizard(true, "美白淡斑", "排毒养生");
        ActivityPersonInfo mine = start(ActivityPersonInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPersonInfo.class).putExtra("IsFromMy", "1"));
        waitFor(() -> text(mine, R.id.tv_person_info_height).equals("200cm"));
        assertEquals("30kg", text(mine, R.id.tv_person_info_weight));
        assertEquals("农历  1980年四月十九", text(mine, R.id.tv_person_info_birthday));
        assertNotNull(withText(mine.findViewById(R.id.ac_personinfo_demand), "美白淡斑"));
        assertNotNull(withText(mine.findViewById(R.id.ac_personinfo_demand), "排毒养生"));
    }

    @Test
    public void aSaveTheServerRefusesKeepsTheWizardOpen() throws Exception {
        signIn(NEW_CLIENT);
        ActivityLoginPrefect tags = openTags(false);
        RuntimeEnvironment.getApplication().getSharedPreferences("clientInfo", 0).edit()
                .putString("token", "expired").putString("clientId", "-5").commit();
        click(tags, R.id.ac_login_prefecet_next);
        settle();
        assertNull(nextStarted(tags));
        assertFalse(tags.isFinishing());
    }

    @Test
    public void skippingLeavesHeightWeightAndBirthdayAsTheyWere() throws Exception {
        signIn(NEW_CLIENT);
        String before = detail();
        runWizard(false);
        String after = detail();
        for (String field : new String[]{"\"height\":", "\"weight\":", "\"birthday\":", "\"birthdayType\":"}) {
            int i = before.indexOf(field), j = after.indexOf(field);
            assertEquals(before.substring(i, before.indexOf(',', i)), after.substring(j, after.indexOf(',', j)));
        }
    }
}
