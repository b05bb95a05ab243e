package com.example.lhp.home;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.JMessage.activity.fragment.ConversationListFragment;
import com.example.lhp.activity.ActivityWelcome;
import com.example.lhp.fragment.FragmentBeauty;
import com.example.lhp.fragment.FragmentBeautyNew;
import com.example.lhp.fragment.FragmentMyNew;
import com.example.lhp.jpush.MyReceiver;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.guiderview.GuideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import static com.example.lhp.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J01 (rest), J44, J45, J48: MainActivity's tabs, the chat list, push notifications, badge and dot. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsAndMessagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signedInStartShowsTheTabsTheGuideOnceAndTurnsOnDoNotDisturb() throws Exception {
        signIn(CLIENT);
        JMessageClient.setNoDisturbGlobal(0, noCallback());
        ActivityWelcome welcome = start(ActivityWelcome.class);
        Intent next = nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        assertEquals(FragmentBeautyNew.class, visibleFragment(main));
        assertEquals(1, noDisturb());
        // the guide over the message tab, closed by tapping its text
        GuideView guide = guide(main);
        assertNotNull(guide);
        ((ViewGroup) guide).getChildAt(0).performClick();
        assertNull(guide(main));
        int[] tabs = {R.id.ll_main_fragment_appointment, R.id.ll_main_fragment_my, R.id.ll_main_fragment_message, R.id.ll_main_fragment_beauty};
        Class<?>[] shown = {FragmentBeauty.class, FragmentMyNew.class, ConversationListFragment.class, FragmentBeautyNew.class};
        int[] labels = {R.id.tv_main_fragment_appointment, R.id.tv_main_fragment_my, R.id.tv_main_fragment_message, R.id.tv_main_fragment_client};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            settle();
            assertEquals(shown[i], visibleFragment(main));
            assertEquals(ContextCompat.getColor(main, R.color.text_color_green), ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
        }
        // the next start shows no guide
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertNull(guide(again));
    }

    @Test
    public void chatListPutsPinnedFirstHidesFeedbackAndFollowsTheService() throws Exception {
        MainActivity main = HomeTabTest.openMain(CLIENT).get();
        String me = JMessageClient.getMyInfo().getUserName();
        for (Conversation c : JMessageClient.getConversationList()) JMessageClient.deleteSingleConversation(c.getTargetId(), "");
        deliver("s202", me, "周末有空位吗");
        deliver("s201", me, "明天十点见");
        deliver("s201", me, "记得带卡");
        deliver("feedback_Android", me, "反馈已收到");
        JMessageClient.getSingleConversation("s202", "").updateConversationExtra("1");
        click(main, R.id.ll_main_fragment_message);
        settle();
        ListView list = main.findViewById(R.id.lv_conv_list);
        assertEquals("s202 1 周末有空位吗|s201 2 记得带卡", rows(list));
        // a message arrives while the list is open; then the other device reads s201
        deliver("s203", me, "新客福利");
        assertEquals("s202 1 周末有空位吗|s203 1 新客福利|s201 2 记得带卡", rows(list));
        JMessageClient.readOnOtherDevice(me, "s201");
        ShadowLooper.idleMainLooper();
        assertEquals("s202 1 周末有空位吗|s203 1 新客福利|s201 - 记得带卡", rows(list));
        assertTrue(main.loadConversations());   // unread chats above the last, read one
    }

    @Test
    public void pushRaisesCountBadgeAndDotAndItsTapOpensTheMessageTab() throws Exception {
        ActivityController<MainActivity> controller = HomeTabTest.openMain(CLIENT);
        MainActivity main = controller.get();
        launcherTakesBadges();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        assertEquals(1, new AppPrefs(app).getJpushClientNumber());
        assertEquals(1, badge());
        assertEquals(View.VISIBLE, main.findViewById(R.id.vv_fragment_my_info_tag).getVisibility());
        push(JPushInterface.ACTION_NOTIFICATION_OPENED);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("tabPosition", 0));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        controller.newIntent(opened);
        settle();
        assertEquals(ConversationListFragment.class, visibleFragment(main));
    }

    @Test
    public void badgeAndDotAreKeptUpByPushesResumeTabAndOfflineMessages() throws Exception {
        ActivityController<MainActivity> controller = HomeTabTest.openMain(CLIENT);
        MainActivity main = controller.get();
        View dot = main.findViewById(R.id.vv_fragment_my_info_tag);
        launcherTakesBadges();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        assertEquals(2, badge());
        // back in the app: the badge goes, the count and the dot stay until the tab is opened
        controller.pause().resume();
        assertEquals(0, badge());
        assertEquals(View.VISIBLE, dot.getVisibility());
        click(main, R.id.ll_main_fragment_message);
        assertEquals(0, new AppPrefs(app).getJpushClientNumber());
        assertEquals(View.GONE, dot.getVisibility());
        // messages held while logged out light the dot on the next IM login, except feedback's
        String me = JMessageClient.getMyInfo().getUserName();
        String password = ClientInfoStore.getInstance().getClientInfo(app).jgPassword;
        JMessageClient.logout();
        deliver("feedback_Android", me, "反馈已收到");
        JMessageClient.login(me, password, noCallback());
        settle();
        assertEquals(View.GONE, dot.getVisibility());
        JMessageClient.logout();
        deliver("s201", me, "您的预约已确认");
        JMessageClient.login(me, password, noCallback());
        settle();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    // ---- steps ----

    /** JPush hands an intent to the app's receiver. */
    private void push(String action) {
        Intent intent = new Intent(action).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        new MyReceiver().onReceive(app, intent);
        ShadowLooper.idleMainLooper();
    }

    private static void deliver(String from, String to, String text) throws InterruptedException {
        JMessageClient.deliverMessage(from, to, text);
        ShadowLooper.idleMainLooper();
        // conversations are ordered by the time of their last message
        Thread.sleep(5);
    }

    /** A launcher that takes ShortcutBadger's badge broadcasts. */
    private void launcherTakesBadges() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.android.launcher3";
        launcher.activityInfo.name = "com.android.launcher3.BadgeReceiver";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
    }

    /** The count of the last badge broadcast to the launcher. */
    private int badge() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).hasExtra("badge_count")) return sent.get(i).getIntExtra("badge_count", -1);
        }
        return -1;
    }

    private int noDisturb() {
        final int[] value = {-1};
        JMessageClient.getNoDisturbGlobal(new IntegerCallback() {
            @Override
            public void gotResult(int code, String desc, Integer result) {
                value[0] = result;
            }
        });
        ShadowLooper.idleMainLooper();
        return value[0];
    }

    private static BasicCallback noCallback() {
        return new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
            }
        };
    }

    private static Class<?> visibleFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getClass();
        }
        return null;
    }

    private static GuideView guide(MainActivity main) {
        ViewGroup content = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof GuideView && ((TextView) ((ViewGroup) child).getChildAt(0)).getText().toString().startsWith("在这里查看您的消息")) {
                return (GuideView) child;
            }
        }
        return null;
    }

    /** The chat list as shown: "title unread(- = none) last text" per row. */
    private static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView unread = row.findViewById(R.id.tv_item_conv_unread);
            sb.append(i == 0 ? "" : "|").append(((TextView) row.findViewById(R.id.tv_item_conv_name)).getText())
                    .append(' ').append(unread.getVisibility() == View.VISIBLE ? unread.getText() : "-")
                    .append(' ').append(((TextView) row.findViewById(R.id.tv_item_conv_content)).getText());
        }
        return sb.toString();
    }
}
