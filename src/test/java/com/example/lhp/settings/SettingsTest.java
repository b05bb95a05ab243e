package com.example.lhp.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityChangePassWord;
import com.example.lhp.activity.ActivityFeedBack;
import com.example.lhp.activity.ActivityHelpAndFeedBack;
import com.example.lhp.activity.ActivityLogin;
import com.example.lhp.activity.ActivitySet;
import com.example.lhp.activity.ActivitySetAboutContent;
import com.example.lhp.activity.ActivitySetUseDirections;
import com.example.lhp.user.ClientInfo;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

import static com.example.lhp.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J37-J43: the rows of the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void permissionRowAsksTheHostForStorageAndCamera() throws Exception {
        ActivitySet set = settings();
        click(set, R.id.rl_activity_set_power);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("为了享受更贴心的服务，请您打开\n读写，拍照权限。", text(dialog.findViewById(R.id.toast)));
        dialog.findViewById(R.id.confirm).performClick();
        settle();
        ShadowActivity.PermissionsRequest request = shadowOf(set).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, request.requestedPermissions);
    }

    @Test
    public void usageGuideShowsFourPages() throws Exception {
        ActivitySetUseDirections guide = open(settings(), R.id.rl_activity_set_use, ActivitySetUseDirections.class);
        assertEquals("使用说明", text(guide.findViewById(R.id.tv_actionbar_info_title)));
        RecyclerView pages = (RecyclerView) guide.findViewById(R.id.ac_set_use_recycler);
        assertEquals(4, pages.getAdapter().getItemCount());
        ImageView first = pages.getChildAt(0).findViewById(R.id.ac_set_use_item_img);
        assertNull(first.getDrawable());   // nothing drawn over the guide picture, which shows at its size
        assertTrue(first.getHeight() > 0);
    }

    @Test
    public void feedbackIsSentWithTheSavedMobile() throws Exception {
        ActivityFeedBack feedback = open(settings(), R.id.rl_activity_set_feedback, ActivityFeedBack.class);
        click(feedback, R.id.tv_actionbar_info_confirm);
        assertEquals("请完善信息后提交", ShadowToast.getTextOfLatestToast());
        String message = "预约页面希望能显示美容师照片 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.activity_feed_back_content)).setText(message);
        Thread.sleep(2100);
        click(feedback, R.id.tv_actionbar_info_confirm);
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        List<String> log = Files.readAllLines(backend.BackendServer.logFile(), StandardCharsets.UTF_8);
        assertTrue(log.contains("[backend] feedback from " + CLIENT + ": " + message));
    }

    @Test
    public void aboutShowsTheInstalledVersion() throws Exception {
        ActivitySetAboutContent about = open(settings(), R.id.rl_activity_set_about, ActivitySetAboutContent.class);
        assertEquals("当前版本：1.1.9", text(about.findViewById(R.id.tv_activity_set_about_beautyVersion)));
    }

    @Test
    public void helpRowsDoNothingAndBackCloses() throws Exception {
        ActivityHelpAndFeedBack help = open(settings(), R.id.rl_activity_set_help_and_feedback, ActivityHelpAndFeedBack.class);
        assertEquals("帮助与反馈", text(help.findViewById(R.id.tv_actionbar_info_title)));
        click(help, R.id.rl_activity_help_feedback_common_problems);
        click(help, R.id.rl_activity_help_feedback_opinion_feedback);
        click(help, R.id.rl_activity_help_feedback_phone);
        assertNull(nextStarted(help));
        assertFalse(help.isFinishing());
        click(help, R.id.iv_actionbar_info_back);
        assertTrue(help.isFinishing());
    }

    @Test
    public void passwordIsChangedWhenTheBackendAcceptsTheOldOne() throws Exception {
        open(settings(), R.id.rl_activity_set_change_password, ActivityChangePassWord.class);
        ActivityChangePassWord screen = changePassword("123456", "654321", "654321");
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // the backend now holds the new password: the old one is refused
        screen = changePassword("123456", "111111", "111111");
        waitFor(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        waitFor(changePassword("654321", "123456", "123456")::isFinishing);
    }

    @Test
    public void passwordFieldsAreCheckedBeforeSending() throws Exception {
        signIn(CLIENT);
        changePassword("", "654321", "654321");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        changePassword("123456", "", "654321");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        changePassword("123456", "654321", "");
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        ActivityChangePassWord screen = changePassword("123456", "654321", "654322");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionButKeepsTheMobile() throws Exception {
        signIn(CLIENT);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_main_fragment_my);
        click(main, R.id.iv_fragment_my_set);
        ActivitySet set = start(ActivitySet.class, nextStarted(main));
        assertNotNull(JMessageClient.getMyInfo());
        click(set, R.id.rl_activity_set_loginout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出当前登录吗？", text(dialog.findViewById(R.id.toast)));
        dialog.findViewById(R.id.confirm).performClick();
        settle();

        assertEquals(ActivityLogin.class.getName(), nextStarted(set).getComponent().getClassName());
        assertTrue(set.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(AppPrefs.getShowBoolean("is_login"));
        assertNull(JMessageClient.getMyInfo());
        List<ShadowLog.LogItem> alias = ShadowLog.getLogsForTag("JPushManager");
        assertTrue(alias.get(alias.size() - 1).msg.endsWith("alias:null"));
        ClientInfo info = ClientInfoStore.getInstance().getClientInfo(RuntimeEnvironment.getApplication());
        assertEquals("", info.token);
        assertEquals(CLIENT, info.mobile);
    }

    /** Signs in and opens the settings screen. */
    private static ActivitySet settings() throws Exception {
        signIn(CLIENT);
        return start(ActivitySet.class);
    }

    /** Clicks a row and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, int row, Class<T> type) {
        click(from, row);
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** A fresh change-password screen with the three fields filled and 确定 clicked. */
    private static ActivityChangePassWord changePassword(String old, String password, String again) {
        ActivityChangePassWord screen = start(ActivityChangePassWord.class);
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_new_password_again)).setText(again);
        click(screen, R.id.rl_change_password_makesure);
        return screen;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
