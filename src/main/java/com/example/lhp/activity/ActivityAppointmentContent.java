/*
 * Shows the details of one salon appointment, identified by the reserveId intent extra, and lets
 * the user edit it, cancel it, mark it complete or book again. onCreate reads reserveId and the
 * starting status from the intent, and onResume posts the detail request while the is_login flag
 * is set. onRequestSuccess dispatches on the response URL. A detail response lays out the
 * status-specific header and bottom bar and then fills the text fields. Cancel and finish
 * responses set refresh flags for other screens, change orderStatus and request the details again.
 * The shared params map is cleared and refilled by each request helper, serviceDetail from the
 * latest detail response feeds the edit screen and calendar cleanup, and any failed request swaps
 * the content for a retry panel.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MainActivity;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.AppointmentCancelBean;
import com.example.lhp.bean.AppointmentEditInput;
import com.example.lhp.bean.AppointmentServiceDetail;
import com.example.lhp.bean.CalendarEventBean;
import com.example.lhp.bean.JudgeFinallBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.CalendarUtils;
import com.example.lhp.utils.DateUtils;
import com.example.lhp.utils.DialogUtils;
import com.example.lhp.utils.FlagStore;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.guiderview.GuideBuilder;
import com.example.lhp.utils.guiderview.GuideView;
import com.example.lhp.utils.guiderview.style.GuideHighlight;
import com.example.lhp.utils.image.RoundedCornersTransform;
import com.example.lhp.view.OverScrollView.OverScrollView;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Acts as its own HttpCallback, so every request helper passes this and all responses arrive in
 * onRequestSuccess or onRequestFailure.
 */
public class ActivityAppointmentContent extends BaseSwipeBackActivity implements HttpCallback {

    /**
     * Last parsed detail response, null until the first detail request succeeds. fillOrderDetails,
     * fillEditInput and the cancel handler all read it, so each of them needs a detail response to
     * have arrived first.
     */
    private AppointmentServiceDetail  serviceDetail;


