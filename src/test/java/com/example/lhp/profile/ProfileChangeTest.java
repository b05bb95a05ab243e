package com.example.lhp.profile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.lhp.R;
import com.example.lhp.activity.ActivityChangeNiceName;
import com.example.lhp.activity.ActivityClientInfoChangeRemark;
import com.example.lhp.activity.ActivityPersonInfo;
import com.example.lhp.activity.MyBeautyPrefrenceActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import cn.jpush.im.android.api.JMessageClient;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.profile.Profile.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J29-J34: changes made from my info show on the reloaded info and in the backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileChangeTest {

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // as the start runs the app: real image decoding
    public void avatarFromTheGalleryIsUploadedAndBecomesMyAvatar() throws Exception {
        ActivityPersonInfo info = open(NEW_CLIENT);   // client 44 keeps no avatar: the "我的" tab tests show its initial
        click(info, R.id.rl_person_info_headview);
        tap(dialog(), "从手机相册选择");
        assertEquals(188, PictureSelector.getPendingRequest(info).getRequestCode());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        shadowOf(info).callOnActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        waitForToast(info.getString(R.string.headview_change_ok));
        assertTrue(detail().contains("\"avatar\":\"http://api.example:8083/file/"));
        assertTrue(JMessageClient.getMyInfo().getAvatarFile().isFile());
    }

    @Test
    public void nicknameChangesHereAndInTheIm() throws Exception {
        ActivityPersonInfo info = open(EDITED);
        click(info, R.id.rl_person_info_nice_name);
        ShadowActivity.IntentForResult opened = shadowOf(info).getNextStartedActivityForResult();
        ActivityChangeNiceName nick = start(ActivityChangeNiceName.class, opened.intent);
        EditText input = (EditText) nick.findViewById(R.id.et_change_nice_name_input);
        input.setText("");
        click(nick, R.id.tv_actionbar_info_confirm);
        assertEquals(nick.getString(R.string.please_input_nice_name), ShadowToast.getTextOfLatestToast());
        input.setText("小周");
        Thread.sleep(2100);
        click(nick, R.id.tv_actionbar_info_confirm);
        waitFor(nick::isFinishing);
        waitFor(() -> "小周".equals(JMessageClient.getMyInfo().getNickname()));
        shadowOf(info).receiveResult(opened.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        waitFor(() -> text(info, R.id.tv_person_info_nice_name).equals("小周"));
        assertTrue(detail().contains("\"nick\":\"小周\""));
    }

    @Test
    public void sexHeightWeightWeddingDayAndRegionChangeThroughTheirPickers() throws Exception {
        ActivityPersonInfo info = open(EDITED);
        click(info, R.id.rl_person_info_sex);
        tap(dialog(), "男");
        loaded(info);
        click(info, R.id.rl_person_info_height);
        drag(dialog().findViewById(R.id.height_or_weight), -100000);   // up to the top of the range
        tap(dialog(), "确定");
        loaded(info);
        click(info, R.id.rl_person_info_weight);
        drag(dialog().findViewById(R.id.height_or_weight), 100000);   // down to the bottom
        tap(dialog(), "确定");
        loaded(info);
        click(info, R.id.rl_person_info_marital_status);
        tap(dialog(), "已婚");
        tap(dialog(), "确定");   // the date picker opens on today
        loaded(info);
        click(info, R.id.rl_person_info_often_compound_client);
        PopupWindow region = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        drag(region.getContentView().findViewById(R.id.wv_address_province), -100000);   // last province: 广东省
        drag(region.getContentView().findViewById(R.id.wv_address_city), -100000);   // its last city: 佛山市
        region.getContentView().findViewById(R.id.tv_myinfo_sure).performClick();
        loaded(info);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals("男", text(info, R.id.tv_person_info_sex));
        assertEquals("200cm", text(info, R.id.tv_person_info_height));
        assertEquals("30kg", text(info, R.id.tv_person_info_weight));
        assertEquals(today, text(info, R.id.tv_person_info_marital_status));
        assertEquals("广东省佛山市", text(info, R.id.tv_person_info_often_compound_client));
        String saved = detail();
        for (String field : new String[]{"\"sex\":\"m\"", "\"height\":200,", "\"weight\":30,", "\"weddingday\":\"" + today + "\"",
                "\"addressDefaultId\":440600,"})
            assertTrue(field, saved.contains(field));
    }

    @Test
    public void lunarBirthdayIsSavedAsItsSolarDateAndShownInLunar() throws Exception {
        ActivityPersonInfo info = open(EDITED);
        click(info, R.id.rl_person_info_birthday);
        tap(dialog(), "农历");
        ViewGroup calendar = (ViewGroup) dialog().findViewById(R.id.calendar_view);
        drag(calendar.getChildAt(2), -100000);   // last day of 1980's 四月 (the dialog opens on 1980-06-01)
        tap(dialog(), "确定");
        waitFor(() -> text(info, R.id.tv_person_info_birthday).equals("农历  1980年四月三十"));
        assertTrue(detail().contains("\"birthday\":\"1980-06-12\""));
        assertTrue(detail().contains("\"birthdayType\":\"1\""));
    }

    @Test
    public void beautyPreferencesAreTickedFromMineAndSaved() throws Exception {
        ActivityPersonInfo info = open(EDITED);
        for (String[] pick : new String[][]{{"补水保湿", "安静环境"}, {}}) {
            Thread.sleep(2100);
            click(info, R.id.rl_person_info_beauty_demand);
            ShadowActivity.IntentForResult opened = shadowOf(info).getNextStartedActivityForResult();
            MyBeautyPrefrenceActivity prefs = start(MyBeautyPrefrenceActivity.class, opened.intent);
            View list = prefs.findViewById(R.id.ac_prefect_recycler);
            waitFor(() -> withText(laidOut(list), "安静环境") != null);
            for (String name : pick) tap(laidOut(list), name);
            click(prefs, R.id.tv_actionbar_info_confirm);   // the second time nothing is touched: the ticks came from mine
            waitFor(prefs::isFinishing);
            shadowOf(info).receiveResult(opened.intent, shadowOf(prefs).getResultCode(), null);
            waitFor(() -> withText(info.findViewById(R.id.ac_personinfo_demand), "安静环境") != null);
            assertNotNull(withText(info.findViewById(R.id.ac_personinfo_demand), "补水保湿"));
            assertTrue(detail().contains("\"beautyPreferencesIds\":\"1,10\""));
        }
    }

    @Test
    public void remarkIsCheckedAndSaved() throws Exception {
        ActivityPersonInfo info = open(EDITED);
        click(info, R.id.rl_person_info_client_remark);
        ActivityClientInfoChangeRemark remark = start(ActivityClientInfoChangeRemark.class, nextStarted(info));
        click(remark, R.id.tv_actionbar_info_confirm);
        assertEquals(remark.getString(R.string.please_input_remark), ShadowToast.getTextOfLatestToast());
        ((EditText) remark.findViewById(R.id.et_change_clientinfo_remark)).setText("对酒精过敏");
        assertEquals("5/500", text(remark, R.id.tv_remark_length));
        Thread.sleep(2100);
        click(remark, R.id.tv_actionbar_info_confirm);
        waitForToast(remark.getString(R.string.add_remark_ok));
        assertTrue(remark.isFinishing());
        assertTrue(detail().contains("\"onlyMark\":\"对酒精过敏\""));
    }
}
