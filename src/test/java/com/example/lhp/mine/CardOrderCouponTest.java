package com.example.lhp.mine;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.MyCardOrderActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.mine.MyTabTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J22-J24: 我的卡项, 我的订单 and 优惠券, each a MyCardOrderActivity opened from a tab-3 cell. */
@RunWith(RobolectricTestRunner.class)
public class CardOrderCouponTest {

    /** Opens the account cell (0 cards, 1 orders, 2 coupons) on tab 3 and the screen it starts. */
    static MyCardOrderActivity open(int cell) throws Exception {
        MainActivity main = openMyTab();
        Intent intent = tapCell(main, R.id.fragment_my_new_account_recycler, cell);
        return start(MyCardOrderActivity.class, intent);
    }

    /** The list of page i, once it shows rows (or its empty view). */
    static RecyclerView page(MyCardOrderActivity screen, int i) {
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.activity_pre_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        View root = screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_pre_viewpager + ":" + i).getView();
        RecyclerView list = root.findViewById(R.id.pre_recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 2 || root.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        settle();
        return list;
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    @Test
    public void cardItemsInProgressAndNotStarted() throws Exception {
        MyCardOrderActivity screen = open(0);
        assertEquals("我的卡项", ((TextView) screen.findViewById(R.id.tv_actionbar_info_title)).getText().toString());
        List<String> running = texts(page(screen, 0));
        assertTrue(running.toString(), running.containsAll(Arrays.asList(
                "面部护理卡", "有效日期至: " + day(305), "美发尊享年卡", "不限时", "纤体塑形卡", "冻结日期: " + day(-7))));
        assertFalse(running.contains("身体SPA疗程卡"));
        List<String> notStarted = texts(page(screen, 1));
        assertTrue(notStarted.toString(), notStarted.containsAll(Arrays.asList("身体SPA疗程卡", "未启用")));
        assertFalse(notStarted.contains("面部护理卡"));
    }

    @Test
    public void ordersPaidAndUnpaid() throws Exception {
        MyCardOrderActivity screen = open(1);
        RecyclerView paidList = page(screen, 0);
        assertEquals(3 + 2, paidList.getAdapter().getItemCount());
        List<String> paid = texts(paidList);
        String num = day(-20).replace("-", "");
        assertTrue(paid.toString(), paid.containsAll(Arrays.asList(
                screen.getString(R.string.order_number) + "DD" + num + "003", "玻尿酸补水面膜", "产品", "¥128.0", "¥168.0", "x2", "美发尊享年卡")));
        assertFalse(paid.contains("修护眼霜"));
        List<String> unpaid = texts(page(screen, 1));
        assertTrue(unpaid.toString(), unpaid.containsAll(Arrays.asList("修护眼霜", "¥268.0", "x1")));
        assertFalse(unpaid.contains("面部护理卡"));
        // the paid list is pulled to refresh and the unpaid tab chosen before the reply comes back
        ((LRecyclerView) page(screen, 0)).refresh();
        unpaid = texts(page(screen, 1));
        assertTrue(unpaid.toString(), unpaid.contains("修护眼霜") && !unpaid.contains("玻尿酸补水面膜"));
        assertTrue(texts(page(screen, 0)).contains("玻尿酸补水面膜"));
    }

    @Test
    public void couponsByStateWithUsedAndExpiredGreyed() throws Exception {
        MyCardOrderActivity screen = open(2);
        RecyclerView unused = page(screen, 0);
        List<String> shown = texts(unused);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("30", "满200可用", "满减券", "全场通用",
                "有效期：" + day(-10) + "至" + day(50), "限本店使用", "护理体验券", "无满减限制", "仅限面部护理项目")));
        TextView value = unused.findViewById(R.id.my_ticket_money_tv);
        assertEquals(Color.parseColor("#09c5ad"), value.getCurrentTextColor());
        for (int i = 0; i < unused.getChildCount(); i++) {   // 护理体验券 has no remark: no empty remark row
            TextView remark = unused.getChildAt(i).findViewById(R.id.my_ticket_action_content_tv);
            if (remark != null) assertEquals(remark.length() == 0 ? View.GONE : View.VISIBLE, remark.getVisibility());
        }

        RecyclerView used = page(screen, 1);
        assertTrue(texts(used).contains("新人礼券"));
        assertEquals(Color.parseColor("#bfc9cc"), ((TextView) used.findViewById(R.id.my_ticket_money_tv)).getCurrentTextColor());
        assertEquals(View.VISIBLE, used.findViewById(R.id.my_ticket_no_user_tag_img).getVisibility());
        assertEquals(R.drawable.used_icon, shadowOf(used.findViewById(R.id.my_ticket_no_user_tag_img).getBackground()).getCreatedFromResId());
        RecyclerView expired = page(screen, 2);
        assertTrue(texts(expired).toString(), texts(expired).containsAll(Arrays.asList("国庆特惠券", "生日券", "仅限生日当月")));
        assertEquals(R.drawable.out_date_icon, shadowOf(expired.findViewById(R.id.my_ticket_no_user_tag_img).getBackground()).getCreatedFromResId());
    }
}