    @Bind(R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.iv_actionbar_info_confirm)
    ImageView iv_actionbar_info_confirm;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.rl_activity_appointment_content)
    RelativeLayout rl_activity_appointment_content;

    //订单详情
    @Bind(R.id.tv_appointment_content_order_state)
    TextView tv_appointment_content_order_state;//预约状态
    @Bind(R.id.tv_appointment_content_cancle_appointment)
    TextView tv_appointment_content_cancle_appointment;//底部文字
    @Bind(R.id.tv_appointment_content_order_number)
    TextView tv_appointment_content_order_number;//订单编号
    @Bind(R.id.tv_appointment_content_order_name)
    TextView tv_appointment_content_order_name;//服务品名
    @Bind(R.id.tv_appointment_content_order_use_number)
    TextView tv_appointment_content_order_use_number;//使用次数
    @Bind(R.id.tv_appointment_content_order_validity_time)
    TextView tv_appointment_content_order_validity_time;//有效期  分为购买日期：  和有效期：

    //服务门店
    @Bind(R.id.tv_appointment_content_service_stores_name)
    TextView tv_appointment_content_service_stores_name;//门店名称

    //服务详情
    @Bind(R.id.tv_appointment_content_appointment_time_content)
    TextView tv_appointment_content_appointment_time_content;//预约时间
    @Bind(R.id.tv_appointment_content_appointment_end_time_content)
    TextView tv_appointment_content_appointment_end_time_content;//预约结束时间
    @Bind(R.id.tv_appointment_content_service_time_content)
    TextView tv_appointment_content_service_time_content;//服务时间
    @Bind(R.id.tv_appointment_content_beauty_type)
    TextView tv_appointment_content_beauty_type;//服务师类型
    @Bind(R.id.tv_appointment_content_beautician_name)
    TextView tv_appointment_content_beautician_name;//服务美容师
    @Bind(R.id.tv_appointment_content_service_client_name)
    TextView tv_appointment_content_service_client_name;//服务客户
    @Bind(R.id.tv_appointment_content_service_appointment_person_name)
    TextView tv_appointment_content_service_appointment_person_name;//预约人
    @Bind(R.id.tv_appointment_content_service_submit_time_content)
    TextView tv_appointment_content_service_submit_time_content;//提交时间
    @Bind(R.id.tv_appointment_content_remark_content)
    TextView tv_appointment_content_remark_content;//备注内容
    @Bind(R.id.iv_appointment_content_service_photo)
    ImageView iv_appointment_content_service_photo;//服务图标
    @Bind(R.id.tv_appointment_content_order_money)
    TextView tv_appointment_content_order_money;//服务金额

    @Bind(R.id.ll_appointment_content_cancle_appointment)
    LinearLayout ll_appointment_content_cancle_appointment;

    private AppointmentCancelBean cancelBean;
    /**
     * One map shared by every request. Each post helper clears and refills it before sending, so
     * it only holds the parameters of the last request. It is created in onCreate.
     */
    private HashMap<String, String> params = null;
    private String requestUrl = null;
    /**
     * Starts from the serviceType extra and is overwritten locally after a successful cancel (0)
     * or finish (3). The layout for a detail response is chosen from this value, not from the
     * response.
     */
    private int orderStatus = 0; // 0.已取消 1.已预约 2.待确认 3.已完成
    /**
     * Reused for both the edit-screen launch and the MainActivity launch.
     */
    private Intent intent;//换下个页面
    private AppPrefs preferences;
    private FlagStore helper;



    @Bind(R.id.OScrollView_appointment_content)
    OverScrollView OScrollView_appointment_content;
    @Bind(R.id.ll_have_no_date)
    LinearLayout ll_have_no_date;
    @Bind(R.id.iv_have_no_date)
    ImageView iv_have_no_date;
    @Bind(R.id.tv_have_no_date)
    TextView tv_have_no_date;
    @Bind(R.id.tv_restart_load)
    TextView tv_restart_load;
    @Bind(R.id.iv_activity_appointment_content_mask)
    ImageView iv_activity_appointment_content_mask;

    /**
     * Created once in onCreate and refilled by fillEditInput before each launch of the edit
     * screen.
     */
    private AppointmentEditInput editInput;
    /**
     * Kept as text from the intent and sent as a string in every request; it is parsed with
     * Integer.valueOf only for the finish call.
     */
    private String reserveId;

    /**
     * Sends reserveId and the current client's storeId through the token-based async helper; used
     * for every detail request. A null reserveId becomes the text "null" through string
     * concatenation.
     */
    private void postReserveRequest(String url, HashMap<String, String> params) {
        if (params != null) {
            params.clear();
        }
        params.put("reserveId", reserveId + "");
        params.put("storeId", ClientInfoStore.getInstance().getClientInfo(this).storeId + "");
        postRequestWithTokenAsync(url, params, ActivityAppointmentContent.this);
    }

    /**
     * Builds the same reserveId and storeId parameters as postReserveRequest and is used for the
     * cancel call. onRequestSuccess tells that response apart by its URL.
     */
    private void postReserveAction(String url, HashMap<String, String> params) {
        if (params != null) {
            params.clear();
        }
        params.put("reserveId", reserveId + "");
        params.put("storeId", ClientInfoStore.getInstance().getClientInfo(this).storeId + "");
        postRequestWithTokenAsync(url, params, ActivityAppointmentContent.this);
    }

    /**
     * Unlike the other helpers, stores the URL in requestUrl and sends through
     * sendRequestWithLoading with an HttpRequest built here, not through the token-based path.
     */
    private void postRequest(String url, final HashMap<String, String> params) {
        requestUrl = url;
        sendRequestWithLoading(HttpRequest.builder().setUrl(url).setMethod(1).setHeader("test",
                "test").setParams(params).build(), this);
    }

    /**
     * Single handler for the five views named in the annotation, which the ViewBinder wires
     * through debouncing listeners; the action is chosen by view id.
     */
    @OnClick({R.id.iv_actionbar_info_back, R.id.iv_actionbar_info_confirm,
            R.id.ll_appointment_content_cancle_appointment, R.id.tv_restart_load,
            R.id.iv_activity_appointment_content_mask})
    public void OnClick(View view) {
        // A second guard against repeated taps: any click the local cache reports as too fast is
        // dropped before an action runs.
        if (MyApplication.getInstance().getLocalCache().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
            case R.id.iv_actionbar_info_confirm://编辑
                // fillEditInput has to run before putExtra so the edit screen receives current
                // values. Since it reads serviceDetail, this tap needs a loaded detail response.
                intent = new Intent(this, ActivityAppointmentEdit.class);
                fillEditInput();
                intent.putExtra("appointmentEditInput", editInput);
                AppUtils.startActivityWithAnim(ActivityAppointmentContent.this, intent);
                break;
            case R.id.tv_restart_load://加载失败
                // Retry reuses the detail request; its success handler hides the no-data panel
                // again.
                postReserveRequest("http://api.salon.example:8083/meirong/reserve/detailReserve", params);
                break;
            case R.id.ll_appointment_content_cancle_appointment://底部操作框
                LogUtils.logInfo("tag", "tag:" + "tv_appointment_content_order_state:" + tv_appointment_content_cancle_appointment.getText().toString());
                LogUtils.logInfo("tag", "tag:" + "again_appointment:" + getResources().getString(R.string.again_appointment));
                // The bottom bar's action follows orderStatus. 1 asks to confirm a cancel, 2 asks
                // to confirm completion, 3 opens MainActivity on tab 1 to book again, and 0 falls
                // to default and does nothing. Requests are sent only from onConfirm, so
                // dismissing a dialog sends nothing.
                switch (orderStatus) {
                    case 1://已预约
                        DialogUtils.showPointDialog(ActivityAppointmentContent.this, getResources().getString(R.string.make_sure_cancel_appointment),
                                false, new DialogUtils.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        LogUtils.logInfo("tag", "tag:" + "confirm");
                                        postReserveAction("http://api.salon.example:8083/meirong/reserve/cancelReserve", params);
                                    }

                                    @Override
                                    public void onCancel() {
                                        LogUtils.logInfo("tag", "tag:" + "cancel");
                                    }
                                });
                        break;
                    case 2://待确认
                        DialogUtils.showPointDialog(ActivityAppointmentContent.this, getResources().getString(R.string.complete_appointment),
                                false, new DialogUtils.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        LogUtils.logInfo("tag", "tag:" + "confirm");
                                        // The reserveId field is parsed to int here, which throws
                                        // NumberFormatException if it is not numeric; finishType
                                        // is sent as 1.
                                        postFinishWork("http://api.salon.example:8083/meirong/reserve/finishWork", params, Integer.valueOf(reserveId), 1);
                                    }

                                    @Override
                                    public void onCancel() {
                                        LogUtils.logInfo("tag", "tag:" + "cancel");
                                    }
                                });
                        break;
                    case 3://已完成
                        intent = new Intent(ActivityAppointmentContent.this, MainActivity.class);
                        intent.putExtra("tabPosition", 1);
                        AppUtils.startActivityWithAnim(ActivityAppointmentContent.this, intent);
                        break;
                    default:
                        break;
                }

                break;
            case R.id.iv_activity_appointment_content_mask://点击屏蔽
                iv_activity_appointment_content_mask.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_content;
    }

    /**
     * Any successful response first shows the content and hides the no-data panel. The exact
     * request URL then picks the branch, so these strings must match the ones the helpers post to.
     */
    @Override
    public void onRequestSuccess(HttpRequest request) {
        final String s = request.getMessage();
        LogUtils.logInfo("tag", "tag:result:异步请求成功：" + s);
        OScrollView_appointment_content.setVisibility(View.VISIBLE);
        ll_have_no_date.setVisibility(View.GONE);
        switch (request.getUrl()) {
            case "http://api.salon.example:8083/meirong/reserve/detailReserve"://预约详情
                // A false result only triggers the login-expiry check. Parsing continues, and the
                // parsed result flag then decides between rendering and handleErrorCode.
                if (!isResultTrue(s)) {
                    checkLoginExpired(s);
                }
                serviceDetail = request.fromJson3(AppointmentServiceDetail.class);
                if (serviceDetail.result) {
                    // Each branch replaces the scroll view's layout params. The top margin equals
                    // the action bar's current height, and the bottom margin is 170 px when the
                    // bottom bar is left visible and 0 when it is hidden.
                    switch (orderStatus) {
                        case 0://已取消
                            iv_actionbar_info_confirm.setVisibility(View.GONE);
                            tv_appointment_content_order_state.setText(R.string.appointment_cancel);
                            tv_appointment_content_order_state.setTextColor(ContextCompat.getColor(this, R.color
                                    .text_color_black_itemwork_time));
                            ll_appointment_content_cancle_appointment.setVisibility(View.GONE);
                            /**
                             * 处理是否显示取消按钮
                             */
                            RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout
                                    .LayoutParams(ViewGroup.LayoutParams
                                    .MATCH_PARENT, ViewGroup
                                    .LayoutParams.WRAP_CONTENT);
                            layoutParams0.setMargins(0, ll_action_bar_info.getHeight(), 0, 0);
                            OScrollView_appointment_content.setLayoutParams(layoutParams0);
                            break;
                        case 1://已预约
                            tv_appointment_content_order_state.setText(R.string.appointment_have);
                            tv_appointment_content_order_state.setTextColor(ContextCompat.getColor(this, R.color
                                    .text_color_green));
                            ll_appointment_content_cancle_appointment.setVisibility(View.VISIBLE);
                            tv_appointment_content_cancle_appointment.setText(R.string.cancel_appointment);
                            /**
                             * 处理是否显示取消按钮
                             */
                            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout
                                    .LayoutParams(ViewGroup.LayoutParams
                                    .MATCH_PARENT, ViewGroup
                                    .LayoutParams.WRAP_CONTENT);
                            // The appointment time string is parsed to millis, formatted back and
                            // compared with now. An appointment set for tomorrow keeps the cancel
                            // bar, the edit icon and the 170 bottom margin, while one already past
                            // hides both and sets the margin to 0.
                            if (DateUtils.isAfterNow(DateUtils.formatDateTime(DateUtils
                                    .parseFullDateTimeMillis(serviceDetail.reserveDateString)))) {
                                ll_appointment_content_cancle_appointment.setVisibility(View.VISIBLE);
                                layoutParams1.setMargins(0, ll_action_bar_info.getHeight(), 0, 170);
                                iv_actionbar_info_confirm.setVisibility(View.VISIBLE);//编辑
                            } else {
                                ll_appointment_content_cancle_appointment.setVisibility(View.GONE);
                                layoutParams1.setMargins(0, ll_action_bar_info.getHeight(), 0, 0);
                                iv_actionbar_info_confirm.setVisibility(View.GONE);//编辑
                            }
                            OScrollView_appointment_content.setLayoutParams(layoutParams1);
                            break;
                        case 2://待确认
                            iv_actionbar_info_confirm.setVisibility(View.GONE);
                            tv_appointment_content_order_state.setText(R.string.wait_for_confirmed);
                            tv_appointment_content_order_state.setTextColor(ContextCompat.getColor(this, R.color
                                    .text_color_green));
                            ll_appointment_content_cancle_appointment.setVisibility(View.GONE);
                            tv_appointment_content_cancle_appointment.setText(getResources().getString(R.string
                                    .makesure_complete_appointment));
                            /**
                             * 处理是否显示取消按钮
                             */
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout
                                    .LayoutParams(ViewGroup.LayoutParams
                                    .MATCH_PARENT, ViewGroup
                                    .LayoutParams.WRAP_CONTENT);
                            layoutParams2.setMargins(0, ll_action_bar_info.getHeight(), 0, 0);
                            OScrollView_appointment_content.setLayoutParams(layoutParams2);
                            break;
                        case 3://已完成
                            ll_appointment_content_cancle_appointment.setVisibility(View.VISIBLE);
                            iv_actionbar_info_confirm.setVisibility(View.GONE);
                            tv_appointment_content_order_state.setText(R.string.appointment_complete);
                            tv_appointment_content_order_state.setTextColor(ContextCompat.getColor(this, R.color
                                    .text_color_green));
                            tv_appointment_content_cancle_appointment.setText(R.string.again_appointment);
                            /**
                             * 处理是否显示取消按钮
                             */
                            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout
                                    .LayoutParams(ViewGroup.LayoutParams
                                    .MATCH_PARENT, ViewGroup
                                    .LayoutParams.WRAP_CONTENT);
                            layoutParams3.setMargins(0, ll_action_bar_info.getHeight(), 0, 170);
                            OScrollView_appointment_content.setLayoutParams(layoutParams3);
                            break;
                        default:
                            break;
                    }
                    // Runs after the status branch for every value of orderStatus, including ones
                    // that match no case.
                    fillOrderDetails();
                } else {
                    handleErrorCode(serviceDetail.resultCode, serviceDetail.resultMsg);
                }
                break;
            case "http://api.salon.example:8083/meirong/reserve/cancelReserve"://预约取消
                if (!isResultTrue(s)) {
                    checkLoginExpired(s);
                }
                cancelBean = request.fromJson3(AppointmentCancelBean.class);
                if (cancelBean.result) {
                    // These flags and the preference writes below mark other screens for refresh;
                    // they are set only when the cancel succeeds.
                    AppPrefs.setShowBoolean("refresh_fragment_one", true);
                    AppPrefs.setShowBoolean("refresh_fragment_two", true);
                    AppPrefs.setShowBoolean("refresh_fragment_four", true);
                    /**
                     * 根据日程id删除日程
                     */
                    CalendarEventBean calendarEventBean = new CalendarEventBean();
                    // The calendar event is looked up by the reserveId held in serviceDetail, so
                    // this relies on the detail response shown before the cancel.
                    calendarEventBean.setOrderId(serviceDetail.reserveId + "");
                    CalendarUtils.deleteCalendarEvent(ActivityAppointmentContent.this, calendarEventBean, false);
                    preferences.requestRefush();
                    AppPrefs.setShowBoolean("is_refresh_make", true);
                    AppPrefs.setShowBoolean("referesh_my_data", true);
                    preferences.setFragmentPre();
                    preferences.setShowBoolean("my_order_status_changed", true);
                /* 更新我的tab 状态0 */
                    preferences.setShowInt("my_order_status_changed_tab", 0);
                    preferences.setShowBoolean("my_order_status_changed_pre", true);
                    preferences.setShowBoolean("my_order_status_changed_cancel", true);
                    // Setting 0 before re-requesting the details makes that reload render the
                    // cancelled layout, which hides the edit icon and the bottom bar.
                    orderStatus = 0;//已取消
                    postReserveRequest("http://api.salon.example:8083/meirong/reserve/detailReserve", params);//重新请求详情
                } else {
                    handleErrorCode(cancelBean.resultCode, cancelBean.resultMsg);
                }

                break;
            case "http://api.salon.example:8083/meirong/reserve/finishWork"://预约完结
                if (!isResultTrue(s)) {
                    checkLoginExpired(s);
                }
                // The finish response is parsed with the same bean as cancel; only result,
                // resultCode and resultMsg are read from it.
                cancelBean = request.fromJson3(AppointmentCancelBean.class);
                if (cancelBean.result) {
                    preferences.setShowBoolean("home_fragment_no_submit_key", true);
                    preferences.requestRefush();
                    AppPrefs.setShowBoolean("is_refresh_make", true);
                    preferences.setShowBoolean("my_order_status_changed", true);
                /* 更新我的tab 状态1 */
                    preferences.setShowInt("my_order_status_changed_tab", 1);
                    preferences.setShowBoolean("my_order_status_changed_pre", true);
                    preferences.setShowBoolean("my_order_status_changed_confirme", true);
                    preferences.setShowBoolean("my_order_status_changed_sumit", true);
                    // Setting 3 before re-requesting the details makes the reload show the
                    // completed layout with the book-again bar.
                    orderStatus = 3;//已完成
                    postReserveRequest("http://api.salon.example:8083/meirong/reserve/detailReserve", params);//重新请求详情
                } else {
                    handleErrorCode(cancelBean.resultCode, cancelBean.resultMsg);
                }

                break;
        }
    }


    /**
     * The int reserveId parameter shadows the field. For example, reserveId 15 and finishType 1
     * fill the shared map with reserveId=15, finishType=1 and the client's storeId before the
     * token-based send.
     */
    public void postFinishWork(String url, HashMap<String, String> params, int reserveId, int finishType) {
        if (params != null) {
            params.clear();
        }
        params.put("reserveId", reserveId + "");
        params.put("finishType", finishType + "");
        params.put("storeId", ClientInfoStore.getInstance().getClientInfo(this).storeId + "");
        LogUtils.logInfo("tag", "tag:" + "hashmap:" + params.toString());
        postRequestWithTokenAsync(url, params, this);
    }

    /**
     * 填写订单信息
     */
    public void fillOrderDetails() {

        tv_appointment_content_order_number.setText("订单号：" + serviceDetail.reservenum);//订单编号
        // Loads the service image with rounded corners of radius 20, showing the same default
        // drawable while loading and on error.
        Picasso.with(this).load(serviceDetail.serviceImgPath).transform(new RoundedCornersTransform(20))
                .placeholder(R.drawable.default750600).error(R.drawable.default750600).into
                (iv_appointment_content_service_photo);//服务图标
        tv_appointment_content_order_name.setText(serviceDetail.serviceName);//服务品名

        // setmealName is compared with the no-card-project string. If equal, the single-project
        // use text is shown; otherwise the set name plus the use-once suffix. A null setmealName
        // throws here.
        if (serviceDetail.setmealName.equals(getResources().getString(R.string
                .have_no_card_project))) {
            tv_appointment_content_order_use_number.setText(getResources().getString(R.string
                    .order_number_use_one_num_project));//使用一次
        } else {
            tv_appointment_content_order_use_number.setText(serviceDetail.setmealName +
                    getResources().getString(R.string.order_number_use_one_num));//使用一次
        }

        // Only account types 7 and 8 write the validity line, prefixed with the purchase-time or
        // validity-period label respectively. Any other type, or an empty serviceTime, leaves the
        // previous text in place.
        if (serviceDetail.accountType == 7) {//购买时间
            if (!TextUtils.isEmpty(serviceDetail.serviceTime)) {
                tv_appointment_content_order_validity_time.setText(getResources().getString(R
                        .string.buy_time) + serviceDetail.serviceTime);//有效期
            }
        }
        if (serviceDetail.accountType == 8) {
            if (!TextUtils.isEmpty(serviceDetail.serviceTime) && !serviceDetail.serviceTime.equals(""))
                tv_appointment_content_order_validity_time.setText(getResources().getString(R.string.validity_period) + serviceDetail.serviceTime);//有效期
        }
        tv_appointment_content_service_stores_name.setText(serviceDetail.storeName);//门店名称
        tv_appointment_content_appointment_time_content.setText(serviceDetail.reserveDateString);//预约时间
        tv_appointment_content_appointment_end_time_content.setText(serviceDetail.endTime);//预约结束时间

        // For example, lengthServiceTime 60 displays as "60分钟".
        tv_appointment_content_service_time_content.setText(serviceDetail.lengthServiceTime + "分钟");//服务时间
        // The role label is chosen from cardType through JudgeFinallBean.isBeautyCard.
        if (JudgeFinallBean.isBeautyCard(serviceDetail.cardType)) {
            tv_appointment_content_beauty_type.setText("美容师");//服务类型
        } else {
            tv_appointment_content_beauty_type.setText("美发师");//服务类型
        }
        // The nickname wins when non-empty, falling back to serviceStaffName; the booker row below
        // does the same with nickname2 over reserverName.
        if (!TextUtils.isEmpty(serviceDetail.nickname) && !serviceDetail.nickname.equals("")) {
            tv_appointment_content_beautician_name.setText(serviceDetail.nickname);//服务美容师
        } else {
            tv_appointment_content_beautician_name.setText(serviceDetail.serviceStaffName);//服务美容师
        }

        tv_appointment_content_service_client_name.setText(serviceDetail.customerName);//服务客户
        if (!TextUtils.isEmpty(serviceDetail.nickname2) && !serviceDetail.nickname2.equals("")) {
            tv_appointment_content_service_appointment_person_name.setText(serviceDetail
                    .nickname2);//预约人
        } else {
            tv_appointment_content_service_appointment_person_name.setText(serviceDetail
                    .reserverName);//预约人
        }

        tv_appointment_content_service_submit_time_content.setText(serviceDetail
                .createDateString);//提交时间
        tv_appointment_content_remark_content.setText(getNonEmptyText(serviceDetail.remark));//留言
    }

    /**
     * Runs for any failed request, whether detail, cancel or finish. It always swaps the content
     * and bottom bar for the no-data panel with the retry text, whose click re-requests only the
     * details.
     */
    @Override
    public void onRequestFailure(HttpRequest request) {
        LogUtils.logInfo("tag", "tag:result:异步请求失败：" + request.getMessage());
        ll_appointment_content_cancle_appointment.setVisibility(View.GONE);
        OScrollView_appointment_content.setVisibility(View.GONE);
        ll_have_no_date.setVisibility(View.VISIBLE);
        tv_restart_load.setVisibility(View.VISIBLE);
        tv_have_no_date.setText(getResources().getString(R.string.have_no_net_to_wait));

    }

    /**
     * Copies the loaded detail, plus the current client's storeId and token, into the edit input.
     * selectedTime and reserveDateString both start at the original appointment time, and endTime
     * is cleared.
     */
    private void fillEditInput() {
        editInput.IsChangeAppointment = 2;
        editInput.cardType = serviceDetail.cardType;
        editInput.serviceStaffId = serviceDetail.serviceStaffId + "";
        editInput.reserveId = reserveId;
        editInput.reserveDateString = serviceDetail.reserveDateString + "";//原始约客时间
        editInput.storeId = ClientInfoStore.getInstance().getClientInfo(this).storeId + "";
        editInput.token = ClientInfoStore.getInstance().getClientInfo(this).token + "";
        editInput.storeName = serviceDetail.storeName + "";
        editInput.customerId = serviceDetail.customerId + "";
        editInput.selectedTime = serviceDetail.reserveDateString + "";
        editInput.serviceName = serviceDetail.serviceName + "";
        editInput.setmealName = serviceDetail.setmealName;
        editInput.setmealId = serviceDetail.setmealId;
        editInput.serviceId = serviceDetail.serviceId;
        editInput.cunsumePrice = serviceDetail.servicePrice;
        editInput.accountSetmealId = serviceDetail.accountId;//accountId
        editInput.accountType = serviceDetail.accountType;//accountType
        editInput.lengthServiceTime = serviceDetail.lengthServiceTime;
        editInput.endTime = "";
    }


    /**
     * The bound views are used right after super.onCreate, so they have to be bound by the time
     * that call returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new AppPrefs(this);
        helper = new FlagStore(this);
        dismissViews(ll_action_bar_info, this, rl_activity_appointment_content);
        editInput = new AppointmentEditInput();//编辑数据对象
        tv_actionbar_title.setText(R.string.appointment_particulars);
        iv_actionbar_info_confirm.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.edit));

        params = new HashMap<>();
        // Both extras are read as strings. serviceType goes through Integer.parseInt, so a missing
        // or non-numeric value throws NumberFormatException; for example, "1" gives orderStatus 1.
        reserveId = getIntent().getStringExtra("reserveId");
        orderStatus = Integer.parseInt(getIntent().getStringExtra("serviceType"));//预约状态
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logInfo("tag", "tag:" + "onresume");
        // When isFragmentPre reports true and MyPreActivity still has an instance, the flag is
        // cleared first so this fires once, and then both this screen and MyPreActivity close
        // instead of reloading.
        if (preferences.isFragmentPre() && MyPreActivity.instance != null) {
            preferences.clearFragmentPre();
            onBackPressed();
            MyPreActivity.instance.onBackPressed();
        } else if (preferences.getShowBoolean("is_login")) {
            // Otherwise the details are re-requested on each resume, so returning from the edit
            // screen shows fresh data.
            postReserveRequest("http://api.salon.example:8083/meirong/reserve/detailReserve", params);
        }
    }


    /**
     * Builds a guide overlay that highlights the bottom bar's label with a circle of radius 30
     * over a backdrop of alpha 150. It ignores outside touches, is not cancelable, and its shown
     * and dismissed callbacks do nothing.
     */
    public void showCancelGuide() {
        GuideBuilder guideBuilder = new GuideBuilder();
        guideBuilder.setTargetView(tv_appointment_content_cancle_appointment)
                .setAlpha(150)
                .setShape(GuideBuilder.SHAPE_CIRCLE)
                .setOutsideTouchDismiss(false).setRadius(30)
                .setFullScreen(false);
        guideBuilder.setOnGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismissed() {
            }
        });
        guideBuilder.addHighlight(new GuideHighlight());
        GuideView guideView = guideBuilder.build();
        guideView.setCancelable(false);
        guideView.show(this);
    }

}
