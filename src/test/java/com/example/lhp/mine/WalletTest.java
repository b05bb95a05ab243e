package com.example.lhp.mine;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.activity.MoneyListDetailedActivity;
import com.example.lhp.activity.MyMoneyActivity;
import com.example.lhp.activity.StoreMoneyDetailedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.mine.MyTabTest.*;
import static org.junit.Assert.*;

/** J25-J27: the wallet (钱包 on tab 3), a balance's history and one consumption record. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    static MyMoneyActivity openWallet() throws Exception {
        return start(MyMoneyActivity.class, tapCell(openMyTab(), R.id.fragment_my_new_account_recycler, 3));
    }

    /** Taps a balance on the wallet and waits for the history it opens to show rows. */
    static MoneyListDetailedActivity openHistory(MyMoneyActivity wallet, int balance) {
        click(wallet, balance);
        MoneyListDetailedActivity history = start(MoneyListDetailedActivity.class, nextStarted(wallet));
        RecyclerView list = (RecyclerView) history.findViewById(R.id.money_list_detailed_recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        settle();
        return history;
    }

    @Test
    public void walletShowsBothBalances() throws Exception {
        MyMoneyActivity wallet = openWallet();
        TextView store = (TextView) wallet.findViewById(R.id.activity_my_money_store_tv);
        waitFor(() -> store.getText().toString().endsWith("1086.00"));
        assertEquals("¥1086.00", store.getText().toString());
        assertEquals("¥632.00", ((TextView) wallet.findViewById(R.id.activity_my_money_product_tv)).getText().toString());
        assertEquals("我的钱包", ((TextView) wallet.findViewById(R.id.tv_actionbar_info_title)).getText().toString());
    }

    @Test
    public void historyListsRecordsWithSignedAmounts() throws Exception {
        MoneyListDetailedActivity history = openHistory(openWallet(), R.id.my_money_store_tv);
        assertEquals("储值余额明细", ((TextView) history.findViewById(R.id.tv_actionbar_info_title)).getText().toString());
        RecyclerView list = (RecyclerView) history.findViewById(R.id.money_list_detailed_recycler);
        assertEquals(4 + 2, list.getAdapter().getItemCount());
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("购买产品", "-¥334.00", "购买美发尊享年卡", "-¥2000.00",
                "购买面部护理卡", "-¥1580.00", "会员储值", "+¥5000.00")));
        assertEquals(Color.parseColor("#2D393C"), amount(list, 1).getCurrentTextColor());
        assertEquals(Color.parseColor("#09C5AD"), amount(list, 4).getCurrentTextColor());
        // a money-added row opens nothing
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertNull(nextStarted(history));
    }

    static TextView amount(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.money_list_detailed_item_data);
    }

    @Test
    public void recordShowsItsLinesTotalsAndPaymentSplit() throws Exception {
        MoneyListDetailedActivity history = openHistory(openWallet(), R.id.my_money_store_tv);
        RecyclerView list = (RecyclerView) history.findViewById(R.id.money_list_detailed_recycler);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();   // 购买产品
        Intent intent = nextStarted(history);
        StoreMoneyDetailedActivity record = start(StoreMoneyDetailedActivity.class, intent);
        View screen = record.findViewById(R.id.store_money_detailed_ll);
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("订单明细", "产品", "玻尿酸补水面膜 x2", "¥256.00",
                "氨基酸洁面乳 x1", "¥98.00", "¥404.00", "¥20.00", "¥354.00", "¥334.00", "陈静", "储值余额支付")));
        assertFalse(shown.contains("卡项"));
        assertFalse(shown.contains("欠款"));
        assertFalse(shown.contains("微信支付"));
        RecyclerView pay = (RecyclerView) record.findViewById(R.id.store_money_detailed_pay_recycler);
        assertEquals(1, pay.getAdapter().getItemCount());
        assertEquals(Color.parseColor("#09c5ad"), ((TextView) pay.getChildAt(0).findViewById(R.id.pay_money_item_name)).getCurrentTextColor());
    }
}
