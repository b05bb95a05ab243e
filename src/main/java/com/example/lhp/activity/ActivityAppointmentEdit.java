/*
 * Screen for making a new appointment or changing an existing one, chosen by
 * editInput.IsChangeAppointment (1 shows the new-appointment title, 2 the edit title). onCreate
 * reads the input from the intent, sets labels and asks for the store's business hours; that
 * response builds the time picker, moves the start time into opening hours for new bookings and
 * requests the booking content. The content response fills service, store and remark, keeps up to
 * three staff in the static staffList, preselects the first and lays them out in a paged grid.
 * Picking a time reloads that content, and the confirm row submits a new or changed booking whose
 * success response writes a calendar event, sets refresh flags and closes the screen. Every
 * request reuses requestParams and returns through onSuccess or onFailure, which dispatch on the
 * request URL.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.AppointmentEditeItemAdapter;
import com.example.lhp.adapter.PageGridViewAapter;
import com.example.lhp.adapter.ViewPagerAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.AppointmentCancelBean;
import com.example.lhp.bean.AppointmentEditBean;
import com.example.lhp.bean.AppointmentEditInput;
import com.example.lhp.bean.AppointmentLoadEditExistBean;
import com.example.lhp.bean.AppointmentReserveMakeSureBean;
import com.example.lhp.bean.CalendarEventBean;
import com.example.lhp.bean.JudgeFinallBean;
import com.example.lhp.bean.StoreBusinessTimeBean;
import com.example.lhp.listener.OnIndexChangeListener;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.CalendarUtils;
import com.example.lhp.utils.DateUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.view.DateTimePicker;
import com.example.lhp.view.PageGridView.MyPageIndicator;
import com.example.lhp.view.PageGridView.PageGridView;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ActivityAppointmentEdit extends BaseSwipeBackActivity implements
        HttpCallback, PageGridViewAapter.ItemClickListener {

    /**
     * Static, so it outlives this instance; onCreate assigns a fresh list and onSuccess refills
     * that same object in place.
     */
    public static ArrayList<AppointmentEditBean.StaffList> staffList = null;//美容师列表 or 美发师列表

    /**
     * Shared by every request method; each one clears it and puts only its own keys before
     * sending.
     */
    private HashMap<String, String> requestParams = null;
    /**
     * Also carries state between steps: selectedTime, reserveDateString, the chosen staff id and
     * name, and endTime are all written here and read by later requests and responses.
     */
    private AppointmentEditInput editInput;//数据传递载体，带有已选信息
    private AppointmentEditBean editBean;//拿到的整个实体
    private AppointmentLoadEditExistBean existBean;
    private Intent intent;
    /**
     * Scratch buffer used only to trim staffList to its first three entries.
     */
    private ArrayList<AppointmentEditBean.StaffList> selectedStaff = null;
    /**
     * Remembers which list object this instance put into the static field, so onDestroy can tell
     * whether the field still points at it.
     */
    private ArrayList<AppointmentEditBean.StaffList> ownStaffList = null;

    /**
     * Stays null until the business-hours response arrives; OnClick checks for that before showing
     * it.
     */
    private DateTimePicker timePicker;

    private ViewPagerAdapter pagerAdapter = null;
    /**
     * Page RecyclerViews in page order; index i lines up with itemAdapters and with the i-th dot
     * in ac_appointment_edit_dot_ll.
     */
    private ArrayList pageViews;
    private ArrayList<AppointmentEditeItemAdapter> itemAdapters;

    private AppointmentReserveMakeSureBean reserveMakeSureBean;
    private AppointmentCancelBean cancelBean;
    /**
     * Used after a successful submit to set refresh flags that other screens read.
     */
    private AppPrefs preferences;

    @Bind(R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.rl_appointment_edit)
    RelativeLayout rl_appointment_edit;
    @Bind(R.id.rl_appointment_edit_makesure)
    RelativeLayout rl_appointment_edit_makesure;
    @Bind(R.id.tv_activity_appointment_edit_appointment_time)
    TextView tv_activity_appointment_edit_appointment_time;
    @Bind(R.id.PageGridRecyclerView)
    PageGridView PageGridRecyclerView;
    @Bind(R.id.pageindicator)
    MyPageIndicator pageindicator;//多页指示器
    @Bind(R.id.tv_appointment_edit_service_name)
    TextView tv_appointment_edit_service_name;
    @Bind(R.id.tv_activity_appointment_edit_address)
    TextView tv_activity_appointment_edit_address;
    @Bind(R.id.rl_activity_appointment_edit_project_address)
    RelativeLayout rl_activity_appointment_edit_project_address;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.rl_activity_appointment_edit_project_project)
    RelativeLayout rl_activity_appointment_edit_project_project;
    @Bind(R.id.rl_activity_appointment_edit_service_name)
    RelativeLayout rl_activity_appointment_edit_service_name;
    /**
     * Order matters: index 0 receives the staff-type label and index 1 the no-staff message.
     */
    @Bind({R.id.ac_appointment_edit_type_tv, R.id.ac_appointment_edit_no_staff_tv})
    List<TextView> typeTvs;


    @Bind(R.id.tv_activity_appointment_choose_client)
    TextView tv_activity_appointment_choose_client;
    @Bind(R.id.tv_activity_appointment_edit_project)
    TextView tv_activity_appointment_edit_project;
    @Bind(R.id.tv_appointment_edit_statues)
    TextView tv_appointment_edit_statues;
    @Bind(R.id.ll_activity_appointment_edit_debeauty)
    LinearLayout ll_activity_appointment_edit_debeauty;
    @Bind(R.id.rl_activity_appointment_edit_appointment_end_time)
    RelativeLayout rl_activity_appointment_edit_appointment_end_time;
    @Bind(R.id.tv_activity_appointment_edit_appointment_end_time)
    TextView tv_activity_appointment_edit_appointment_end_time;

    @Bind(R.id.rl_appointment_edit_show_content)
    RelativeLayout rl_appointment_edit_show_content;
    @Bind(R.id.ll_have_no_date)
    LinearLayout ll_have_no_date;
    @Bind(R.id.iv_have_no_date)
    ImageView iv_have_no_date;
    @Bind(R.id.tv_have_no_date)
    TextView tv_have_no_date;

    @Bind(R.id.ac_appoint_edit_vp)
    ViewPager ac_appoint_edit_vp;
    @Bind(R.id.ac_appointment_edit_dot_ll)
    LinearLayout ac_appointment_edit_dot_ll;


    /**
     * OnCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every bound view field is used right after this call, so the views must be ready once it
        // returns.
        super.onCreate(savedInstanceState);
        dismissViews(ll_action_bar_info, this, rl_appointment_edit);

        preferences = new AppPrefs(this);
        requestParams = new HashMap<String, String>();
        // Everything below reads this object, so the caller must supply it under the key
        // appointmentEditInput.
        editInput = (AppointmentEditInput) getIntent()
                .getSerializableExtra("appointmentEditInput");
        staffList = new ArrayList<AppointmentEditBean.StaffList>();
        // Same object, not a copy; the identity check in onDestroy depends on this.
        ownStaffList = staffList;
        selectedStaff = new ArrayList<AppointmentEditBean.StaffList>();
        pageViews = new ArrayList<View>();
        itemAdapters = new ArrayList<AppointmentEditeItemAdapter>();
        // The card type picks which staff labels are shown and, later in onSuccess, which staff
        // list from the response is used.
        if (JudgeFinallBean.isBeautyCard(editInput.cardType)) {//美容卡 or 美发卡
            typeTvs.get(0).setText("美容师");
            typeTvs.get(1).setText("您选的时间暂无美容师\n请换个时间试试");
        } else {
            typeTvs.get(0).setText("美发师");
            typeTvs.get(1).setText("您选的时间暂无美发师\n请换个时间试试");
        }
        // Mode 1 shows the store address row and a confirm label; mode 2 hides it and uses the
        // change label. Any other value leaves the title and rows as they are.
        switch (editInput.IsChangeAppointment) {
            case 1:
                tv_actionbar_title.setText(R.string.new_appointment);
                ll_activity_appointment_edit_debeauty.setVisibility(View.INVISIBLE);
                rl_activity_appointment_edit_project_project.setVisibility(View.GONE);
                rl_activity_appointment_edit_service_name.setVisibility(View.VISIBLE);
                rl_activity_appointment_edit_project_address.setVisibility(View.VISIBLE);
                tv_appointment_edit_statues.setText(getResources().getString(R.string.make_sure_appointment));

                // The pattern always yields 16 characters (four-digit year to minutes), so the
                // substring below keeps the whole value.
                String selectedTiem = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                        Locale.CHINA).format(new Date());
                editInput.reserveDateString = selectedTiem.substring(0, 16);//截取前16个字符

                break;

            case 2:
                tv_actionbar_title.setText(R.string.appointment_edit);
                ll_activity_appointment_edit_debeauty.setVisibility(View.INVISIBLE);
                rl_activity_appointment_edit_project_project.setVisibility(View.GONE);
                rl_activity_appointment_edit_service_name.setVisibility(View.VISIBLE);
                rl_activity_appointment_edit_project_address.setVisibility(View.GONE);
                tv_appointment_edit_statues.setText(getResources().getString(R.string.makesure_change_appointment));
                break;
        }
        // First request of the screen. Its response in onSuccess builds the time picker and then
        // triggers the content request, so nothing else loads until it returns.
        requestStoreInfo("http://api.salon.example:8083/meirong/reserve/getStoreBusinessHours", requestParams);

    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker(String start, String end) {

        // On each pick the shown time and editInput.selectedTime change first, then the content
        // for that time is reloaded with the same request the matching mode used at start.
        timePicker = new DateTimePicker(this, new DateTimePicker.OnDateTimeSelectedListener() {

            @Override
            public void onSelected(String time) {
                tv_activity_appointment_edit_appointment_time.setText(time);
                editInput.selectedTime = time;
                if (editInput.IsChangeAppointment == 2) {
                    requestEditUi("http://api.salon.example:8083/meirong/reserve/loadEditExistReserveUi", requestParams);
                } else {
                    requestEditContent("http://api.salon.example:8083/meirong/reserve/loadEditReserveUi",
                            requestParams);
                }
            }
        }, start, end);

        // The picker offers a time as well as a date.
        timePicker.setDateOnly(false);
        timePicker.setLoop(false);
    }

    /**
     * 异步请求的返回
     */
    @Override
    public void onSuccess(HttpRequest httpRequest) {
        // The raw text is needed for the isResultTrue and checkLoginExpired checks on the submit
        // responses.
        final String result = httpRequest.getMessage();
        LogUtils.logLongChunked("tag", "tag:result:异步请求成功：" + result);
        // Resets the layout that onFailure may have switched to the no-data panel.
        rl_appointment_edit_show_content.setVisibility(View.VISIBLE);
        rl_appointment_edit_makesure.setVisibility(View.VISIBLE);
        ll_have_no_date.setVisibility(View.GONE);
        // Dispatch is by exact string, so each case must match the URL passed by the request
        // method character for character.
        switch (httpRequest.getUrl()) {

            case "http://api.salon.example:8083/meirong/reserve/loadEditReserveUi":
            case "http://api.salon.example:8083/meirong/reserve/loadEditExistReserveUi":
                // Both content endpoints return the same shape and share one handling path.
                editBean = httpRequest.fromJson3(AppointmentEditBean.class);
                if (AppUtils.checkResult(editBean.result + "", editBean.resultCode, editBean.resultMsg, this)) {//如果Result==true


                    tv_appointment_edit_service_name.setText(editBean.serviceName + "");
                    tv_activity_appointment_edit_address.setText(editBean.storeName + "");
                    tv_activity_appointment_edit_appointment_time.setText(editInput.selectedTime + "");
                    editText.setText(editBean.remark);

                    // Takes the beauty or hair staff list from the response, depending on the card
                    // type.
                    staffList.clear();
                    if (JudgeFinallBean.isBeautyCard(editInput.cardType)) {//美容卡 or 美发卡
                        staffList.addAll(editBean.staffList);
                    } else {
                        staffList.addAll(editBean.mfStaffList);
                    }
                    LogUtils.logInfo("tag", "allStaffList====前=" + staffList.size());
                    // Keeps at most three staff: with 5 returned, count is 3; with 2 returned,
                    // count is 2.
                    int count = 0;
                    if (staffList.size() >= 3) {
                        count = 3;
                    } else {
                        count = staffList.size();
                    }
                    selectedStaff.clear();
                    for (int i = 0; i < count; i++) {
                        selectedStaff.add(staffList.get(i));
                    }
                    // Refills the same list object instead of assigning a new one, so the identity
                    // kept in ownStaffList still holds.
                    staffList.clear();
                    staffList.addAll(selectedStaff);
                    LogUtils.logInfo("tag", "allStaffList====后=" + staffList.size());

                    if (staffList != null && staffList.size() > 0) {//如果 可选项的List>0
                        // The first staff member is preselected and written into editInput, so a
                        // submit has a staff id even without a tap.
                        staffList.get(0).isSelect = true;

                        editInput.serviceStaffId = staffList.get(0).serviceStaffId + "";
                        editInput.serviceStaffName = staffList.get(0).serviceStaffName;

                        refreshStaffPages();
                        showStaffList(true);
                    } else {
                        showStaffList(false);
                    }
                } else {
                    showStaffList(false);
                }
                break;

            // Response to a change of an existing booking. On success it updates the calendar
            // entry with the start time and endTime that submitEditReserve stored in editInput,
            // then sets refresh flags and closes.
            case "http://api.salon.example:8083/meirong/reserve/editReserves":
                if (!isResultTrue(result) && checkLoginExpired(result)) {

                }
                LogUtils.logInfo("tag", "ComUrl.SERVICE_RESERVE_EDITRESERVES======");

                cancelBean = httpRequest.fromJson3(AppointmentCancelBean.class);
                if (cancelBean.result) {//返回的result为true

                    CalendarEventBean eventBean = new CalendarEventBean();
                    eventBean.setTitle("预约了" + editInput.reserveDateString + "的一个项目");
                    eventBean.setStartTime(editInput.reserveDateString);
                    LogUtils.logInfo("tag", "appointmentEditInput.endTime======" + editInput.endTime);
                    eventBean.setEndTime(editInput.endTime);
                    eventBean.setDescribe("预约了" + editInput.serviceStaffName);
                    eventBean.setOrderId(editInput.reserveId + "");
                    CalendarUtils.rescheduleCalendarEvent(this, eventBean);
                    // These flags tell other screens that the bookings changed and must be
                    // reloaded.
                    preferences.requestRefush();
                    preferences.setShowBoolean("my_order_status_changed_pre", true);
                    preferences.setShowBoolean("is_refresh_make", true);
                    preferences.setShowInt("my_order_status_changed_tab", 0);
                    finish();
                } else {
                    handleErrorCode(cancelBean.resultCode, cancelBean.resultMsg);
                }

                break;

            // Response to a new booking. On success it adds a calendar event and opens the success
            // screen with the returned bean.
            case "http://api.salon.example:8083/meirong/reserve/userReserve":

                if (!isResultTrue(result) && checkLoginExpired(result)) {

                }
                reserveMakeSureBean = httpRequest.fromJson3(AppointmentReserveMakeSureBean.class);
                if (reserveMakeSureBean.result) {
                    CalendarEventBean eventBean = new CalendarEventBean();
                    // split(" ")[1] takes the time part of the booking string, e.g. a value ending
                    // in 14:30 gives 14:30 in the title.
                    eventBean.setTitle("您预约的" + reserveMakeSureBean.serviceName + "项目将在" + reserveMakeSureBean.reserveDateString.split(" ")[1] + "开始");

                    eventBean.setStartTime(reserveMakeSureBean.reserveDateString);

                    // endTime comes from editInput, where submitUserReserve computed it just
                    // before sending.
                    eventBean.setEndTime(editInput.endTime);

                    eventBean.setDescribe("预约了" + reserveMakeSureBean.serviceStaffName);
                    eventBean.setOrderId(reserveMakeSureBean.reserveId + "");
                    CalendarUtils.addCalendarEvent(this, eventBean);
                    preferences.requestRefush();
                    intent = new Intent(this, ActivityAppointmentSuccess.class);
                    // The success screen gets the card type from the input, since it is copied
                    // into the response bean here.
                    reserveMakeSureBean.cardType = editInput.cardType;
                    intent.putExtra("appointmentReserveMakeSureBean", reserveMakeSureBean);
                    AppUtils.startActivityWithAnim(this, intent);
                    finish();
                } else {
                    handleErrorCode(reserveMakeSureBean.resultCode, reserveMakeSureBean.resultMsg);
                }

                break;

            // Business-hours response. It builds the picker from the opening and closing times and
            // then starts the content load for the current mode.
            case "http://api.salon.example:8083/meirong/reserve/getStoreBusinessHours":

                StoreBusinessTimeBean bean = httpRequest.fromJson3(StoreBusinessTimeBean.class);
                if (AppUtils.checkResult(bean.isResult() + "", bean.getResultCode(), bean.getResultMsg(), this)) {
                    // Keeps only hour and minute, e.g. 09:00:00 becomes 09:00.
                    String startTime = bean.getBusinessHoursBegin().split(":")[0] + ":" + bean.getBusinessHoursBegin().split(":")[1];
                    String endTime = bean.getBusinessHoursEnd().split(":")[0] + ":" + bean.getBusinessHoursEnd().split(":")[1];
                    initTimePicker(startTime, endTime);
                    switch (editInput.IsChangeAppointment) {
                        case 1://预约
                            // Closing-time check on hour then minute: with closing 21:30, a
                            // selected 21:45 or 22:10 moves to tomorrow at the opening time, while
                            // 21:15 stays.
                            if (Integer.parseInt(editInput.selectedTime.split(" ")[1].split(":")[0])
                                    > Integer.parseInt(endTime.split(":")[0])
                                    || Integer.parseInt(editInput.selectedTime.split(" ")[1].split(":")[0])
                                    == Integer.parseInt(endTime.split(":")[0])
                                    && Integer.parseInt(editInput.selectedTime.split(" ")[1].split(":")[1])
                                    >= Integer.parseInt(endTime.split(":")[1])) {
                                //如果接收到的选择的预约时间大于关闭时间，就设置为第二天的开始时间
                                editInput.selectedTime = DateUtils.getDateOffsetDays(1) + " " + startTime;

                            }
                            // Only hours are compared: with opening 09:30, a selected 08:50 moves
                            // to today at 09:30, but 09:10 is kept since its hour equals the
                            // opening hour.
                            if (Integer.parseInt(editInput.selectedTime.split(" ")[1].split(":")[0]) < Integer.parseInt(startTime.split(":")[0])) {
                                editInput.selectedTime = DateUtils.getDateOffsetDays(0) + " " + startTime;
                            }
                            requestEditContent(
                                    "http://api.salon.example:8083/meirong/reserve/loadEditReserveUi",
                                    requestParams);
                            break;
                        case 2:
                            // An existing booking keeps its time as given and goes straight to its
                            // content request.
                            requestEditUi("http://api.salon.example:8083/meirong/reserve/loadEditExistReserveUi", requestParams);
                            break;

                    }
                }

                break;


        }
    }

    /**
     * 判断时间是否晚于22:00
     */
    public boolean isAfterCloseTime(String selectedTime) {
        if (Integer.valueOf(selectedTime.split(":")[0]) > 22
                || Integer.valueOf(selectedTime.split(":")[0]) == 22 && Integer.valueOf(selectedTime.split(":")[1]) > 0) {
            return true;
        }
        return false;
    }

    /**
     * 异步请求的失败
     */
    @Override
    public void onFailure(HttpRequest httpRequest) {
        LogUtils.logInfo("tag", "tag:result:异步请求失败：" + httpRequest.getMessage());
        rl_appointment_edit_show_content.setVisibility(View.GONE);
        rl_appointment_edit_makesure.setVisibility(View.GONE);
        ll_have_no_date.setVisibility(View.VISIBLE);
        tv_have_no_date.setText(getResources().getString(R.string.have_no_net_to_wait));
    }

    @OnClick({R.id.iv_actionbar_info_back, R.id.rl_activity_appointment_edit_project_project,
            R.id.rl_activity_appointment_edit_appointment_time, R.id.rl_appointment_edit_makesure})
    public void OnClick(View mView) {
        // Extra guard on top of the binder's debouncing; a click counted as too fast is ignored
        // entirely.
        if (MyApplication.getInstance().getLocalCache().isFastClick(mView)) {
            return;
        }
        switch (mView.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
            case R.id.rl_activity_appointment_edit_project_project:
                // A toast asking for a client appears only when the client text is empty.
                if (!TextUtils
                        .isEmpty(tv_activity_appointment_choose_client.getText()
                                .toString())
                        && !tv_activity_appointment_choose_client.getText()
                        .toString().equals("")) {

                } else {
                    AppUtils.showToast(R.string.choose_appointment_client);
                }
                break;
            case R.id.rl_activity_appointment_edit_appointment_time:
                // The picker opens at the currently shown time and is given the service length in
                // editInput.lengthServiceTime.
                if (null != timePicker) {
                    timePicker.show(tv_activity_appointment_edit_appointment_time.getText().toString(),
                            editInput.lengthServiceTime);
                }
                break;
            case R.id.rl_appointment_edit_makesure:
                if (tv_activity_appointment_edit_appointment_time.getText().toString().equals("")
                        || TextUtils.isEmpty(tv_activity_appointment_edit_appointment_time.getText().toString())) {
                    AppUtils.showToast(R.string.choose_appointment_time);
                }
                // Changing a booking needs a shown time later than now and a chosen staff member;
                // a new booking only needs the staff member.
                if (editInput.IsChangeAppointment == 2) {
                    //判断所选时间是否满足要求
                    if (DateUtils.isAfterNow(tv_activity_appointment_edit_appointment_time.getText().toString())) {
                        if (!TextUtils.isEmpty(editInput.serviceStaffId)) {
                            submitEditReserve("http://api.salon.example:8083/meirong/reserve/editReserves",
                                    requestParams);
                        } else {
                            AppUtils.showToast(R.string.choose_appointment_beauty);
                        }

                    } else {
                        AppUtils.showToast(R.string.choose_currect_appointment_time);
                    }
                } else {
                    if (!TextUtils.isEmpty(editInput.serviceStaffId)) {
                        submitUserReserve("http://api.salon.example:8083/meirong/reserve/userReserve",
                                requestParams);
                    } else {
                        AppUtils.showToast(R.string.choose_appointment_beauty);
                    }

                }

                break;
            default:
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_edit;
    }


    @Override
    public void onItemClick(View view, ImageView imageView, int position) {
        LogUtils.logInfo("tag", "tag:position:" + position);


    }

    /**
     * 请求编辑的ui内容
     */
    private void requestEditContent(final String url, HashMap<String, String> map) {
        if (null != map) {
            map.clear();
        }
        map.put("accountSetmealId", editInput.accountSetmealId + "");//购买的id
        map.put("accountType", editInput.accountType + "");
        map.put("cunsumePrice", editInput.cunsumePrice + "");
        map.put("customerId", editInput.customerId + "");
        map.put("reserveDateString", editInput.reserveDateString + "");
        map.put("selectedTime", editInput.selectedTime + "");
        map.put("serviceId", editInput.serviceId + "");
        map.put("serviceName", editInput.serviceName + "");
        map.put("serviceStaffId", editInput.serviceStaffId + "");
        map.put("setmealId", editInput.setmealId + "");
        map.put("setmealName", editInput.setmealName + "");
        map.put("storeId", editInput.storeId + "");
        map.put("cardType", editInput.cardType + "");
        map.put("endTime", editInput.endTime + "");

        LogUtils.logInfo("tag", "tag:代客预约缓过来的获取编辑内容:hashmap:" + map.toString());
        // 发起网络请求
        this.postRequestWithTokenAsync(url, map, this);
    }

    /**
     * 请求已预约工单的编辑内容
     */
    private void requestEditUi(final String url, HashMap<String, String> map) {
        if (null != map)
            map.clear();
        map.put("serviceName", editInput.serviceName + "");//项目名字
        map.put("serviceStaffId", editInput.serviceStaffId + "");//服务者的id
        map.put("reserveId", editInput.reserveId + "");//已预约的id
        map.put("storeId", editInput.storeId + "");//门店的id
        map.put("reserveDateString", editInput.reserveDateString + "");//预约时间
        map.put("storeName", editInput.storeName + "");//店名
        map.put("customerId", editInput.customerId + "");//消费者id
        map.put("selectedTime", editInput.selectedTime + "");//选取的时间
        map.put("endTime", editInput.endTime + "");
        map.put("cardType", editInput.cardType + "");

        LogUtils.logInfo("tag", "tag:已预约工单的预约编辑：" + map.toString());
        this.postRequestWithTokenAsync(url, map, this);
    }

    /**
     * 请求门店信息
     */
    private void requestStoreInfo(final String url, HashMap<String, String> map) {
        if (null != map)
            map.clear();
        map.put("storeId", editInput.storeId + "");

        this.postRequestWithTokenSilently(url, map, this);

    }

    /**
     * 提交预约编辑信息
     */
    private void submitEditReserve(final String url, HashMap<String, String> map) {
        if (null != map)
            map.clear();
        editInput.reserveDateString = tv_activity_appointment_edit_appointment_time.getText().toString();
        map.put("serviceStaffId", editInput.serviceStaffId + "");
        map.put("reserveId", editInput.reserveId + "");
        map.put("storeId", editInput.storeId + "");
        map.put("reserveDateString", editInput.reserveDateString + "");
        map.put("remark", editText.getText().toString() + "");
        // End time is start plus service length in minutes, e.g. a start of 14:00 with
        // lengthServiceTime 90 adds 5,400,000 ms and gives 15:30.
        long millisTemp = DateUtils.parseFullDateTimeMillis(tv_activity_appointment_edit_appointment_time.getText().toString()) + editInput.lengthServiceTime * 60 * 1000;
        editInput.endTime = DateUtils.formatDateTime(millisTemp);
        map.put("endTime", DateUtils.formatDateTime(millisTemp));
        LogUtils.logInfo("tag", "tag:hashmap:修改已预约:" + map.toString());

        this.postRequestWithTokenAsync(url, map, this);

    }

    /**
     * 提交用户预约信息
     */
    private void submitUserReserve(final String url, HashMap<String, String> map) {
        if (null != map)
            map.clear();
        editInput.reserveDateString = tv_activity_appointment_edit_appointment_time.getText().toString();

        map.put("serviceStaffId", editInput.serviceStaffId + "");
        map.put("serviceId", editInput.serviceId + "");
        map.put("setmealId", editInput.setmealId + "");
        map.put("accountType", editInput.accountType + "");
        map.put("cunsumePrice", editInput.cunsumePrice + "");
        map.put("customerId", editInput.customerId + "");
        map.put("serviceStaffName", editInput.serviceStaffName + "");
        map.put("serviceName", editInput.serviceName + "");
        map.put("setmealName", editInput.setmealName + "");
        map.put("accountSetmealId", editInput.accountSetmealId + "");
        map.put("reserveDateString", editInput.reserveDateString + "");
        map.put("storeId", ClientInfoStore.getInstance().getClientInfo(this).storeId + "");

        map.put("remark", editText.getText().toString() + "");

        // Same end-time sum as in submitEditReserve, stored in editInput for the calendar event
        // written on success.
        long millisTemp = DateUtils.parseFullDateTimeMillis(tv_activity_appointment_edit_appointment_time.getText().toString()) + editInput.lengthServiceTime * 60 * 1000;
        editInput.endTime = DateUtils.formatDateTime(millisTemp);
        map.put("endTime", DateUtils.formatDateTime(millisTemp));
        LogUtils.logInfo("tag", "endTime======:" + DateUtils.formatDateTime(millisTemp));
        LogUtils.logInfo("tag", "tag:hashmap:确定预约:" + map.toString());
        this.postRequestWithTokenAsync(url, map, this);
    }


    /**
     * 计算出结束时间
     */
    public String computeEndTime(String startTime) {
        String endTime = "";
        long millisTemp = DateUtils.parseFullDateTimeMillis(startTime) + editInput.lengthServiceTime * 60 * 1000;
        String timeTemp = DateUtils.roundToHalfHour(DateUtils.formatDateTime(millisTemp).split(" ")[1]);
        endTime = DateUtils.formatDateTime(millisTemp).split(" ")[0] + " " + timeTemp;
        return endTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != staffList && staffList == ownStaffList) {
            staffList.clear();
            staffList = null;
        }
    }

    /**
     * 按每页3个重建美容师分页及指示点
     */
    private void refreshStaffPages() {
        pagerAdapter = null;
        itemAdapters.clear();
        pageViews.clear();
        ac_appointment_edit_dot_ll.removeAllViews();
        int viewPagerCount;//viewPager总页数
        // Ceiling of size over three: 3 gives 1 page, 4 gives 2, 6 gives 2. With the one to three
        // staff left by onSuccess this is one page.
        if (staffList.size() % 3 > 0) {
            viewPagerCount = staffList.size() / 3 + 1;
        } else {
            viewPagerCount = staffList.size() / 3;
        }
        AppointmentEditeItemAdapter appointmentEditeItemAdapter;
        for (int index = 0; index < viewPagerCount; index++) {
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.appointment_edit_item_recycler, ac_appoint_edit_vp, false);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // Each page adapter gets the whole staffList plus its page index.
            appointmentEditeItemAdapter = new AppointmentEditeItemAdapter(this, staffList, index);
            appointmentEditeItemAdapter.setOnItemClickListener(new OnIndexChangeListener() {
                @Override
                public void onIndexChanged(int position) {
                    // The reported position indexes the whole staffList, not the page.
                    editInput.serviceStaffId = staffList.get(position).serviceStaffId + "";
                    editInput.serviceStaffName = staffList.get(position).serviceStaffName;
                    LogUtils.logInfo("tag", "getItemPosition=====" + editInput.serviceStaffId + "====" + editInput.serviceStaffName);
                    for (int i = 0; i < staffList.size(); i++) {
                        staffList.get(i).isSelect = false;
                    }
                    staffList.get(position).isSelect = true;
                    // Every page adapter is refreshed so the old selection's mark clears even when
                    // it sits on another page.
                    for (int i = 0; i < itemAdapters.size(); i++) {
                        itemAdapters.get(i).notifyDataSetChanged();
                    }
                }
            });
            recyclerView.setAdapter(appointmentEditeItemAdapter);
            pageViews.add(recyclerView);
            itemAdapters.add(appointmentEditeItemAdapter);
        }

        //绑定数据
        LogUtils.logInfo("tag", "try======" + pageViews.size());

        pagerAdapter = new ViewPagerAdapter(pageViews);
        LogUtils.logInfo("tag", "try======" + pagerAdapter.getCount());

        ac_appoint_edit_vp.setAdapter(pagerAdapter);

        LogUtils.logInfo("tag", "try======");
        for (int index = 0; index < pageViews.size(); index++) {
            // One dot per page, added in page order so child i belongs to page i.
            ac_appointment_edit_dot_ll.addView(getLayoutInflater().inflate(R.layout.ac_appointment_edit_view_dot, null));
        }

        // Removes listeners from earlier rebuilds so only the one below updates the dots.
        ac_appoint_edit_vp.clearOnPageChangeListeners();
        ac_appoint_edit_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < pageViews.size(); i++) {
                    ac_appointment_edit_dot_ll.getChildAt(i).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.card_false);
                }
                ac_appointment_edit_dot_ll.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.card_true);

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 切换显示美容师列表或无美容师提示
     */
    private void showStaffList(boolean hasStaff) {
        if (hasStaff) {
            ac_appoint_edit_vp.setVisibility(View.VISIBLE);
            ac_appointment_edit_dot_ll.setVisibility(View.VISIBLE);
            ll_activity_appointment_edit_debeauty.setVisibility(View.GONE);
        } else {
            ac_appoint_edit_vp.setVisibility(View.GONE);
            ac_appointment_edit_dot_ll.setVisibility(View.GONE);
            ll_activity_appointment_edit_debeauty.setVisibility(View.VISIBLE);
        }
    }
}
