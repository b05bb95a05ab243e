package com.example.lhp.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.MoneyListDetailedActivity;
import com.example.lhp.activity.MyCardOrderActivity;
import com.example.lhp.activity.MyMoneyActivity;
import com.example.lhp.utils.AppPrefs;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.example.lhp.TestSupport.*;
import static com.example.lhp.mine.CardOrderCouponTest.page;
import static com.example.lhp.mine.MyTabTest.*;
import static com.example.lhp.mine.WalletTest.openHistory;
import static org.junit.Assert.*;

/** The rules the My-tab jobs rest on: paging, empty lists, an expired session, an unreachable server. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    static final String OTHER_CLIENT = "13700000000";

    /** How many requests for this path the backend has logged. */
    static long requests(String path) throws Exception {
        return Files.readAllLines(backend.BackendServer.logFile(), StandardCharsets.UTF_8).stream()
                .filter(l -> l.startsWith("[backend] POST ") && l.contains(path + " ->")).count();
    }

    @Test
    public void historyLoadsPagesUntilSumPageAndRefreshStartsOver() throws Exception {
        MyMoneyActivity wallet = start(MyMoneyActivity.class, tapCell(openMyTab(OTHER_CLIENT), R.id.fragment_my_new_account_recycler, 3));
        MoneyListDetailedActivity history = openHistory(wallet, R.id.my_money_product_tv);
        assertEquals("产品余额明细", ((TextView) history.findViewById(R.id.tv_actionbar_info_title)).getText().toString());
        LRecyclerView list = (LRecyclerView) history.findViewById(R.id.money_list_detailed_recycler);
        assertEquals(10 + 2, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12 + 2);
        settle();
        long asked = requests("loadConsumerDetails");
        list.scrollBy(0, 100000);
        settle();
        assertEquals(asked, requests("loadConsumerDetails"));
        assertTrue(texts(list).contains("亲，没有更多数据了"));
        list.refresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10 + 2);
    }

    @Test
    public void emptyListsShowTheirTextsAndTheNameStandsInForTheAvatar() throws Exception {
        MainActivity main = openMyTab(OTHER_CLIENT);
        assertEquals("周", ((TextView) main.findViewById(R.id.tv_item_client_personinfo_headview_no_image)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.iv_client_personinfo_content_headview).getVisibility());
        String[] empty = {"您还没有卡项哦，快去找美容师选购吧～", "还没有相关订单哟～", "暂无相关优惠券～"};
        for (int cell = 0; cell < 3; cell++) {
            MyCardOrderActivity screen = start(MyCardOrderActivity.class, tapCell(main, R.id.fragment_my_new_account_recycler, cell));
            RecyclerView list = page(screen, 1);
            View root = (View) list.getParent();
            assertEquals(View.VISIBLE, root.findViewById(R.id.empty_view).getVisibility());
            assertEquals(empty[cell], ((TextView) root.findViewById(R.id.tv_choose_project_have_no_date)).getText().toString());
        }
    }

    @Test
    public void expiredSessionOnTabThreeAsksToSignInAgain() throws Exception {
        signIn(CLIENT);
        RuntimeEnvironment.getApplication().getSharedPreferences("clientInfo", 0).edit().putString("token", "expired").commit();
        MainActivity main = start(MainActivity.class);
        long before = requests("getServiceCount");
        click(main, R.id.ll_main_fragment_my);
        waitFor(() -> requests("getServiceCount") > before);
        settle();
        assertEquals("", ((TextView) main.findViewById(R.id.tv_client_personinfo_content_name)).getText().toString());
        assertFalse(AppPrefs.getShowBoolean("is_login"));
    }

    @Test
    public void walletShowsTheFailurePanelWhenTheServerIsDown() throws Exception {
        Intent intent = tapCell(openMyTab(), R.id.fragment_my_new_account_recycler, 3);
        backend.BackendServer.stop();
        try {
            MyMoneyActivity wallet = start(MyMoneyActivity.class, intent);
            waitFor(() -> wallet.findViewById(R.id.ac_my_money_layout_failed_rl).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, wallet.findViewById(R.id.ac_my_money_layout_main_ll).getVisibility());
        } finally {
            backend.BackendServer.start();
        }
    }
}
