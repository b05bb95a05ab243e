/*
 * Shows a bottom-anchored, full-width date picker that switches between Gregorian and lunar
 * calendars and reports the chosen birth date to the hosting Context through OnStringPairListener.
 * setBirth must be called before the dialog is first shown. onCreate calls initView, which reads
 * birthDate and birthType once to preload the picker, or falls back to 1 June 1980 in Gregorian
 * mode. The year, month and day fields follow the picker through its date-changed listener. The
 * select button formats them as yyyy-MM-dd and sends them with type "2" for solar or "1" for
 * lunar.
 */
package com.example.lhp.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.example.lhp.R;
import com.example.lhp.listener.OnStringPairListener;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.view.TwoCalendar.model.LunarCalendar;
import com.example.lhp.view.TwoCalendar.view.DialogGregorianLunarCalendarView;
import com.example.lhp.view.TwoCalendar.view.GregorianLunarCalendarView;

import java.util.Calendar;

public class BirthDialog extends AlertDialog implements View.OnClickListener {
    private DialogGregorianLunarCalendarView calendarView;
    /**
     * year, month and day hold the date the select button reports, with month 1-based;
     * parseBirthDate, the fallback branch of initView and updateDate each overwrite all three.
     */
    private int year;
    private int month;
    private int day;
    /**
     * isSolar decides the type sent back: true gives "2" and false gives "1"; the radio clicks and
     * parseBirthDate set it.
     */
    private boolean isSolar=true;
    private String birthDate="";
    private String birthType="";
    private RadioGroup birthTypeGroup;

    public BirthDialog(Context context) {
        super(context);
        this.context = context;
        // The cast requires the Context to implement OnStringPairListener; any other Context makes
        // the constructor throw ClassCastException.
        callback=(OnStringPairListener)context;
    }

    private Context context;
    private OnStringPairListener callback;

    /**
     * Expects three dash-separated parts, year-month-day; fewer parts throw
     * ArrayIndexOutOfBoundsException, and an empty part makes substring throw. For example
     * "1990-06-09" strips to "6" and "9", stores 1990, 6 and 9, and builds a calendar with month
     * index 5.
     */
    private Calendar parseBirthDate(String date,boolean isSolar){
        String year_str=date.split("-")[0];
        String month_str=date.split("-")[1];
        String day_str=date.split("-")[2];
        if("0".equals(month_str.substring(0,1))){
            month_str=month_str.substring(1,2);
        }
        if("0".equals(day_str.substring(0,1))){
            day_str=day_str.substring(1,2);
        }

        year=Integer.parseInt(year_str);
        // month 保存 1 起始的月份，Calendar 需要 0 起始的月份
        month=Integer.parseInt(month_str);
        day=Integer.parseInt(day_str);

        this.isSolar=isSolar;
        // Lunar dates go to LunarCalendar with the same 0-based month shift the Gregorian branch
        // applies.
        if(!isSolar){
            return new LunarCalendar(year,month-1,day);
        }else {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month-1);
            c.set(Calendar.DAY_OF_MONTH, day);
            return c;
        }
    }

    private void selectSolar() {
        calendarView.toGregorianMode();
    }
    private void initView(Context context){
        LayoutInflater inflater=LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.user_birth_dialog_layout,null);
        this.setContentView(view);
        birthTypeGroup=(RadioGroup)view.findViewById(R.id.user_birth_dialog_rg);
        // Gregorian is checked by default; only the lunar branch below switches to the second
        // radio button.
        birthTypeGroup.check(R.id.user_birth_dialog_one_rb);
        calendarView=(DialogGregorianLunarCalendarView)view.findViewById(R.id.calendar_view);
        view.findViewById(R.id.user_birth_dialog_one_rb).setOnClickListener(this);
        view.findViewById(R.id.user_birth_dialog_two_rb).setOnClickListener(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(this);
        view.findViewById(R.id.tv_select).setOnClickListener(this);
        calendarView.init();

        if(!TextUtils.isEmpty(birthDate)){
            // Only type "1" restores in lunar mode, matching the "1" that onClick sends for lunar;
            // an empty or any other type is read as Gregorian.
            if(!TextUtils.isEmpty(birthType)&& birthType.equals("1")){
                birthTypeGroup.check(R.id.user_birth_dialog_two_rb);
                calendarView.init(parseBirthDate(birthDate,false),false);
            }else{
                calendarView.init(parseBirthDate(birthDate,true),true);

            }

        }else {// 以公历显示时间
            Calendar c = Calendar.getInstance();
            // Calendar.MONTH 5 is June, so the fields below are set to the 1-based 1980, 6, 1 to
            // match what the picker shows; this path leaves isSolar unchanged.
            c.set(Calendar.YEAR, 1980);
            c.set(Calendar.MONTH, 5);
            c.set(Calendar.DAY_OF_MONTH, 1);
            calendarView.init(c,true);
            year = 1980;
            month = 6;
            day = 1;
        }

        // Each date change writes into the fields, so tv_select sends the latest date the picker
        // reported rather than the preloaded one.
        calendarView.setOnDateChangedListener(new GregorianLunarCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(GregorianLunarCalendarView.CalendarDate date) {
                // 选择公历、农历两种格式的历法
                Calendar c = date.getCalendar();
                updateDate(c);
            }
        });
    }

    private void updateDate(Calendar c) {
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to keep month 1-based; for example index 11
        // becomes 12.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        LogUtils.logInfo("tag","setTimeData==========="+year+"=="+month+"===="+day);
    }
    private void selectLunar() {
        calendarView.toLunarMode();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window setup runs before initView, so the dialog sits at the bottom and is stretched to
        // the full display width.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display=getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.width=display.getWidth();
        getWindow().setAttributes(params);
        // A null background removes the window's default background, so only the layout's own
        // drawing shows.
        getWindow().setBackgroundDrawable(null);
        initView(context);
    }

    /**
     * Takes effect only if called before the first show, because initView reads these values once
     * from onCreate.
     */
    public void setBirth(String date,String type){
        this.birthDate=date;
        this.birthType=type;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_birth_dialog_one_rb:
                // isSolar is set here so the type sent on select matches the checked radio button.
                isSolar=true;
                selectSolar();
                break;
            case R.id.user_birth_dialog_two_rb:
                isSolar=false;
                selectLunar();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_select:
                if(callback!=null){
                    // Pads a single-digit month and day to two digits; for example 1980, 6, 1
                    // becomes "1980-06-01". The dialog closes only when callback is non-null.
                    String dateStr=year+"-"+((month+"").length()>1?month:"0"+month)+"-"+((day+"").length()>1?day:"0"+day);
                    callback.onPairChanged(isSolar?"2":"1",dateStr);
                    dismiss();
                }
                break;
        }
    }
}
