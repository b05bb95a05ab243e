/*
 * Shows the customer's bookable beauty services as a pull-to-refresh list and opens the
 * appointment editor for a chosen one. onCreateView inflates and binds the views, and
 * onActivityCreated then sets up the action bar, adapters and listeners and sends the first
 * request. Every load goes through requestServices, which refills the shared params map with the
 * client's ids and posts it through the host activity. onServicesLoaded replaces the list on a
 * good result and otherwise hands over to onServicesFailed, which swaps the list for the failure
 * view. The preference flag refresh_fragment_two, checked in onResume and onHiddenChanged,
 * triggers a reload when the fragment becomes visible again.
 */
package com.example.lhp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.http.HttpRequest;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityAppointmentEdit;
import com.example.lhp.adapter.RecyclerViewAppointmentAdapter;
import com.example.lhp.base.HttpActivity;
import com.example.lhp.bean.AppointmentEditInput;
import com.example.lhp.bean.ClientUserServiceState12;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.DateUtils;
import com.example.lhp.utils.DialogUtils;
import com.example.lhp.utils.LogUtils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 美容
 */
public class FragmentBeauty extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    public static final int PAGE_REQUEST_CODE = 20001;
    @Bind(R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_info_title;
    @Bind(R.id.iv_actionbar_info_confirm)
    ImageView iv_actionbar_info_confirm;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_layout;
    @Bind(R.id.ll_choose_project_have_no_date)
    LinearLayout ll_choose_project_have_no_date;
    @Bind(R.id.tv_restart_load)
    TextView tv_restart_load;
    @Bind(R.id.pullLoadMoreRecyclerView_help_client_appointment)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView_help_client_appointment;
    @Bind(R.id.pre_recycler)
    LRecyclerView pre_recycler;
    @Bind(R.id.empty_view)
    LinearLayout empty_view;
    @Bind(R.id.iv_have_no_date)
    ImageView iv_have_no_date;
    @Bind(R.id.tv_choose_project_have_no_date)
    TextView tv_choose_project_have_no_date;
    @Bind(R.id.failed_view)
    LinearLayout failed_view;
    private RecyclerViewAppointmentAdapter appointmentAdapter;
    private LRecyclerViewAdapter recyclerAdapter;
    private View rootView;
    /**
     * The last parsed response. Item clicks index its serviceData by list position, so it has to
     * be set by onServicesLoaded before any row can be tapped.
     */
    private ClientUserServiceState12 serviceState;
    /**
     * One input object is reused for every item click: customerId is set once in
     * onActivityCreated, and fillAppointment overwrites the per-service fields on each click.
     */
    private AppointmentEditInput appointmentInput;
    private AppPrefs prefs;
    private Intent intent;
    private String clientId = null;
    /**
     * The single request map, created in onActivityCreated; requestServices clears and refills
     * this same object on every call.
     */
    private HashMap<String, String> params = null;
    private ImageView headerImage;
    private View headerView;
    /**
     * Starts true so the first onResume skips the refresh check, because the first load comes from
     * onActivityCreated; onResume then sets it false, and onHiddenChanged keeps it in step with
     * hide and show.
     */
    private boolean hidden = true;

    /**
     * Reloads only while the refresh_fragment_two flag is set. The flag is reset first, so later
     * resumes or shows do not reload again until it is set anew.
     */
    private void refreshIfRequested() {
        if (AppPrefs.getShowBoolean("refresh_fragment_two")) {
            AppPrefs.setShowBoolean("refresh_fragment_two", false);
            // The list is emptied before the request, so old rows are not shown while the new
            // response is pending.
            clearList();
            requestServices("http://api.salon.example:8083/meirong/usermsg/listUserService", params, 2);
        }
    }

    /**
     * Only sends the request; the list changes later, in onServicesLoaded or onServicesFailed.
     * info must not be null, because the puts below run even when the clear is skipped. The host
     * activity must be an HttpActivity, since it is cast to one to post with the token.
     */
    private void requestServices(String url, HashMap<String, String> info, int type) {
        if (info != null) {
            info.clear();
        }
        // Every caller passes 2, which goes out as the string "2"; the client and store ids are
        // read again from ClientInfoStore on each call.
        info.put("serviceType", "" + type);
        info.put("userID", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId);
        info.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId);
        // The same store id is sent a second time under the key spelled storeID, so both spellings
        // reach the server.
        info.put("storeID", "" + ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId);
        LogUtils.logInfo("tag", "tag:hashmap:" + info.toString());
        ((HttpActivity) getActivity()).postRequestWithToken(url, info, getActivity());
    }

    private void clearList() {
        appointmentAdapter.clearItems();
    }

    /**
     * Copies the service at position in serviceState.serviceData into appointmentInput. position
     * must be a valid index there; the rows line up with that list because onServicesLoaded hands
     * the same list to the adapter.
     */
    private void fillAppointment(int position) {
        appointmentInput.IsChangeAppointment = 1;
        appointmentInput.cardType = serviceState.serviceData.get(position).cardType;
        appointmentInput.accountSetmealId = serviceState.serviceData.get(position).accountSetmealId;
        appointmentInput.accountType = serviceState.serviceData.get(position).accountType;
        appointmentInput.cunsumePrice = serviceState.serviceData.get(position).cunsumePrice;
        // When the service has no reservation date, the current time is used instead. The pattern
        // yyyy-MM-dd HH:mm always yields 16 characters (4+1+2+1+2+1+2+1+2), so substring(0, 16)
        // keeps the whole string.
        if (!TextUtils.isEmpty(serviceState.serviceData.get(position).reserveDateString)
                && !serviceState.serviceData.get(position).reserveDateString.equals("")) {
            appointmentInput.reserveDateString = serviceState.serviceData.get(position).reserveDateString;
        } else {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            appointmentInput.reserveDateString = time.substring(0, 16);
        }
        appointmentInput.serviceId = serviceState.serviceData.get(position).serviceId;
        appointmentInput.serviceName = serviceState.serviceData.get(position).serviceName;
        // The staff id is reset so the editor never starts with a staff member left over from an
        // earlier click.
        appointmentInput.serviceStaffId = "";
        appointmentInput.setmealId = "" + serviceState.serviceData.get(position).setmealId;
        appointmentInput.setmealName = serviceState.serviceData.get(position).setmealName;
        appointmentInput.storeId = ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId;
        appointmentInput.token = ClientInfoStore.getInstance().getClientInfo(getActivity()).token;
        appointmentInput.lengthServiceTime = (int) serviceState.serviceData.get(position).lengthServiceTime;
        appointmentInput.selectedTime = "" + DateUtils.getRoundedDateTime();
    }

    /**
     * Listens on both the retry text and the back icon, but only the retry id has a case, so a
     * back tap falls to default; the back icon is also hidden in onActivityCreated.
     */
    @OnClick({R.id.tv_restart_load, R.id.iv_actionbar_info_back})
    public void OnClick(View v) {
        if (!MyApplication.getInstance().getLocalCache().isFastDoubleClick(v)) {
            switch (v.getId()) {
                case R.id.tv_restart_load:
                    // Undoes onServicesFailed by showing the list and hiding the failure view
                    // before sending again; old rows stay until the new response replaces them.
                    pre_recycler.setVisibility(View.VISIBLE);
                    failed_view.setVisibility(View.GONE);
                    requestServices("http://api.salon.example:8083/meirong/usermsg/listUserService", params, 2);
                    break;
                default:
                    break;
            }
        }
    }

    public void onServicesLoaded(HttpRequest httpRequest) {
        // The flag is cleared on every response, so a flag set while this load was running does
        // not cause a second reload on the next resume.
        AppPrefs.setShowBoolean("refresh_fragment_two", false);
        serviceState = httpRequest.fromJson3(ClientUserServiceState12.class);
        // checkResult judges the response from its result, code and message; any failure takes the
        // same path as a failed request.
        if (AppUtils.checkResult("" + serviceState.result, serviceState.resultCode, serviceState.resultMsg, getActivity())) {
            // The items are replaced, not appended, so a pull refresh or onLoadMore never
            // duplicates rows.
            appointmentAdapter.clearItems();
            appointmentAdapter.addItems(serviceState.serviceData);
            // Ends the pull-refresh state that the refresh listener started, before the adapter is
            // told the data changed.
            pre_recycler.refreshComplete(Integer.MAX_VALUE);
            appointmentAdapter.notifyDataChanged();
            // The empty view is attached only after a successful load, so it cannot appear while
            // the first request is still pending.
            pre_recycler.setEmptyView(empty_view);
        } else {
            onServicesFailed(httpRequest);
        }
    }

    /**
     * Hides the list and shows the failure view; tapping tv_restart_load in OnClick reverses this
     * and retries.
     */
    public void onServicesFailed(HttpRequest httpRequest) {
        pre_recycler.setVisibility(View.GONE);
        failed_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so every bound view is already set when it is used below.
        super.onActivityCreated(savedInstanceState);
        prefs = new AppPrefs(getActivity());
        AppUtils.setBackgroundByTheme(ll_action_bar_layout);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.recycler_referesh_header, null);
        headerImage = (ImageView) headerView.findViewById(R.id.recycler_refresh_header_img);
        tv_actionbar_info_title.setText(getResources().getString(R.string.home_pre_title));
        tv_actionbar_info_title.setVisibility(View.VISIBLE);
        iv_actionbar_info_back.setVisibility(View.GONE);
        iv_actionbar_info_confirm.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.news));
        // The confirm icon gets a drawable but stays hidden, like the back icon, so the action bar
        // shows only the title.
        iv_actionbar_info_confirm.setVisibility(View.GONE);
        appointmentInput = new AppointmentEditInput();
        // The client id is read once here for the appointment input; requestServices reads the ids
        // again on every call.
        clientId = ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId;
        appointmentInput.customerId = clientId;
        // params must exist before any requestServices call, and the first such call is at the end
        // of this method.
        params = new HashMap<String, String>();
        AppPrefs.clearRefush();
        pre_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Picasso picasso = Picasso.with(getActivity());
                // Picasso loads tagged PhotoTag pause while the list settles after a fling and
                // resume when it is idle or being dragged, so images are not fetched for rows that
                // fly past.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    picasso.resumeTag("PhotoTag");
                else
                    picasso.pauseTag("PhotoTag");
            }
        });
        iv_have_no_date.setBackgroundResource(R.drawable.pre_fragment_no_data);
        tv_choose_project_have_no_date.setText("没有可预约的项目哟～");
        appointmentAdapter = new RecyclerViewAppointmentAdapter(getActivity());
        // appointmentAdapter holds the rows and is wrapped in an LRecyclerViewAdapter; clicks are
        // registered on the wrapper, not on appointmentAdapter.
        recyclerAdapter = new LRecyclerViewAdapter(appointmentAdapter);
        pre_recycler.setAdapter(recyclerAdapter);
        pre_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only pull-to-refresh is enabled; every successful response replaces the whole list
        // anyway.
        pre_recycler.setLoadMoreEnabled(false);
        pre_recycler.setPullRefreshEnabled(true);
        AppUtils.initRefreshView(pre_recycler);
        pre_recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestServices("http://api.salon.example:8083/meirong/usermsg/listUserService", params, 2);
            }
        });
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A stopped service only shows a notice whose confirm and cancel handlers do
                // nothing; any other service opens the appointment editor.
                if (serviceState.serviceData.get(position).isStop) {
                    DialogUtils.showToastDialog(getActivity(), "提示消息", getResources().getString(R.string.project_stop), new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    intent = new Intent(getActivity(), ActivityAppointmentEdit.class);
                    // The input is filled before putExtra, so the extra carries this row's data.
                    fillAppointment(position);
                    intent.putExtra("appointmentEditInput", appointmentInput);
                    AppUtils.startActivityWithAnim(getActivity(), intent);
                }
            }
        });
        // The initial load; later loads come from pull refresh, retry, onRefresh, onLoadMore or
        // the refresh flag.
        requestServices("http://api.salon.example:8083/meirong/usermsg/listUserService", params, 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_beauty, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        LogUtils.logInfo("tag", "beauty=====onHiddenChanged====" + this.hidden);
        if (!this.hidden) {
            refreshIfRequested();
        }
    }

    @Override
    public void onLoadMore() {
        requestServices("http://api.salon.example:8083/meirong/usermsg/listUserService", params, 2);
    }

    @Override
    public void onRefresh() {
        // Clears first, so the list stays empty while the request runs.
        clearList();
        requestServices("http://api.salon.example:8083/meirong/usermsg/listUserService", params, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logInfo("tag", "beauty=====onResume====" + this.hidden);
        // Checks the value from before this resume: on the first resume hidden is still true, so
        // no refresh happens; it is then set false for later resumes.
        if (!this.hidden) {
            refreshIfRequested();
        }
        hidden = false;
    }
}
