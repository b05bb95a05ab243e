/*
 * Lets the user view and change their beauty preference tags. The prefrence extra, a comma-joined
 * id string, is split into selectedIds, and onCreate then requests the full item list. onResponse
 * stores that list as three groups (beauty, body, other) in itemGroups and ticks each item whose
 * id matches a selected id. onItemToggled, the OnItemToggleListener callback, flips one item's
 * flag. Confirm collects every ticked id and sends them to the server, and a successful update
 * returns RESULT_BEAUTY_DEMAND_OK to the caller and closes the screen.
 */
package com.example.lhp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.R;
import com.example.lhp.adapter.LoginPrefectAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.BaseBean;
import com.example.lhp.bean.LoginPrefectListBean;
import com.example.lhp.listener.OnItemToggleListener;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查看并修改用户美容偏好的Activity
 */

public class MyBeautyPrefrenceActivity extends BaseSwipeBackActivity implements HttpCallback, OnItemToggleListener {
    @Bind( R.id.ac_prefect_recycler) LRecyclerView ac_prefect_recycler;//美容偏好条目列表
    @Bind(R.id.ac_my_beauty_prefrence_layout) LinearLayout ac_my_beauty_prefrence_layout;//最外层Layout
    @Bind(R.id.ac_my_beauty_prefrence_title) LinearLayout ac_my_beauty_prefrence_title;//标题栏 Actionbar
    @Bind(R.id.tv_actionbar_info_title)TextView tv_actionbar_title;//标题
    @Bind(R.id.tv_actionbar_info_confirm)TextView tv_actionbar_info_confirm;//确定按钮
    @Bind(R.id.tv_actionbar_info_cancel)TextView tv_actionbar_info_cancel;//取消按钮
    @Bind(R.id.iv_actionbar_info_back) ImageView iv_actionbar_info_back;

