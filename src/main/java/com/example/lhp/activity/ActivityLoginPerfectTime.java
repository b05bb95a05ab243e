/*
 * Second step of the profile flow: picks a date on a calendar that switches between Gregorian and
 * lunar display, then opens ActivityLoginPrefect with the bean received from the previous step. A
 * date listener keeps selectedYear, selectedMonth and selectedDay current, starting from a fixed
 * default. The next button writes a calendar tag and a yyyy-MM-dd string into the bean. The skip
 * button forwards the bean unchanged, and the radio buttons only switch the calendar mode.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.LoginPrefectBean;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.view.TwoCalendar.view.GregorianLunarCalendarView;

import java.util.Calendar;
import java.util.List;

public class ActivityLoginPerfectTime extends BaseSwipeBackActivity {
    @Bind(R.id.calendar_view)
    GregorianLunarCalendarView calendar_view;
    @Bind(R.id.ac_login_perfect_time_rg)
    RadioGroup ac_login_perfect_time_rg;
    @Bind({R.id.ac_login_prefect_time, R.id.ac_login_prefect_time_title})
    List<LinearLayout> lls;
    @Bind({R.id.ac_login_prefect_time_rb_one, R.id.ac_login_prefect_time_rb_two})
    List<RadioButton> rbList;
    /**
     * Records which radio button was clicked last; the next button uses it to choose the tag it
     * writes into the bean.
     */
    private boolean isGregorian = true;
    public static ActivityLoginPerfectTime instance = null;
    private LoginPrefectBean perfectBean = null;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    private void updateSelectedDate(Calendar calendar) {
        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added: a Calendar month of 5 is stored as 6.
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DATE);
        LogUtils.logInfo("tag", "setTimeData===========" + selectedYear + "==" + selectedMonth + "====" + selectedDay);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login_perfect_time;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        dismissViews(lls.get(1), this, lls.get(0));
        ac_login_perfect_time_rg.check(rbList.get(0).getId());
        // The bean filled in ActivityLoginPerfectInfo arrives serialized under the bean extra;
        // this screen changes it and passes it on.
        perfectBean = (LoginPrefectBean) getIntent().getSerializableExtra("bean");
        calendar_view.init();
        Calendar defaultDate = Calendar.getInstance();
        // The Calendar month 5 is the sixth month, because months count from zero. The selected
        // fields below are set by hand to year 1980, month 6 and day 1 to match, so next works
        // without touching the calendar.
        defaultDate.set(Calendar.YEAR, 1980);
        defaultDate.set(Calendar.MONTH, 5);
        defaultDate.set(Calendar.DATE, 1);
        calendar_view.setCalendar(defaultDate, true);
        selectedYear = 1980;
        selectedMonth = 6;
        selectedDay = 1;
        calendar_view.setOnDateChangedListener(new GregorianLunarCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(GregorianLunarCalendarView.CalendarDate date) {
                Calendar calendar = date.getCalendar();
                updateSelectedDate(calendar);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.doNothing(instance);
        // Clears the static reference only if it still points at this instance.
        if (instance == this) {
            instance = null;
        }
    }

    private void enableLunar() {
        calendar_view.switchToLunar();
    }

    private void enableGregorian() {
        calendar_view.switchToGregorian();
    }

    @OnClick({R.id.ac_login_prefect_pass, R.id.ac_login_prefecet_next, R.id.iv_actionbar_info_back, R.id.ac_login_prefect_time_rb_one, R.id.ac_login_prefect_time_rb_two})
    void setOnclick(View view) {
        Intent intent = new Intent(this, ActivityLoginPrefect.class);
        switch (view.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
            case R.id.ac_login_prefect_pass:
                intent.putExtra("bean", perfectBean);
                AppUtils.startActivityWithAnim(this, intent);
                break;
            case R.id.ac_login_prefect_time_rb_one:
                isGregorian = true;
                enableGregorian();
                break;
            case R.id.ac_login_prefect_time_rb_two:
                isGregorian = false;
                enableLunar();

                break;
            case R.id.ac_login_prefecet_next:
                // Gregorian mode writes tag 2, and lunar mode writes tag 1.
                if (isGregorian) {
                    perfectBean.setDataTag("2");
                } else {
                    perfectBean.setDataTag("1");
                }
                String month = "" + selectedMonth;
                String day = "" + selectedDay;
                // A single-digit month or day gets a leading zero: year 1980, month 6 and day 1
                // give 1980-06-01.
                String dataStr = "" + selectedYear
                        + "-" + (month.length() > 1 ? "" + selectedMonth : "0" + selectedMonth)
                        + "-" + (day.length() > 1 ? "" + selectedDay : "0" + selectedDay);
                LogUtils.logInfo("tag", "dataStr===========" + dataStr);
                perfectBean.setData(dataStr);
                intent.putExtra("bean", perfectBean);
                AppUtils.startActivityWithAnim(this, intent);
                break;
        }
    }
}
