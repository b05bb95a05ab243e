/*
 * Lets the user pick a client from the store's grouped client list and return that choice to the
 * caller. onCreate prepares empty lists and an adapter, then posts one request for the store's
 * users. onSuccess parses the reply into clientList and flattens it into displayNames, which holds
 * group titles plus contact lines, and contactEntries, which holds contact lines only. Typing in
 * the search box rebuilds both lists and then either shows the full list or passes substring
 * matches to the adapter, while the side bar's letter callback scrolls to a group.
 * returnSelectedClient reads the pick back from the adapter and sets it as the activity result.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.http.callback.HttpCallback;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.ClientListBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.view.chooseClient.HintSideBar;
import com.example.lhp.view.chooseClient.SideBar;
import com.example.lhp.view.chooseClient.UserAdapter;
import com.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityChooseClient extends BaseSwipeBackActivity implements TextView.OnEditorActionListener, HttpCallback, SideBar.LetterChangeListener {
    /**
     * returnSelectedClient passes this result code to setResult, so the starting activity can tell
     * from it that a client was chosen.
     */
    public static final int RESULT_CLIENT_CHOSEN = 200002;
    @Bind(R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.pullLoadMoreRecyclerView_choose_client)
    RecyclerView pullLoadMoreRecyclerView_choose_client;
    @Bind(R.id.ll_activity_choose_client)
    LinearLayout ll_activity_choose_client;
    @Bind(R.id.et_activity_choose_client_search)
    EditText et_activity_choose_client_search;
    @Bind(R.id.iv_activity_choose_client_cannel_search)
    ImageView iv_activity_choose_client_cannel_search;
    @Bind(R.id.hintSideBar)
    HintSideBar hintSideBar;
    @Bind(R.id.ll_activity_choose_client_no_date)
    LinearLayout ll_activity_choose_client_no_date;
    @Bind(R.id.iv_activity_choose_client_no_date)
    ImageView iv_activity_choose_client_no_date;
    @Bind(R.id.tv_activity_choose_client_no_date)
    TextView tv_activity_choose_client_no_date;
    private HashMap<String, String> params = null;
    private String keyword = null;
    /**
     * These are the rows given to the adapter: each group title followed by one "name tel" line
     * for every client in that group.
     */
    private List<String> displayNames = null;
    /**
     * This list holds only the "name tel" lines, without titles; the search filters this list, so
     * a group title can never be a search hit.
     */
    private List<String> contactEntries = null;
    private List<String> filteredEntries = null;
    private UserAdapter userAdapter;
    public ClientListBean clientList;
    private Intent resultIntent;//返回结果
    private LinearLayoutManager layoutManager;

    /**
     * 发送请求
     *
     * @param url
     * @param map
     */
    private void sendRequest(String url, HashMap<String, String> map) {
        // params must already exist: initClientList creates it, and onCreate runs that first. The
        // store id is sent under both key spellings, storeId and storeID. The post sends map,
        // which in onCreate is this same params object.
        if (params != null) {
            params.clear();
        }
        params.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(this).storeId);
        params.put("storeID", "" + ClientInfoStore.getInstance().getClientInfo(this).storeId);
        LogUtils.logInfo("tag", "tag:map:" + params.toString());
        postRequestWithTokenAsync(url, map, this);
    }
    /**
     * 设置显示
     */
    private void initClientList() {
        // The adapter starts with the empty bean and the empty displayNames list; onSuccess
        // replaces it once data arrives.
        params = new HashMap<>();

        hintSideBar.setOnChooseLetterChangedListener(this);
        layoutManager = new LinearLayoutManager(
                ActivityChooseClient.this,
                LinearLayoutManager.VERTICAL,
                false);

        pullLoadMoreRecyclerView_choose_client.setLayoutManager(layoutManager);
        userAdapter = new UserAdapter(this, clientList, displayNames,this);
        pullLoadMoreRecyclerView_choose_client.setAdapter(userAdapter);

    }

    @OnClick({R.id.iv_actionbar_info_back, R.id.iv_activity_choose_client_cannel_search})
    public void OnClick(View view) {
        if (!MyApplication.getInstance().getLocalCache().isFastDoubleClick(view)) {
            switch (view.getId()) {
                case R.id.iv_actionbar_info_back:
                    this.onBackPressed();
                    break;
                case R.id.iv_activity_choose_client_cannel_search:
                    // Clearing the text also fires searchWatcher, which rebuilds the lists as
                    // well; the rebuild and refresh here bring back the full unfiltered list.
                    et_activity_choose_client_search.setText("");
                    rebuildEntries();
                    userAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_client;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_actionbar_title.setText(getResources().getText(R.string.choose_client));
        displayNames = new ArrayList<>();
        contactEntries = new ArrayList<>();
        filteredEntries = new ArrayList<>();
        clientList = new ClientListBean();
        dismissViews(null, this, ll_activity_choose_client);

        // setCompoundDrawables draws with the drawable's own bounds, so without these 40 by 40
        // pixel bounds the search icon would have no size.
        Drawable drawable = getResources().getDrawable(R.drawable.little_search);
        drawable.setBounds(0, 0, 40, 40);
        et_activity_choose_client_search.setCompoundDrawables(drawable, null, null, null);
        et_activity_choose_client_search.setOnEditorActionListener(this);
        et_activity_choose_client_search.clearFocus();
        // initClientList must run before sendRequest, because it creates params and the adapter
        // that the response handler and the search watcher use.
        this.initClientList();
        LogUtils.logInfo("tag", "tag:oncreate");
        this.sendRequest("http://api.example:8083/salon/usermsg/getUsers", params);
        et_activity_choose_client_search.addTextChangedListener(searchWatcher);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean tf = false;
        // Only the keyboard's search action is consumed by returning true, and it just hides the
        // keyboard; the filtering already happens as the text changes.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            closeSoftInput(v);
            Log.i("tag", "tag:点击搜索回车跳转");
            tf = true;
        }
        return tf;
    }

    @Override
    public void onSuccess(HttpRequest request) {
        String json = request.getMessage();
        LogUtils.logLongChunked("tag", "tag:result:异步请求成功：" + json);
        // 根据不同的api解析数据
        switch (request.getUrl()) {
            case "http://api.example:8083/salon/usermsg/getUsers":
                // A false result only triggers the login-expiry check; parsing and the result test
                // below still run.
                if (!isResultTrue(json)) {
                    checkLoginExpired(json);
                }
                // A new bean replaces the one the current adapter was built with, which is why a
                // new adapter is created further down.
                this.clientList = request.fromJson3(ClientListBean.class);
                if (clientList.userList != null && clientList.userList.size() != 0) {
                    LogUtils.logInfo("tag", "tag:customerName:" + clientList.userList.get(0).title);
                }
                if (clientList.result) {
                    LogUtils.logInfo("tag", "tag1:result:" + clientList.result);
                    if (clientList.userList == null || clientList.userList.size() == 0) {
                        pullLoadMoreRecyclerView_choose_client.setVisibility(View.GONE);
                        ll_activity_choose_client_no_date.setVisibility(View.VISIBLE);
                        tv_activity_choose_client_no_date.setText(getResources().getString(R.string.have_no_want_to_search));
                    } else {
                        pullLoadMoreRecyclerView_choose_client.setVisibility(View.VISIBLE);
                        ll_activity_choose_client_no_date.setVisibility(View.GONE);
                    }
                    // Flattening example: a group titled A holding Ann 138 and Amy 156 adds A, Ann
                    // 138 and Amy 156 to displayNames, and only the two contact lines to
                    // contactEntries.
                    for (int i = 0; clientList.userList != null && i < clientList.userList.size(); i++) {
                        displayNames.add(clientList.userList.get(i).title);
                        for (int j = 0; j < clientList.userList.get(i).items.size(); j++) {
                            displayNames.add(clientList.userList.get(i).items.get(j).name+" " +clientList.userList.get(i).items.get(j).tel);
                            contactEntries.add(clientList.userList.get(i).items.get(j).name+" " +clientList.userList.get(i).items.get(j).tel);
                        }

                    }
                    userAdapter = new UserAdapter(this, clientList, displayNames,this);
                    pullLoadMoreRecyclerView_choose_client.setAdapter(userAdapter);
                    userAdapter.notifyDataSetChanged();
                    break;
                } else {
                    handleErrorCode(clientList.resultCode, clientList.resultMsg);
                    break;
                }

        }
    }

    TextWatcher searchWatcher = new TextWatcher() {
        private int lastStart, lastCount;
        private CharSequence currentText;

        /**
         * 监视搜索框中文字的变化
         */
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            this.currentText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both lists are rebuilt from clientList first, so each search starts from the full
            // data and not from the previous hits; an empty box then shows every row again.
            rebuildEntries();
            if (currentText.length() == 0) {
                userAdapter.notifyDataSetChanged();
            } else {

                filteredEntries.clear();
                for (int i = 0; i < contactEntries.size(); i++) {
                    // The match is a case-sensitive substring test on the whole "name tel" line,
                    // so typing 138 keeps any client whose name or number contains 138.
                    if (contactEntries.get(i).contains(currentText)) {
                        filteredEntries.add(contactEntries.get(i));
                    }
                }
                userAdapter.updateList(filteredEntries);
            }

        }
    };

    @Override
    public void onFailure(HttpRequest request) {
        String errorMessage = request.getMessage();
        LogUtils.logInfo("tag", "tag:result:异步请求失败：" + errorMessage);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onLetterChanged(String s) {
        // Only the first character of the letter string is used. A position of -1 means the
        // adapter has no row for that letter, so the list stays where it is; otherwise that row is
        // scrolled to the top with no offset.
        int position = userAdapter.getPositionForLetter(s.charAt(0));
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Rebuilds displayNames and contactEntries from clientList in the same shape as onSuccess. It
     * clears both lists first, so repeated calls never duplicate rows, and with no groups both
     * lists end up empty.
     */
    public void rebuildEntries() {
        displayNames.clear();
        contactEntries.clear();
        for (int i = 0; clientList.userList != null && i < clientList.userList.size(); i++) {
            displayNames.add(clientList.userList.get(i).title);
            for (int j = 0; j < clientList.userList.get(i).items.size(); j++) {
                displayNames.add(clientList.userList.get(i).items.get(j).name+" "+clientList.userList.get(i).items.get(j).tel);
                contactEntries.add(clientList.userList.get(i).items.get(j).name+" "+clientList.userList.get(i).items.get(j).tel);
            }

        }
    }

    public void returnSelectedClient() {
        // The adapter supplies the chosen client's phone, name and user id, with the id sent as a
        // string; setResult records this intent before the screen is left through onBackPressed.
        resultIntent = new Intent(this, ActivityAppointmentEdit.class);
        resultIntent.putExtra("client_phone", userAdapter.getClientPhone());
        resultIntent.putExtra("client_name", userAdapter.getClientName());
        resultIntent.putExtra("userid", "" + userAdapter.getUserId());
        this.setResult(RESULT_CLIENT_CHOSEN, resultIntent);
        this.onBackPressed();
    }



}