    private LoginPrefectAdapter adapter; //美容偏好列表适配器
    private HashMap<String,String>requestParams;//存放请求参数
    private String[] selectedIds; // 拆分原始字符串数组，方便依据ID与列表匹配，显示条目原有的选定状态。
    private String prefrence; // 传入的已选定ids，以逗号拼接而成
    private LRecyclerViewAdapter wrapperAdapter; // 特殊的LRecycle布局相关Adapter
    /**
     * The outer index is the group position and the inner index the item position, the same pair
     * onItemToggled receives. Groups are only ever appended, once per list reply.
     */
    private ArrayList<ArrayList<LoginPrefectListBean.BeautyItemsBean>> itemGroups; // 存放美容偏好条目的最外层List集合
    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_beauty_prefrence;
    }

    /**
     * 修改用户美容偏好标签
     */
    private void updateBeautyPreference(String selectedIdListString) {
        // The map is reused from the list request, so clearing it leaves only the three update
        // keys.
        if (null != requestParams)  requestParams.clear();
        requestParams.put("customerId", ClientInfoStore.getInstance().getClientInfo(this).clientId + "");
        requestParams.put("beautyPreferencesIds",selectedIdListString);
        requestParams.put("type","beautyLike");
        sendRequest("http://api.salon.example:8083/meirong/account/updateBaseMsg",requestParams,this);
    }

    /**
     * 修改美容偏好的条目选定状态
     *  入参为分组索引和组内索引
     */
    @Override
    public void onItemToggled(int groupPosition, int position) {
        // The flag is changed on the bean inside itemGroups, which is also what the confirm
        // handler reads, so no separate selection list is kept.
        if (itemGroups.get(groupPosition).get(position).isSelect()){
            itemGroups.get(groupPosition).get(position).setSelect(false);
        }else itemGroups.get(groupPosition).get(position).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(HttpRequest response) {
        switch (response.getUrl()){
            // Replies are routed by URL, so each case label must equal the exact endpoint string
            // passed to sendRequest.
            case "http://api.salon.example:8083/meirong/usermsg/findBeautyPreferences" :
                LoginPrefectListBean mBean = response.fromJson3(LoginPrefectListBean.class);
                if(AppUtils.checkResult(mBean.isResult()+"",mBean.getResultCode(),mBean.getResultMsg(),this)){
                    // The three groups are appended in a fixed order, and that order fixes the
                    // group positions the adapter and onItemToggled use.
                    itemGroups.add((ArrayList)mBean.getBeautyItems());
                    itemGroups.add((ArrayList)mBean.getBodyItems());
                    itemGroups.add((ArrayList)mBean.getOtherItems());
                    // Matching compares each id as a string with no trimming: prefrence "3,7"
                    // ticks the items with ids 3 and 7, while "3, 7" ticks only 3.
                    if (null != selectedIds &&0< selectedIds.length){
                        for(int i = 0 ;i <itemGroups.size();i++){
                            for (int j = 0; j<itemGroups.get(i).size();j++){
                                for(int k = 0;k<selectedIds.length;k++){
                                    if ((itemGroups.get(i).get(j).getId()+"").equals(selectedIds[k]))
                                        itemGroups.get(i).get(j).setSelect(true);
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

        break;
           case "http://api.salon.example:8083/meirong/account/updateBaseMsg":
               BaseBean bean = response.fromJson3(BaseBean.class);
               if (AppUtils.checkResult(bean.getResult(),bean.getResultCode(),bean.getResultMsg(),this)){
                   // The result is set before onBackPressed closes the screen, so the caller
                   // receives it.
                   setResult(ActivityPersonInfo.RESULT_BEAUTY_DEMAND_OK);
                   onBackPressed();
                   AppUtils.showToast(R.string.makesure_change_ok);
               }
               break;
        }
    }

    @Override
    public void onError(HttpRequest response) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Editing happens in place on this screen, so confirm and cancel are shown and the back
        // icon is hidden.
        tv_actionbar_info_confirm.setVisibility(View.VISIBLE);
        tv_actionbar_info_cancel.setVisibility(View.VISIBLE);
        iv_actionbar_info_back.setVisibility(View.GONE);
        initTitleBar(ac_my_beauty_prefrence_title,this,ac_my_beauty_prefrence_layout);
        tv_actionbar_title.setText("美容偏好");
        prefrence = getIntent().getStringExtra("prefrence");
        // An empty or missing extra leaves selectedIds null, and the matching loop in onResponse
        // checks for that.
        if (!TextUtils.isEmpty(prefrence))  selectedIds = prefrence.split(",");
        requestParams = new HashMap<>();
        itemGroups = new ArrayList<>();
        ac_prefect_recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoginPrefectAdapter(this, itemGroups);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        ac_prefect_recycler.setAdapter(wrapperAdapter);
        ac_prefect_recycler.setPullRefreshEnabled(false);
        // The list request goes out with the parameter map still empty.
        sendRequest("http://api.salon.example:8083/meirong/usermsg/findBeautyPreferences",requestParams,this);
    }

    @OnClick({R.id.tv_actionbar_info_confirm,R.id.tv_actionbar_info_cancel})
    void setOnClick(View v){
        switch (v.getId()){
            case R.id.tv_actionbar_info_confirm:
                // Builds a comma-joined list by appending each ticked id followed by a comma:
                // ticked ids 3 and 7 give "3,7,", which is trimmed below to "3,7".
                String selectedIdsListStirng = "";
                for(int i = 0 ;i <itemGroups.size();i++){
                    for (int j = 0; j<itemGroups.get(i).size();j++){
                        selectedIdsListStirng  =   itemGroups.get(i).get(j).isSelect()?selectedIdsListStirng+itemGroups.get(i).get(j).getId()+",":selectedIdsListStirng;
                    }
                }
                // The empty check keeps substring from being called with an end index of -1. With
                // nothing ticked, an empty string is sent as beautyPreferencesIds.
                if (!TextUtils.isEmpty(selectedIdsListStirng))
                    updateBeautyPreference(selectedIdsListStirng.substring(0,selectedIdsListStirng.length()-1));
                else updateBeautyPreference("");
                break;
            case R.id.tv_actionbar_info_cancel:
                // Cancel leaves without sending anything, so the toggles made on this screen go
                // with it.
                onBackPressed();
                break;
        }
    }
}
