package com.example.lhp.view.TwoCalendar.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * 生日对话框中使用的公历/农历日期选择控件，功能同 GregorianLunarCalendarView
 */
public class DialogGregorianLunarCalendarView extends GregorianLunarCalendarView {

    public DialogGregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 同 setCalendar
     */
    public void init(Calendar calendar, boolean isGregorian) {
        setCalendar(calendar, isGregorian);
    }

    /**
     * 同 switchToGregorian
     */
    public void toGregorianMode() {
        switchToGregorian();
    }

    /**
     * 同 switchToLunar
     */
    public void toLunarMode() {
        switchToLunar();
    }
}
