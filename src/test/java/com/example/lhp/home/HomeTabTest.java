package com.example.lhp.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityAppointmentEdit;
import com.example.lhp.activity.ActivityWebViewShare;
import com.example.lhp.activity.MyMakeActivity;
import com.example.lhp.activity.WebViewActivity;
import com.example.lhp.bean.AppointmentEditInput;
import com.example.lhp.mzbanner.MZBannerView;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.share.ShareBoard;
import com.example.lhp.view.ToSubmitDialog;
import com.example.lhp.view.UpdateDialog2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;

import static com.example.lhp.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J05-J10: the home tab (FragmentBeautyNew) of MainActivity and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeShowsCardsBannersProjectsAndTheUnconfirmedDialog() throws Exception {
        MainActivity main = openMain(CLIENT).get();
        assertEquals("4张卡项", text(main, R.id.fragment_beauty_new_card_num));
        assertEquals("面部护理疗程，每次60-90分钟，有效期一年。", text(main, R.id.fragment_beauty_new_detailed));
        assertEquals("总剩余8次", text(row(main, "补水护理"), R.id.fragment_beauty_new_recycler_item_time));
        assertEquals("预约", text(row(main, "补水护理"), R.id.fragment_beauty_new_recycler_item_pre));
        assertEquals(2, pager(main, R.id.fragment_beauty_new_title_banner).getAdapter().getCount());
        RecyclerView grid = main.findViewById(R.id.fragment_beauty_new_title_sort_recycler);
        assertTrue(grid.getAdapter().getItemCount() > 1);
        // the home update check reaches MainActivity: 1.1.9 installed, 1.2.0 offered
        assertTrue(shown(UpdateDialog2.class) != null);
        // one reservation awaits confirmation: the dialog leads to MyMakeActivity tab 1
        ToSubmitDialog dialog = shown(ToSubmitDialog.class);
        assertEquals("1", ((TextView) dialog.findViewById(R.id.fragment_beauty_dailog_num)).getText().toString());
        dialog.findViewById(R.id.fragment_beauty_dailog_but).performClick();
        Intent next = nextStarted(main);
        assertEquals(MyMakeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void emptyAndFailedCardListsAndTheReturnReload() throws Exception {
        ActivityController<MainActivity> controller = openMain(NEW_CLIENT);
        MainActivity main = controller.get();
        TextView noCard = main.findViewById(R.id.fragment_beauty_no_card_tv);
        assertEquals("您还没有卡项哦，快去找美容师选购吧～", noCard.getText().toString());
        // coming back with the refresh flag set re-fetches the cards through MainActivity
        noCard.setText("");
        AppPrefs.putBoolean("refresh_fragment_one", true);
        controller.pause().resume();
        waitFor(() -> noCard.getText().length() > 0);
        assertFalse(AppPrefs.getBoolean("refresh_fragment_one"));
        // the server out of reach: pull to refresh shows the failure text
        backend.BackendServer.stop();
        try {
            ((SmartRefreshLayout) main.findViewById(R.id.fragment_beauty_refreshlayout)).autoRefresh();
            waitFor(() -> noCard.getText().toString().startsWith("数据加载失败"));
        } finally {
            backend.BackendServer.start();
        }
        assertEquals("我的卡项", text(main, R.id.fragment_beauty_new_card_num));
    }

    @Test
    public void cardTextsFollowTheCardState() throws Exception {
        MainActivity main = openMain(CLIENT).get();
        // card 1 in use: end date, the gift ticket waiting for activation
        assertTrue(cardText(main, 0).startsWith("有效日期至 "));
        assertEquals("请在" + cardText(main, 0).substring(6) + "前激活", text(row(main, "眼部护理"), R.id.fragment_beauty_new_recycler_item_count));
        assertEquals("激活", text(row(main, "眼部护理"), R.id.fragment_beauty_new_recycler_item_pre));
        // card 2 of unlimited time: a running intensive period and a periodic service
        selectCard(main, 1);
        assertEquals("不限时", cardText(main, 1));
        assertTrue(text(row(main, "洗剪吹"), R.id.fragment_beauty_new_recycler_item_count).startsWith("有效期:"));
        assertTrue(text(row(main, "头皮护理"), R.id.fragment_beauty_new_recycler_item_time).endsWith("前剩余2次,总剩余10次"));
        // card 3 not yet activated: its period starts 6 months of validity on first use
        selectCard(main, 2);
        assertEquals("未启用", cardText(main, 2));
        assertEquals("未启用，启用后6个月内有效", text(row(main, "精油开背"), R.id.fragment_beauty_new_recycler_item_count));
        // card 4 frozen: frozen date, every row frozen, its button does nothing
        selectCard(main, 3);
        assertTrue(cardText(main, 3).startsWith("冻结日期 "));
        View frozen = row(main, "纤体塑形").findViewById(R.id.fragment_beauty_new_recycler_item_pre);
        assertEquals("已冻结", ((TextView) frozen).getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        frozen.performClick();
        settle();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertNull(nextStarted(main));
    }

    @Test
    public void giftTicketIsActivatedAndTheCardsReload() throws Exception {
        MainActivity main = openMain(CLIENT).get();
        row(main, "眼部护理").findViewById(R.id.fragment_beauty_new_recycler_item_pre).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要立即激活吗？", ((TextView) dialog.findViewById(R.id.point)).getText().toString());
        confirm(dialog);
        waitFor(() -> "激活成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "已激活".equals(text(row(main, "眼部护理"), R.id.fragment_beauty_new_recycler_item_pre)));
        assertEquals("总剩余1次", text(row(main, "眼部护理"), R.id.fragment_beauty_new_recycler_item_time));
    }

    @Test
    public void bookingFromACardOpensTheNewReservationScreen() throws Exception {
        MainActivity main = openMain(CLIENT).get();
        selectCard(main, 2);
        row(main, "精油开背").findViewById(R.id.fragment_beauty_new_recycler_item_pre).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要立即预约吗？", ((TextView) dialog.findViewById(R.id.toast)).getText().toString());
        confirm(dialog);
        Intent next = nextStarted(main);
        assertEquals(ActivityAppointmentEdit.class.getName(), next.getComponent().getClassName());
        AppointmentEditInput input = (AppointmentEditInput) next.getSerializableExtra("appointmentEditInput");
        assertEquals(1, input.IsChangeAppointment);
        assertEquals("身体SPA疗程卡", input.setmealName);
        assertEquals("精油开背", input.serviceName);
        assertEquals(3, input.accountSetmealId);
        assertEquals(1, input.accountType);
        // a count service books at once, without a dialog
        selectCard(main, 0);
        Dialog before = ShadowDialog.getLatestDialog();
        row(main, "补水护理").findViewById(R.id.fragment_beauty_new_recycler_item_pre).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("补水护理", ((AppointmentEditInput) nextStarted(main).getSerializableExtra("appointmentEditInput")).serviceName);
    }

    @Test
    public void bannerOpensThePromotionPageAndDownloadsItsShareImage() throws Exception {
        ActivityWebViewShare page = openPromotion();
        assertEquals("春季焕肤节", text(page, R.id.tv_actionbar_info_title));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl().endsWith("/web/activity/1.html?isInApp=1"));
        File image = new File(Environment.getExternalStorageDirectory(), "okHttp_download/jsharePath.png");
        waitFor(image::isFile);
        assertTrue(image.length() > 0);
        // a link to another site opens in the browser, away from the page's share interface
        WebView view = (WebView) page.findViewById(R.id.mWebView);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://elsewhere.example/");
        assertEquals(Intent.ACTION_VIEW, nextStarted(page).getAction());
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("/web/activity/1.html?isInApp=1"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, backend.BackendServer.BASE_URL + "/web/activity/2.html");
        assertEquals(backend.BackendServer.BASE_URL + "/web/activity/2.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void promotionIsSharedToWechatMoments() throws Exception {
        ActivityWebViewShare page = openPromotion();
        ShareBoard board = (ShareBoard) shadowOf((WebView) page.findViewById(R.id.mWebView)).getJavascriptInterface("share");
        board.shareMessage();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);   // the screen's width
        dialog.findViewById(R.id.custom_share_board_wxcircle).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals("WechatMoments", JShareInterface.getLastSharePlatform());
        ShareParams params = JShareInterface.getLastShareParams();
        assertEquals("春季焕肤节", params.getTitle());
        assertTrue(params.getUrl(), params.getUrl().endsWith("/web/share/1.html?customerId=42&storeId=7&activityId=1"));
    }

    @Test
    public void projectGridOpensTheProjectPageOrSaysComingSoon() throws Exception {
        MainActivity main = openMain(CLIENT).get();
        RecyclerView grid = main.findViewById(R.id.fragment_beauty_new_title_sort_recycler);
        grid.getChildAt(0).performClick();
        Intent next = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity web = start(WebViewActivity.class, next);
        assertEquals(next.getStringExtra("projectName"), text(web, R.id.tv_actionbar_info_title));
        assertEquals("http://api.salon.example:8083/" + next.getStringExtra("projectUrl"),
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // the page's links call in on the WebView's bridge thread: one with no page, then back
        for (String type : new String[]{"", "1"}) {
            Thread bridge = new Thread(() -> web.EnjoyBeautyProjectDetail("", "", type));
            bridge.start();
            bridge.join();
            settle();
        }
        assertEquals("敬请期待!", text(ShadowToast.getLatestToast().getView(), R.id.message));
        assertTrue(web.isFinishing());
        // the last project has no page yet
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        assertNull(nextStarted(main));
        assertEquals("敬请期待!", text(ShadowToast.getLatestToast().getView(), R.id.message));
    }

    // ---- steps ----

    /** Signs in and starts MainActivity; waits for the home tab's card list. */
    @Test
    public void leavingBeforeTheHomeRepliesArriveBreaksNothing() throws Exception {
        signIn(CLIENT);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        backend.BackendServer.stop();
        // a server that takes the requests and answers none of them until the screen is gone
        try (ServerSocket silent = new ServerSocket(backend.BackendServer.PORT, 50, InetAddress.getByName(backend.BackendServer.HOST))) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        } finally {
            Thread.sleep(1000);
            settle();
            Thread.setDefaultUncaughtExceptionHandler(before);
            backend.BackendServer.start();
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    static ActivityController<MainActivity> openMain(String phone) throws Exception {
        signIn(phone);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView noCard = controller.get().findViewById(R.id.fragment_beauty_no_card_tv);
        TextView cards = controller.get().findViewById(R.id.fragment_beauty_new_card_num);
        waitFor(() -> cards.getText().toString().endsWith("张卡项") || noCard.isShown());
        settle();
        return controller;
    }

    private ActivityWebViewShare openPromotion() throws Exception {
        MainActivity main = openMain(CLIENT).get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((MZBannerView) main.findViewById(R.id.fragment_beauty_new_title_banner)).pause();   // no turn to the next page mid-tap
        ViewPager banner = pager(main, R.id.fragment_beauty_new_title_banner);
        banner.setCurrentItem(0, false);
        settle();
        pageAt(banner, 0).findViewById(R.id.fragment_beauty_new_item_img).performClick();
        Intent next = nextStarted(main);
        assertEquals(ActivityWebViewShare.class.getName(), next.getComponent().getClassName());
        return start(ActivityWebViewShare.class, next);
    }

    private static ViewPager pager(MainActivity main, int bannerId) {
        return (ViewPager) ((ViewGroup) main.findViewById(bannerId)).getChildAt(0);
    }

    /** The page of the pager showing the given position. */
    private static View pageAt(ViewPager pager, int position) {
        assertEquals(position, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + position);
    }

    private static void selectCard(MainActivity main, int index) {
        pager(main, R.id.fragment_beauty_new_banner).setCurrentItem(index, false);
        settle();
    }

    /** The validity text on the card carousel's page for that card. */
    private static String cardText(MainActivity main, int index) {
        return text(pageAt(pager(main, R.id.fragment_beauty_new_banner), index), R.id.fragment_beauty_new_banner_time);
    }

    /** The service row of the selected card with that name. */
    private static View row(MainActivity main, String serviceName) {
        RecyclerView list = main.findViewById(R.id.fragment_beauty_new_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (serviceName.equals(text(list.getChildAt(i), R.id.fragment_beauty_new_recycler_item_name))) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + serviceName);
    }

    private static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return (T) d;
        }
        return null;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
