package com.example.lhp.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityPersonInfo;
import com.example.lhp.activity.ActivitySet;
import com.example.lhp.activity.MyCardOrderActivity;
import com.example.lhp.activity.MyMakeActivity;
import com.example.lhp.activity.MyMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.example.lhp.TestSupport.*;
import static org.junit.Assert.*;

/** J21: the account summary on MainActivity's tab 3 and where its cells lead. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /** Signs in, opens MainActivity and its tab 3, and waits for the summary and the badge counts. */
    static MainActivity openMyTab() throws Exception {
        return openMyTab(CLIENT);
    }

    static MainActivity openMyTab(String phone) throws Exception {
        signIn(phone);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_main_fragment_my);
        TextView name = main.findViewById(R.id.tv_client_personinfo_content_name);
        waitFor(() -> name.getText().length() > 0);
        settle();   // the badge counts follow
        return main;
    }

    /** Taps cell i of a tab-3 grid and returns the screen it opens. */
    static Intent tapCell(MainActivity main, int recycler, int i) {
        RecyclerView grid = main.findViewById(recycler);
        grid.getChildAt(i).performClick();
        return nextStarted(main);
    }

    /** The texts of the visible TextViews under v, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    @Test
    public void summaryShowsNameCreditAndBadges() throws Exception {
        MainActivity main = openMyTab();
        assertEquals("张晓美", ((TextView) main.findViewById(R.id.tv_client_personinfo_content_name)).getText().toString());
        assertEquals("初始信用：86", ((TextView) main.findViewById(R.id.tv_client_personinfo_content_credit)).getText().toString());
        assertEquals(344, main.findViewById(R.id.iv_activity_client_personinfo_content_level_white).getLayoutParams().width);
        RecyclerView pre = main.findViewById(R.id.fragment_my_new_pre_recycler);
        waitFor(() -> pre.getChildAt(0).findViewById(R.id.fragment_my_item_tag_rl).getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) pre.getChildAt(0).findViewById(R.id.fragment_my_item_tag_tv)).getText().toString());
        assertEquals("1", ((TextView) pre.getChildAt(1).findViewById(R.id.fragment_my_item_tag_tv)).getText().toString());
        assertEquals(View.GONE, pre.getChildAt(2).findViewById(R.id.fragment_my_item_tag_rl).getVisibility());

        Intent make = tapCell(main, R.id.fragment_my_new_pre_recycler, 1);
        assertEquals(MyMakeActivity.class.getName(), make.getComponent().getClassName());
        assertEquals(1, make.getIntExtra("position", -1));
        Intent orders = tapCell(main, R.id.fragment_my_new_account_recycler, 1);
        assertEquals(MyCardOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("position", -1));
        Intent wallet = tapCell(main, R.id.fragment_my_new_account_recycler, 3);
        assertEquals(MyMoneyActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("1086.00", wallet.getStringExtra("store"));
        click(main, R.id.iv_fragment_my_set);
        assertEquals(ActivitySet.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.fragment_my_img_rl);
        Intent person = nextStarted(main);
        assertEquals(ActivityPersonInfo.class.getName(), person.getComponent().getClassName());
        assertEquals("1", person.getStringExtra("IsFromMy"));
    }
}
