package com.example.lhp.screens;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.activity.ActivityChatList;
import com.example.lhp.activity.ActivityClientInfoBeautyHobby;
import com.example.lhp.activity.ActivityCoupons;
import com.example.lhp.activity.ActivityResetPassWord;
import com.example.lhp.activity.ActivityShoppingDetails;
import com.example.lhp.activity.ActivitySystemOrderInfo;
import com.example.lhp.utils.AppPrefs;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.jpush.im.android.api.JMessageClient;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.screens.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Screens nothing in the app starts, started by the host with the extras their code reads: account side. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private static final String OTHER = "13700000000";

    @Test
    public void resetPasswordChecksEachFieldInTurn() throws Exception {
        ActivityResetPassWord reset = start(ActivityResetPassWord.class);
        click(reset, R.id.tv_reset_makesure);
        assertEquals(reset.getString(R.string.have_no_phonenumber), ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_reset_phonenumber)).setText(OTHER);
        Thread.sleep(2100);
        click(reset, R.id.tv_reset_makesure);
        assertEquals(reset.getString(R.string.have_no_sms), ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_reset_sms)).setText("123456");
        Thread.sleep(2100);
        click(reset, R.id.tv_reset_makesure);
        assertEquals(reset.getString(R.string.have_no_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeResetsThePasswordAndAWrongCodeIsRefused() throws Exception {
        ActivityResetPassWord reset = start(ActivityResetPassWord.class);
        ((EditText) reset.findViewById(R.id.et_reset_phonenumber)).setText(OTHER);
        String before = smsCode(OTHER);
        click(reset, R.id.tv_reset_get_sms);
        waitFor(() -> smsCode(OTHER) != null && !smsCode(OTHER).equals(before));
        assertFalse(reset.findViewById(R.id.tv_reset_get_sms).isEnabled());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);   // the countdown ends: another code may be asked for
        assertTrue(reset.findViewById(R.id.tv_reset_get_sms).isEnabled());
        EditText code = (EditText) reset.findViewById(R.id.et_reset_sms);
        code.setText("000000".equals(smsCode(OTHER)) ? "111111" : "000000");
        ((EditText) reset.findViewById(R.id.et_reset_password)).setText("654321");
        click(reset, R.id.tv_reset_makesure);
        waitFor(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        code.setText(smsCode(OTHER));
        Thread.sleep(2100);
        click(reset, R.id.tv_reset_makesure);
        waitFor(reset::isFinishing);
        assertEquals(reset.getString(R.string.makesure_change_ok), ShadowToast.getTextOfLatestToast());
        String reply = post("http://api.example:8083/meirong/auth/signin", "mobile=" + OTHER + "&type=password&password=654321");
        assertTrue(reply, reply.startsWith("{\"result\":true"));
    }

    @Test
    public void systemMessagesListNewestFirstAndClearTheBadge() throws Exception {
        signIn(CLIENT);
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.setJpushClientNumber(3);
        ActivitySystemOrderInfo info = start(ActivitySystemOrderInfo.class);
        LRecyclerView list = (LRecyclerView) info.findViewById(R.id.pre_recycler);
        RecyclerView.Adapter messages = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        waitFor(() -> messages.getItemCount() >= 3);
        assertTrue(text(row(list, 1)).startsWith("预约提醒\n您预约的补水护理"));
        assertEquals(0, prefs.getJpushClientNumber());
    }

    @Test
    public void shoppingDetailsListTheClientsCosts() throws Exception {
        signIn(CLIENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShoppingDetails.class).putExtra("userId", "42");
        ActivityShoppingDetails details = start(ActivityShoppingDetails.class, intent);
        RecyclerView list = ((PullLoadMoreRecyclerView) details.findViewById(R.id.pullLoadMoreRecyclerView_infoList)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        String rows = "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows += text(row(list, i));
        assertTrue(rows, rows.contains("购买面部护理卡") && rows.contains("会员储值"));
    }

    @Test
    public void couponsListTheClientsCoupons() throws Exception {
        signIn(CLIENT);
        ActivityCoupons coupons = start(ActivityCoupons.class);
        RecyclerView list = ((PullLoadMoreRecyclerView) coupons.findViewById(R.id.pullLoadMoreRecyclerView_CouponsList)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(text(row(list, 0)).contains(coupons.getString(R.string.valid_time)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_item_adapter_coupons_time_type).getVisibility());
        ImageView expired = (ImageView) row(list, 3).findViewById(R.id.iv_item_adapter_coupons_time_type);
        assertEquals(R.drawable.time_failure, shadowOf(expired.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void beautyHobbyMustNotBeEmpty() {
        ActivityClientInfoBeautyHobby hobby = start(ActivityClientInfoBeautyHobby.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityClientInfoBeautyHobby.class).putExtra("userId", "42"));
        click(hobby, R.id.tv_actionbar_info_confirm);
        assertEquals(hobby.getString(R.string.please_input_beauty_hobby), ShadowToast.getTextOfLatestToast());
        ((EditText) hobby.findViewById(R.id.et_change_clientinfo_remark)).setText("喜欢精油");
        assertEquals("4/500", ((TextView) hobby.findViewById(R.id.tv_remark_length)).getText().toString());
    }

    @Test
    public void chatListShowsConversationsAndNewMessages() throws Exception {
        signIn(CLIENT);
        waitFor(() -> JMessageClient.getMyInfo() != null);
        JMessageClient.deliverMessage("staff_chatlist", "u" + CLIENT, "您好，明天见");
        ActivityChatList chats = start(ActivityChatList.class);
        ListView list = (ListView) chats.findViewById(R.id.lv_conv_list);
        assertTrue(rows(list).contains("您好，明天见"));
        JMessageClient.deliverMessage("staff_chatlist", "u" + CLIENT, "记得带卡");
        settle();
        assertTrue(rows(list).contains("记得带卡"));
        click(chats, R.id.iv_actionbar_info_back);
        assertTrue(chats.isFinishing());
    }

    /** Other tests leave conversations (pinned ones first) in the IM stand-in: look at every row. */
    private static String rows(ListView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) all.append(text(list.getAdapter().getView(i, null, list)));
        return all.toString();
    }
}
