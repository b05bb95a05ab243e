package com.example.lhp.profile;

import android.view.View;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.activity.ActivityLoginPerfectInfo;
import com.example.lhp.bean.LoginPrefectBean;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.choseaddress.AddressPickerPopup;
import com.example.lhp.view.HeightPicker;
import com.example.lhp.view.WeightPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.profile.Profile.*;
import static org.junit.Assert.*;

/** The rules the profile jobs rest on: lunar labels, picker ranges and defaults, region names from pc_code.json. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    @Test
    public void birthdayLabelConvertsLunarBirthdaysOnly() {
        assertEquals("农历  2024年正月初一", AppUtils.formatDateLabel("1", "2024-02-10"));
        assertEquals("农历  2023年闰二月初一", AppUtils.formatDateLabel("1", "2023-03-22"));
        assertEquals("农历  2023年腊月三十", AppUtils.formatDateLabel("1", "2024-02-09"));
        assertEquals("阳历  2024-02-10", AppUtils.formatDateLabel("2", "2024-02-10"));
        assertEquals("阳历  2024-02-10", AppUtils.formatDateLabel("", "2024-02-10"));
    }

    private static LoginPrefectBean next(ActivityLoginPerfectInfo page) {
        click(page, R.id.ac_login_prefecet_next);
        return (LoginPrefectBean) nextStarted(page).getSerializableExtra("bean");
    }

    @Test
    public void wizardWheelsStartAt165And50AndStopAtTheirEnds() throws Exception {
        ActivityLoginPerfectInfo page = start(ActivityLoginPerfectInfo.class);
        LoginPrefectBean picked = next(page);
        assertEquals("165", picked.getHeight());
        assertEquals("50", picked.getWeight());
        drag(page.findViewById(R.id.ac_login_prefecet_info_wheel), 100000);
        drag(page.findViewById(R.id.ac_login_prefecet_info_wheel_weight), -100000);
        Thread.sleep(2100);
        picked = next(page);
        assertEquals("150", picked.getHeight());
        assertEquals("130", picked.getWeight());
    }

    @Test
    public void heightAndWeightPickersOpenOnADefaultAndStayInRange() {
        ActivityLoginPerfectInfo context = start(ActivityLoginPerfectInfo.class);
        HeightPicker height = new HeightPicker(context, result -> { }, null, null);
        height.setLoop(false);
        height.show("未填写");
        TextView title = (TextView) dialog().findViewById(R.id.tv_title);
        assertEquals("160cm", title.getText().toString());
        drag(dialog().findViewById(R.id.height_or_weight), 100000);
        assertEquals("150cm", title.getText().toString());
        height.show("172cm");
        assertEquals("172cm", title.getText().toString());

        WeightPicker weight = new WeightPicker(context, result -> { }, null, null);
        weight.setLoop(false);
        weight.show("未填写");
        View wheel = dialog().findViewById(R.id.height_or_weight);
        assertEquals("45kg", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        drag(wheel, -100000);
        assertEquals("130kg", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void regionNamesComeFromTheCityCodesInPcCode() {
        AddressPickerPopup regions = new AddressPickerPopup(start(ActivityLoginPerfectInfo.class));
        assertEquals("北京市朝阳区", regions.getAddressByCode("110105"));
        assertEquals("广东省深圳市", regions.getAddressByCode("440300"));
        assertNull(regions.getAddressByCode("440305"));   // a district: the file lists cities only
    }
}
