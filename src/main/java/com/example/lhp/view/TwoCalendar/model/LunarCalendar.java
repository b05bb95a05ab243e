package com.example.lhp.view.TwoCalendar.model;

/**
 * 日历控件使用的农历日历：按公历年月日(月份从0开始)构造，公历与农历字段同 lunar.LunarCalendar
 */
public class LunarCalendar extends com.example.lhp.view.TwoCalendar.lunar.LunarCalendar {

    public LunarCalendar(int year, int month, int dayOfMonth) {
        super(year, month, dayOfMonth);
    }
}
