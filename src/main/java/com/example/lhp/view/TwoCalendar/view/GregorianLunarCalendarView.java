package com.example.lhp.view.TwoCalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.lhp.view.DatePickerView;
import com.example.lhp.view.TwoCalendar.lunar.LunarCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 公历/农历日期选择控件：年、月、日三个滚轮，可在公历和农历显示之间切换。
 * 内部始终保存公历日期；农历模式下滚轮显示对应的农历年、月(含闰月)、日。
 * 滚动选择后回调 OnDateChangedListener，CalendarDate.getCalendar() 的公历字段为选中日期，
 * 并可用 LunarCalendar 的农历字段取农历日期。
 */
public class GregorianLunarCalendarView extends LinearLayout {
    /**
     * 可选的公历范围 1901-01-01 至 2099-12-31
     */
    private static final int MIN_YEAR = 1901, MAX_YEAR = 2099;
    private final DatePickerView yearPicker, monthPicker, dayPicker;
    private final List<String> years = new ArrayList<>(), months = new ArrayList<>(), days = new ArrayList<>();
    private boolean gregorian = true;
    /**
     * 当前选中的公历年、月(从1开始)、日
     */
    private int year, month, day;
    /**
     * 三个滚轮当前选中项的下标
     */
    private int yearIndex, monthIndex, dayIndex;
    private OnDateChangedListener listener;

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        yearPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                yearIndex = years.indexOf(text);
                onWheelSelected();
            }
        });
        monthPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                monthIndex = months.indexOf(text);
                onWheelSelected();
            }
        });
        dayPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                dayIndex = days.indexOf(text);
                onWheelSelected();
            }
        });
    }

    private DatePickerView addPicker(Context context) {
        DatePickerView picker = new DatePickerView(context, null);
        picker.setIsLoop(false);
        addView(picker, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return picker;
    }

    public interface OnDateChangedListener {
        void onDateChanged(CalendarDate calendarDate);
    }

    /**
     * 选中的日期
     */
    public static class CalendarDate {
        private final Calendar calendar;

        CalendarDate(Calendar calendar) {
            this.calendar = calendar;
        }

        /**
         * 公历字段为选中日期的 LunarCalendar
         */
        public Calendar getCalendar() {
            return calendar;
        }
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 以今天、公历模式初始化
     */
    public void init() {
        setCalendar(Calendar.getInstance(), true);
    }

    /**
     * 选中给定日历的公历日期，并以公历(isGregorian 为 true)或农历模式显示
     */
    public void setCalendar(Calendar calendar, boolean isGregorian) {
        gregorian = isGregorian;
        setSolar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void switchToGregorian() {
        gregorian = true;
        setSolar(year, month, day);
    }

    public void switchToLunar() {
        gregorian = false;
        setSolar(year, month, day);
    }

    /**
     * 由三个滚轮当前的选中项算出公历日期(日超出当月天数时取月末)，刷新滚轮并回调
     */
    private void onWheelSelected() {
        int y = Integer.parseInt(years.get(yearIndex).replace("年", ""));
        int d = dayIndex + 1;
        if (gregorian) {
            Calendar c = new LunarCalendar(y, monthIndex, 1);
            setSolar(y, monthIndex + 1, Math.min(d, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            // 按选中月份的名称取月份；换到没有该闰月的年份时取同数字的普通月
            String label = months.get(monthIndex);
            int m = 1;
            while (!LunarCalendar.getMonthText(m, false).equals(label.replace("闰", ""))) m++;
            boolean isLeap = label.startsWith("闰") && LunarCalendar.leapMonth(y) == m;
            int maxDay = isLeap ? LunarCalendar.leapMonthDays(y) : LunarCalendar.monthDays(y, m);
            int[] solar = LunarCalendar.lunarToSolar(y, m, Math.min(d, maxDay), isLeap);
            setSolar(solar[0], solar[1], solar[2]);
        }
        if (listener != null) {
            listener.onDateChanged(new CalendarDate(new com.example.lhp.view.TwoCalendar.model.LunarCalendar(year, month - 1, day)));
        }
    }

    /**
     * 保存公历日期(限制在可选范围内)并按当前模式刷新三个滚轮
     */
    private void setSolar(int y, int m, int d) {
        if (y < MIN_YEAR) {
            y = MIN_YEAR;
            m = 1;
            d = 1;
        } else if (y > MAX_YEAR) {
            y = MAX_YEAR;
            m = 12;
            d = 31;
        }
        year = y;
        month = m;
        day = d;
        years.clear();
        months.clear();
        days.clear();
        if (gregorian) {
            for (int i = MIN_YEAR; i <= MAX_YEAR; i++) years.add(i + "年");
            for (int i = 1; i <= 12; i++) months.add(i + "月");
            int maxDay = new LunarCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= maxDay; i++) days.add(i + "日");
            show(y - MIN_YEAR, m - 1, d - 1);
        } else {
            int[] lunar = LunarCalendar.solarToLunar(y, m, d);
            int leap = LunarCalendar.leapMonth(lunar[0]);
            int lunarMonth = Math.abs(lunar[1]);
            for (int i = MIN_YEAR - 1; i <= MAX_YEAR; i++) years.add(i + "年");
            for (int i = 1; i <= 12; i++) {
                months.add(LunarCalendar.getMonthText(i, false));
                if (i == leap) months.add(LunarCalendar.getMonthText(i, true));
            }
            int maxDay = lunar[1] < 0 ? LunarCalendar.leapMonthDays(lunar[0]) : LunarCalendar.monthDays(lunar[0], lunarMonth);
            for (int i = 1; i <= maxDay; i++) days.add(LunarCalendar.getDayText(i));
            int monthIndex = lunarMonth - 1 + (lunar[1] < 0 || (leap > 0 && lunarMonth > leap) ? 1 : 0);
            show(lunar[0] - (MIN_YEAR - 1), monthIndex, lunar[2] - 1);
        }
    }

    private void show(int yearIndex, int monthIndex, int dayIndex) {
        this.yearIndex = yearIndex;
        this.monthIndex = monthIndex;
        this.dayIndex = dayIndex;
        yearPicker.setData(years);
        yearPicker.setSelected(yearIndex);
        monthPicker.setData(months);
        monthPicker.setSelected(monthIndex);
        dayPicker.setData(days);
        dayPicker.setSelected(dayIndex);
    }
}
