package com.example.lhp.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.lhp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部日期选择框：年、月、日三个滚轮，可选范围为构造时给出的开始和结束时间(yyyy-MM-dd HH:mm)。
 * 确定时把选中的日期(yyyy-MM-dd)回调给 OnDateSelectListener。
 */
public class DatePickerDialog {
    private final Dialog dialog;
    private final DatePickerView yearPicker, monthPicker, dayPicker;
    private final TextView titleView;
    private final ArrayList<String> yearList = new ArrayList<>();
    private final ArrayList<String> monthList = new ArrayList<>();
    private final ArrayList<String> dayList = new ArrayList<>();
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    /**
     * 当前选中的年月日，月份从1开始
     */
    private int year, month, day;

    public interface OnDateSelectListener {
        void onSelect(String date);
    }

    public DatePickerDialog(Context context, final OnDateSelectListener listener, String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            startCalendar.setTime(format.parse(startDate));
            endCalendar.setTime(format.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog = new Dialog(context, R.style.time_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_date_picker);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dm.widthPixels;
        window.setAttributes(lp);

        yearPicker = (DatePickerView) dialog.findViewById(R.id.year_pv);
        monthPicker = (DatePickerView) dialog.findViewById(R.id.month_pv);
        dayPicker = (DatePickerView) dialog.findViewById(R.id.day_pv);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        // 只选日期，时、分滚轮不显示
        dialog.findViewById(R.id.hour_pv).setVisibility(View.GONE);
        dialog.findViewById(R.id.minute_pv).setVisibility(View.GONE);
        dialog.findViewById(R.id.hour_text).setVisibility(View.GONE);
        dialog.findViewById(R.id.minute_text).setVisibility(View.GONE);

        yearPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                select(Integer.parseInt(text), month, day);
            }
        });
        monthPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                select(year, Integer.parseInt(text), day);
            }
        });
        dayPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                select(year, month, Integer.parseInt(text));
            }
        });
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(titleView.getText().toString());
                dialog.dismiss();
            }
        });
        select(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 显示选择框并选中给定日期(yyyy-MM-dd开头)；不是日期时选中结束日期
     */
    public void setDate(String date) {
        Calendar c = (Calendar) endCalendar.clone();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            c.setTime(format.parse(date));
        } catch (ParseException e) {
            // 非日期文字(如“已婚”)时用结束日期
        }
        select(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 年、月、日滚轮是否循环滚动
     */
    public void setLoop(boolean loop) {
        yearPicker.setIsLoop(loop);
        monthPicker.setIsLoop(loop);
        dayPicker.setIsLoop(loop);
    }

    /**
     * 同 setLoop
     */
    public void setCyclic(boolean cyclic) {
        setLoop(cyclic);
    }

    /**
     * 把日期限制在开始和结束日期之间，重建三个滚轮的数据并选中它
     */
    private void select(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(d, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (c.before(dayOf(startCalendar))) c = dayOf(startCalendar);
        if (c.after(dayOf(endCalendar))) c = dayOf(endCalendar);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);

        int startYear = startCalendar.get(Calendar.YEAR), endYear = endCalendar.get(Calendar.YEAR);
        int firstMonth = year == startYear ? startCalendar.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == endYear ? endCalendar.get(Calendar.MONTH) + 1 : 12;
        int firstDay = year == startYear && month == firstMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = year == endYear && month == lastMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(yearPicker, yearList, startYear, endYear, year, "%d");
        fill(monthPicker, monthList, firstMonth, lastMonth, month, "%02d");
        fill(dayPicker, dayList, firstDay, lastDay, day, "%02d");
        titleView.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day));
    }

    private static Calendar dayOf(Calendar source) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(source.get(Calendar.YEAR), source.get(Calendar.MONTH), source.get(Calendar.DAY_OF_MONTH));
        return c;
    }

    private static void fill(DatePickerView picker, ArrayList<String> list, int from, int to, int value, String pattern) {
        list.clear();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.CHINA, pattern, i));
        }
        picker.setData(list);
        picker.setSelected(value - from);
        picker.setCanScroll(list.size() > 1);
    }
}
