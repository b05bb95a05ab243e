/*
 * Shows a booking confirmation built from the AppointmentReserveMakeSureBean passed in the
 * launching Intent: staff photo, service, time, store, client and staff names. Every way out, both
 * buttons and the back key, goes through markRefreshAndGoBack, which sets preference flags for
 * other screens to refresh and then goes back. The record button first opens MyMakeActivity when
 * no MyPreActivity instance exists. The bound view fields are used only after super.onCreate
 * returns.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.AppointmentReserveMakeSureBean;
import com.example.lhp.bean.JudgeFinallBean;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.squareup.picasso.Picasso;

public class ActivityAppointmentSuccess extends BaseSwipeBackActivity {

    @Bind(R.id.rl_activity_appointment_success)
    RelativeLayout rl_activity_appointment_success;

    @Bind(R.id.iv_appointment_success_headview)
    ImageView iv_appointment_success_headview;
    @Bind(R.id.tv_appointment_success_service_name)
    TextView tv_appointment_success_service_name;
    @Bind(R.id.tv_appointment_success_appointment_time)
    TextView tv_appointment_success_appointment_time;
    @Bind(R.id.tv_appointment_success_service_consumption_one)
    TextView tv_appointment_success_service_consumption_one;
    @Bind(R.id.tv_appointment_success_appointment_stores)
    TextView tv_appointment_success_appointment_stores;
    @Bind(R.id.tv_appointment_success_client_name)
    TextView tv_appointment_success_client_name;
    @Bind(R.id.tv_appointment_success_beautician_name)
    TextView tv_appointment_success_beautician_name;

    private AppointmentReserveMakeSureBean appointmentBean;
    private Intent intent;

    private AppPrefs prefs;
    /**
     * Default staff title; onCreate replaces it by card type before fillViews uses it.
     */
    private String beauticianTitle = "美容师";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because markRefreshAndGoBack calls instance methods on it.
        prefs=new AppPrefs(this);
        AppPrefs.requestRefush();

        // The caller must supply this extra, because onCreate and fillViews read its fields
        // without a null check.
        appointmentBean = (AppointmentReserveMakeSureBean) getIntent().getSerializableExtra("appointmentReserveMakeSureBean");
        dismissViews(null, this, rl_activity_appointment_success);


        // Picks which staff title prefixes the staff name: the first literal for a beauty card,
        // the second for anything else.
        if (JudgeFinallBean.isBeautyCard(appointmentBean.cardType)) {
            beauticianTitle = "美容师";
        } else {
            beauticianTitle = "美发师";
        }
        fillViews();
    }

    private void fillViews() {

        // The default portrait is shown while the image loads and also if loading fails.
        Picasso.with(this).load(appointmentBean.staffHeadImg).placeholder(R.drawable.defaultportrait).error(R.drawable.defaultportrait).into(iv_appointment_success_headview);

        // Appending "" turns the field into a String for setText.
        tv_appointment_success_service_name.setText(appointmentBean.serviceName + "");
        tv_appointment_success_appointment_time.setText(appointmentBean.reserveDateString + "");
        // With a set-meal name the line reads that name plus a resource suffix; without one, a
        // fixed text is shown.
        if (!TextUtils.isEmpty(appointmentBean.setmealName)) {
            tv_appointment_success_service_consumption_one.setText(appointmentBean.setmealName + getResources().getString(R.string.order_number_use_one_num));
        } else {
            tv_appointment_success_service_consumption_one.setText("项目消耗一次");
        }
        tv_appointment_success_appointment_stores.setText(appointmentBean.storeName + "");
        tv_appointment_success_client_name.setText(getResources().getString(R.string.client) + "-" + appointmentBean.customerName);
        // Prefers nickName and falls back to serviceStaffName, so a nickName of "" or null shows,
        // for example, title-serviceStaffName.
        if (!TextUtils.isEmpty(appointmentBean.nickName) && !appointmentBean.nickName.equals("")) {
            tv_appointment_success_beautician_name.setText(beauticianTitle + "-" + appointmentBean.nickName);


        } else {
            tv_appointment_success_beautician_name.setText(beauticianTitle + "-" + appointmentBean.serviceStaffName);


        }


    }


    /**
     * Shared handler for both buttons; the view id picks the action.
     */
    @OnClick({R.id.tv_appointment_success_record, R.id.tv_appointment_continue_appointment})
    public void OnClick(View view) {
        // Repeated taps judged too fast by the app's local cache are ignored.
        if (MyApplication.getInstance().getLocalCache().isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_appointment_success_record:

                // MyMakeActivity is opened only when no MyPreActivity instance exists; either way
                // this screen then closes through markRefreshAndGoBack.
                if (MyPreActivity.instance == null) {
                    AppPrefs.clearRefush();

                    Intent intent = new Intent(ActivityAppointmentSuccess.this, MyMakeActivity.class);
                    Bundle bundle = new Bundle();

                    // Opens at position 0 and passes isDestoryMyPre set to true.
                    bundle.putInt("position", 0);
                    bundle.putBoolean("isDestoryMyPre", true);
                    intent.putExtras(bundle);

                    AppUtils.startActivityWithAnim(this, intent);
                }
                markRefreshAndGoBack();
                break;
            case R.id.tv_appointment_continue_appointment:
                markRefreshAndGoBack();
                break;
            default:
                break;
        }
    }


    /**
     * Sets flags asking other screens to refresh, including flags for fragments one, two and four,
     * and only then goes back, so the screens shown next can read them.
     */
    private void markRefreshAndGoBack() {
        prefs.setShowFlag("fragment_two_pre");
        AppPrefs.setShowBoolean("new_pre_is_refresh_my", true);
        prefs.setFragmentPre();
        AppPrefs.setShowBoolean("refresh_fragment_one", true);
        AppPrefs.setShowBoolean("refresh_fragment_two", true);
        AppPrefs.setShowBoolean("refresh_fragment_four", true);
        onBackPressed();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Reacts only to the press of the back key; other keys go straight to the superclass.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtils.logInfo("tag", "onKeyDown======");
            markRefreshAndGoBack();
        }

        return super.onKeyDown(keyCode, event);
    }
}
