/*
 * First step of a profile setup flow: two non-cyclic wheels pick a height in cm and a weight in
 * kg, and either button opens ActivityLoginPerfectTime with a LoginPrefectBean in the bean extra.
 * Only the next button copies the chosen values into the bean; the skip button forwards it with
 * nothing set. The wheels' selection listeners keep selectedHeight and selectedWeight current.
 * Both start at the wheels' initial positions, so a user who never scrolls still sends the default
 * values.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.LoginPrefectBean;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.select.adapter.ArrayWheelAdapter;
import com.example.lhp.utils.select.listener.OnItemSelectedListener;
import com.example.lhp.utils.select.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ActivityLoginPerfectInfo extends BaseSwipeBackActivity {
    @Bind(R.id.ac_login_prefecet_info_wheel)
    WheelView wheelView;
    @Bind(R.id.ac_login_prefecet_info_wheel_weight)
    WheelView wheelView_weight;
    @Bind({R.id.ac_login_prefecet_info_layout, R.id.ac_login_prefecet_info_title})
    List<LinearLayout> lls;

    /**
     * Points to the live screen between onCreate and onDestroy. onDestroy clears it only if it
     * still refers to this instance, so a newer screen's reference is left in place.
     */
    public static ActivityLoginPerfectInfo instance = null;
    private String selectedHeight = "";
    private String selectedWeight = "";
    private ArrayList<String> heightList;
    private ArrayList<String> weightList;
    private LoginPrefectBean perfectBean = null;

    private void initWheels() {
        wheelView.setCyclic(false);
        heightList = new ArrayList<>();
        // The loop adds 51 entries, 150cm to 200cm; index 15, used as the default, is 165cm.
        for (int i = 150; i <= 200; i++) {
            heightList.add(i + "cm");
        }
        wheelView.setInitPosition(15);
        selectedHeight = heightList.get(15);
        wheelView.setAdapter(new ArrayWheelAdapter<>(heightList));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedHeight = heightList.get(index);
            }
        });
        wheelView_weight.setCyclic(false);
        weightList = new ArrayList<>();
        // The loop adds 101 entries, 30kg to 130kg; index 20, used as the default, is 50kg.
        for (int i = 30; i <= 130; i++) {
            weightList.add(i + "kg");
        }
        wheelView_weight.setInitPosition(20);
        selectedWeight = weightList.get(20);
        wheelView_weight.setAdapter(new ArrayWheelAdapter<>(weightList));
        wheelView_weight.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedWeight = weightList.get(index);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login_prefecet_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        dismissViews(lls.get(1), this, lls.get(0));
        perfectBean = new LoginPrefectBean();
        initWheels();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.doNothing(instance);
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.ac_login_prefect_pass,R.id.ac_login_prefecet_next})
    void setOnclick(View view) {
        Intent intent = new Intent(this, ActivityLoginPerfectTime.class);

        switch (view.getId()) {
            case R.id.ac_login_prefecet_next:
                // Splitting on the first letter of the unit strips it: 165cm gives 165 and 50kg
                // gives 50.
                perfectBean.setHeight(selectedHeight.split("c")[0]);
                perfectBean.setWeight(selectedWeight.split("k")[0]);
                break;
        }
        intent.putExtra("bean", perfectBean);
        AppUtils.startActivityWithAnim(this, intent);
    }
}
