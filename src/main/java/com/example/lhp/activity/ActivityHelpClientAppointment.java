/*
 * Lists a customer's services from the server so one can be picked and opened in
 * ActivityAppointmentEdit. onCreate reads the customer id from the intent, sets up the pull-load
 * list and issues the first listUserService request. requestUserServices refills the shared params
 * map, and sendRequest records the URL so onSuccess and onFailure can switch between the list, the
 * empty panel and the retry prompt. Refresh clears the adapter and resets pageNum before
 * requesting again, load-more increments pageNum, and each success appends rows. Tapping a row
 * copies it into the shared input through fillEditInput and starts the editor with it.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.RecyclerViewAppointmentAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.AppointmentEditInput;
import com.example.lhp.bean.ClientUserServiceState12;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.DateUtils;
import com.example.lhp.utils.LogUtils;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 预约
 */
public class ActivityHelpClientAppointment extends BaseSwipeBackActivity implements HttpCallback, PullLoadMoreRecyclerView.PullLoadMoreListener {
    private RecyclerViewAppointmentAdapter mAdapter;
    @Bind(R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.iv_actionbar_info_confirm)
    ImageView iv_actionbar_info_confirm;
    @Bind(R.id.pullLoadMoreRecyclerView_help_client_appointment)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView_help_client_appointment;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.tv_choose_project_have_no_date)
    TextView tv_choose_project_have_no_date;
    @Bind(R.id.iv_have_no_date)
    ImageView iv_have_no_date;
    @Bind(R.id.ll_activity_help_client_appointment)
    LinearLayout ll_activity_help_client_appointment;
    @Bind(R.id.ll_choose_project_have_no_date)
    LinearLayout ll_choose_project_have_no_date;
    @Bind(R.id.tv_restart_load)
    TextView tv_restart_load;
    /**
     * Starts at 1; onRefresh resets it through resetPage and onLoadMore increments it.
     */
    private int pageNum = 1;
    private String userId = null;
    /**
     * Holds the most recently parsed response; fillEditInput indexes its serviceData with the
     * clicked adapter position.
     */
    private com.example.lhp.bean.ClientUserServiceState12 state;
    /**
     * One map reused for every request; requestUserServices clears and refills it each time.
     */
    private HashMap<String, String> params = null;
    /**
     * URL of the request sent last; onSuccess switches on it to decide how to read the response.
     */
    private String requestUrl = null;
    public static final int REQUEST_CODE_APPOINTMENT_EDIT = 20001;
    /**
     * A single object created in onCreate and overwritten on every row click before it is attached
     * to the edit intent.
     */
    private AppointmentEditInput input;
    private Intent editIntent;

    /**
     * Copies the row at position from state.serviceData into input and stamps the current store id
     * and token. IsChangeAppointment is set to 1 on every call, and position must be a valid index
     * into that list.
     */
    private void fillEditInput(int position){
        input.IsChangeAppointment = 1;
        input.cardType = state.serviceData.get(position).cardType;
        input.accountSetmealId = state.serviceData.get(position).accountSetmealId;
        input.accountType = state.serviceData.get(position).accountType;
        input.cunsumePrice = state.serviceData.get(position).cunsumePrice;
        // With no stored reservation time, the current time is used instead. The pattern
        // "yyyy-MM-dd HH:mm" yields 4+1+2+1+2+1+2+1+2 = 16 characters, so substring(0,16) keeps
        // the whole formatted string.
        if (TextUtils.isEmpty(state.serviceData.get(position).reserveDateString) || state.serviceData.get(position).reserveDateString.equals("")){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String dateString = formatter.format(new Date());
            input.reserveDateString = dateString.substring(0,16);
        }else{
            input.reserveDateString = state.serviceData.get(position).reserveDateString;
        }
        input.serviceId = state.serviceData.get(position).serviceId;
        input.serviceName = state.serviceData.get(position).serviceName;
        input.serviceStaffId = "";
        // Concatenating with "" turns the set-meal id into a string.
        input.setmealId = "" + state.serviceData.get(position).setmealId;
        input.setmealName = state.serviceData.get(position).setmealName;
        input.storeId = ClientInfoStore.getInstance().getClientInfo(this).storeId;
        input.token = ClientInfoStore.getInstance().getClientInfo(this).token;
        input.lengthServiceTime = (int) state.serviceData.get(position).lengthServiceTime;
        // selectedTime comes from DateUtils.getRoundedDateTime and is turned into text by the same
        // concatenation.
        input.selectedTime = "" + DateUtils.getRoundedDateTime();
    }

    /**
     * 统一服务端请求方法
     */
    private void sendRequest(String url, HashMap<String, String> params) {
        // Stored before sending because the callback receives only the request and uses this field
        // to tell which endpoint answered. The builder puts a fixed test parameter ahead of the
        // caller's params and passes this activity as the callback.
        this.requestUrl = url;
        sendRequestWithLoading(HttpRequest.builder()
                .setUrl(url)
                .setMethod(1)
                .addParam("test", "test")
                .addParams(params)
                .build(), this);
    }

    /**
     * 获取用户服务列表请求
     */
    private void requestUserServices(String url, HashMap<String, String> params, int serviceType) {
        // The map is shared, so clearing it first keeps keys from an earlier call out of this one.
        if (params != null) {
            params.clear();
        }
        params.put("serviceType", "" + serviceType);
        // Concatenation means a missing "userId" intent extra is sent as the text null.
        params.put("userID", "" + userId);
        // The store id is sent under both the storeId and the storeID key, with the same value.
        params.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(this).storeId);
        params.put("storeID", "" + ClientInfoStore.getInstance().getClientInfo(this).storeId);
        params.put("token", "" + ClientInfoStore.getInstance().getClientInfo(this).token);
        LogUtils.logInfo("tag", "tag:hashmap:" + params.toString());
        sendRequest(url, params);
    }

    /**
     * Empties the adapter and returns to page 1, so the next response does not land after stale
     * rows.
     */
    private void resetPage() {
        mAdapter.clearItems();
        pageNum = 1;
    }

    /**
     * Handles the back arrow and the retry text; a click the local cache judges too fast is
     * ignored.
     */
    @OnClick({R.id.iv_actionbar_info_back, R.id.tv_restart_load})
    public void OnClick(View view) {
        //连续点击控制
        if (MyApplication.getInstance().getLocalCache().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
            case R.id.tv_restart_load:
                // Retry requests service type 2 again without clearing the adapter or the page
                // counter.
                requestUserServices("http://api.example:8083/meirong/usermsg/listUserService", params, 2);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_client_appointment;
    }

    @Override
    public void onSuccess(HttpRequest request) {
        String result = request.getMessage();
        LogUtils.logInfo("tag", "tag:result:异步请求成功：" + result);
        // Any answer from the server hides a retry prompt left by an earlier failure.
        tv_restart_load.setVisibility(View.GONE);
        // Dispatches on the last URL sent; responses for any other URL are ignored.
        switch (requestUrl) {
            case "http://api.example:8083/meirong/usermsg/listUserService":
                // If isResultTrue rejects the result, login expiry is checked and the empty panel
                // is shown with its message hidden. Parsing still goes on below either way.
                if (!isResultTrue(result)) {
                    checkLoginExpired(result);
                    pullLoadMoreRecyclerView_help_client_appointment.setPullLoadMoreCompleted();
                    pullLoadMoreRecyclerView_help_client_appointment.setVisibility(View.GONE);
                    ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
                    tv_choose_project_have_no_date.setVisibility(View.GONE);
                }
                state = request.fromJson(ClientUserServiceState12.class);
                LogUtils.logInfo("tag", "tag:result:" + state.result);
                if (state.result == true) {
                    // A null or empty serviceData shows the empty panel instead of the list.
                    if (state.serviceData == null || state.serviceData.size() == 0) {
                        pullLoadMoreRecyclerView_help_client_appointment.setVisibility(View.GONE);
                        ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
                        tv_choose_project_have_no_date.setVisibility(View.GONE);
                    } else {
                        pullLoadMoreRecyclerView_help_client_appointment.setVisibility(View.VISIBLE);
                        ll_choose_project_have_no_date.setVisibility(View.GONE);
                    }
                    // addItems appends, so rows accumulate across load-more calls until resetPage
                    // clears them.
                    mAdapter.addItems(state.serviceData);
                    pullLoadMoreRecyclerView_help_client_appointment.setPullLoadMoreCompleted();
                } else {
                    // When result is false, handleErrorCode receives the server's code and
                    // message.
                    handleErrorCode(state.resultCode, state.resultMsg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empties the adapter and redraws the list; it sends no request itself.
     */
    public void clearAndReload() {
        mAdapter.clearItems();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpRequest request) {
        // Ends the loading indicator, hides the list and turns the empty panel into a retry prompt
        // with the failure icon and no-network text. Tapping that retry text calls OnClick.
        LogUtils.logInfo("tag", "tag:result:异步请求失败：" + request.getMessage());
        pullLoadMoreRecyclerView_help_client_appointment.setPullLoadMoreCompleted();
        pullLoadMoreRecyclerView_help_client_appointment.setVisibility(View.GONE);
        ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
        tv_restart_load.setVisibility(View.VISIBLE);
        tv_choose_project_have_no_date.setVisibility(View.VISIBLE);
        iv_have_no_date.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.list_failed_icon));
        tv_choose_project_have_no_date.setText(getResources().getString(R.string.have_no_net_to_wait));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // input must exist before any row click, because fillEditInput writes into it. The
        // customer id set below is kept across clicks.
        input = new AppointmentEditInput();
        userId = getIntent().getStringExtra("userId");
        input.customerId = userId;
        //请求相关
        params = new HashMap<String, String>();
        dismissViews(ll_action_bar_info, this, ll_activity_help_client_appointment);
        tv_actionbar_title.setVisibility(View.VISIBLE);
        tv_actionbar_title.setText(getResources().getText(R.string.appointment_beauty));
        iv_actionbar_info_confirm.setVisibility(View.GONE);
        // The confirm icon gets the search drawable but stays hidden.
        iv_actionbar_info_confirm.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search));
        //服务端返回数据信息列表相关
        pullLoadMoreRecyclerView_help_client_appointment.setPushRefreshEnable(false);
        // Shows the loading state while the first request is outstanding.
        pullLoadMoreRecyclerView_help_client_appointment.setRefreshing(true);
        pullLoadMoreRecyclerView_help_client_appointment.setFooterViewText("loading");
        pullLoadMoreRecyclerView_help_client_appointment.setOnPullLoadMoreListener(this);
        // First load asks for service type 2 for this customer.
        requestUserServices("http://api.example:8083/meirong/usermsg/listUserService", params, 2);
        //数据获取及展示控制
        pullLoadMoreRecyclerView_help_client_appointment.setLinearLayout();
        // setGridLayout(1) replaces the linear manager set just before with a one-column grid.
        pullLoadMoreRecyclerView_help_client_appointment.setGridLayout(1);
        mAdapter = new RecyclerViewAppointmentAdapter(this);
        pullLoadMoreRecyclerView_help_client_appointment.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerViewAppointmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.logInfo("tag", "tag:position:" + position);
                // A fresh intent is built on each click, carrying the shared input once
                // fillEditInput has overwritten it with the clicked row.
                editIntent = new Intent(ActivityHelpClientAppointment.this, ActivityAppointmentEdit.class);
                fillEditInput(position);
                editIntent.putExtra("appointmentEditInput", input);
                AppUtils.startActivityWithAnim(ActivityHelpClientAppointment.this, editIntent);
            }
        });
        pullLoadMoreRecyclerView_help_client_appointment.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Picasso requests tagged "PhotoTag" pause while the list settles after a fling
                // and resume when it is idle or being dragged. This keeps images from being
                // fetched for rows that are flying past.
                Picasso picasso = Picasso.with(ActivityHelpClientAppointment.this);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the unbind that nulls the bound view fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        LogUtils.logInfo("tag", "onLoadMore");
        // Advances the page counter and requests again; onSuccess appends the response.
        pageNum++;
        requestUserServices("http://api.example:8083/meirong/usermsg/listUserService", params, 2);
    }

    @Override
    public void onRefresh() {
        LogUtils.logInfo("tag", "onRefresh");
        // Clears rows and resets to page 1 before requesting again.
        resetPage();
        requestUserServices("http://api.example:8083/meirong/usermsg/listUserService", params, 2);
    }

}
