/*
 * Shows grouped preference choices and submits the chosen ones with the profile values passed in
 * by intent. onCreate sets up the list and requests the choices, and onSuccess fills itemGroups
 * with three groups and refreshes the adapter. onItemToggled flips an item's selected flag. The
 * next button joins the selected ids into selectedIds, and submitUserInfo posts them with the
 * bean's fields. A successful save opens MainActivity and finishes this screen and two earlier
 * screens.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.adapter.LoginPrefectAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.LoginPrefectBean;
import com.example.lhp.bean.LoginPrefectListBean;
import com.example.lhp.listener.OnItemToggleListener;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityLoginPrefect extends BaseSwipeBackActivity implements HttpCallback, OnItemToggleListener {

    @Bind(R.id.ac_login_prefect_recycler)
    LRecyclerView   ac_login_prefect_recycler;
    @Bind({R.id.ac_login_prefect_title, R.id.ac_login_prefect_layout})
    List<LinearLayout> lls;
    /**
     * Comma-separated ids of the selected items, rebuilt on every next click just before
     * submitUserInfo reads it.
     */
    private String  selectedIds        = "";
    /**
     * Shared by both requests; submitUserInfo clears it before filling, and the first request in
     * onCreate goes out with the empty map.
     */
    private HashMap<String, String> params;
    private LRecyclerViewAdapter recyclerAdapter;
    private LoginPrefectAdapter adapter;
    /**
     * Groups in load order: beauty, body, then other, so onItemToggled's groupPosition indexes
     * this list. This same list object is handed to the adapter, so it is filled in place rather
     * than replaced.
     */
    private ArrayList<ArrayList<LoginPrefectListBean.BeautyItemsBean>> itemGroups;
    /**
     * Profile values read from the "bean" intent extra; submitUserInfo copies height, weight,
     * birthday and its type from it.
     */
    private LoginPrefectBean                                           bean;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login_prefect;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar(lls.get(0), this, lls.get(1));
        params = new HashMap<>();
        bean = (LoginPrefectBean) getIntent().getSerializableExtra("bean");
        itemGroups = new ArrayList<>();

        //对RecyclerView进行设置
        ac_login_prefect_recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoginPrefectAdapter(this, itemGroups);
        recyclerAdapter = new LRecyclerViewAdapter(adapter); //初始化刷新适配器
        ac_login_prefect_recycler.setAdapter(recyclerAdapter); //设置适配器
        ac_login_prefect_recycler.setPullRefreshEnabled(false); //禁止下拉刷新

        sendRequest("http://api.salon.example:8083/meirong/usermsg/findBeautyPreferences", params, this);//获取数据
    }

    @OnClick({R.id.iv_actionbar_info_back, R.id.ac_login_prefecet_next})
    void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
            case R.id.ac_login_prefecet_next:
                selectedIds = "";
                // Walks every item of every group in order; with ids 3 and 7 selected this builds
                // "3,7,".
                for (int j = 0; j < itemGroups.size(); j++) {
                    for (int k = 0; k < itemGroups.get(j).size(); k++) {
                        if (itemGroups.get(j).get(k).isSelect()) {
                            selectedIds = selectedIds + itemGroups.get(j).get(k).getId() + ",";
                        }
                    }
                }
                // Trims the trailing comma, so "3,7," becomes "3,7"; the guard skips the trim when
                // nothing is selected, since substring(0, -1) would throw.
                if (selectedIds.length() > 0) {
                    selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
                }
                LogUtils.logInfo("tag", "prefectStrs======" + selectedIds + "====mBean=" + bean.toString());
                submitUserInfo();
                break;
        }
    }

    @Override
    public void onItemToggled(int groupPosition, int itemPosition) {
        if (itemGroups.get(groupPosition).get(itemPosition).isSelect()) {
            itemGroups.get(groupPosition).get(itemPosition).setSelect(false);
        } else {
            itemGroups.get(groupPosition).get(itemPosition).setSelect(true);
        }
        // A full refresh is used, so every row is redrawn with its current selected state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(HttpRequest request) {
        // Responses are told apart by the exact request URL, so each case string must match the
        // one passed to sendRequest.
        switch (request.getUrl()) {
            case "http://api.salon.example:8083/meirong/usermsg/findBeautyPreferences":
                LoginPrefectListBean bean = request.fromJson3(LoginPrefectListBean.class);
                if (AppUtils.checkResult(bean.isResult() + "", bean.getResultCode(), bean.getResultMsg(), this)) {
                    // Appended in this order, which fixes the group indices that the adapter
                    // reports back through onItemToggled.
                    itemGroups.add((ArrayList) bean.getBeautyItems());
                    itemGroups.add((ArrayList) bean.getBodyItems());
                    itemGroups.add((ArrayList) bean.getOtherItems());
                    adapter.notifyDataSetChanged();
                }
                break;
            case "http://api.salon.example:8083/meirong/usermsg/saveUserInformation":
                LoginPrefectListBean saveBean = request.fromJson3(LoginPrefectListBean.class);
                if (AppUtils.checkResult(saveBean.isResult() + "", saveBean.getResultCode(), saveBean.getResultMsg(), this)) {
                    AppUtils.startActivityWithAnim(ActivityLoginPrefect.this, new Intent(ActivityLoginPrefect.this, MainActivity.class));
                    // Earlier screens in the flow are closed through their static instance fields
                    // when those are set, so they close along with this one.
                    if (ActivityLoginPerfectInfo.instance != null) {
                        ActivityLoginPerfectInfo.instance.finish();
                    }
                    if (ActivityLoginPerfectTime.instance != null) {
                        ActivityLoginPerfectTime.instance.finish();
                    }
                    finish();
                    LogUtils.logInfo("tag", "ActivityLoginPrefect.finish=======");
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpRequest e) {
        // Either request failing shows the same no-network tip, and nothing is retried.
        AppUtils.showNoNetTip();
    }

    private void submitUserInfo() {
        if (params != null) {
            params.clear();
        }
        params.put("customerId", ClientInfoStore.getInstance().getClientInfo(this).clientId + "");
        params.put("height", bean.getHeight());
        params.put("weight", bean.getWeight());
        params.put("birthday", bean.getData());
        params.put("birthdayType", bean.getDataTag());
        params.put("beautyPreferencesIds", selectedIds);
        sendRequest("http://api.salon.example:8083/meirong/usermsg/saveUserInformation", params, this);
    }
}
