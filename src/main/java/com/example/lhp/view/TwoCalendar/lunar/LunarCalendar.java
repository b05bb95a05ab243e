package com.example.lhp.view.TwoCalendar.lunar;

import java.util.GregorianCalendar;

/**
 * 带农历字段的公历日历：按公历年月日(月份从0开始)构造，公历字段与 GregorianCalendar 相同，
 * 另可用 get(LUNAR_YEAR / LUNAR_MONTH / LUNAR_DAY) 取对应的农历年、月(闰月为负数)、日，
 * getLunarText 取农历月、日的中文写法(如“正月”、“初一”)。
 * 换算依据 1900-2100 年的农历数据表，适用于公历 1900-01-31(农历1900年正月初一) 至 2101-01-28。
 */
public class LunarCalendar extends GregorianCalendar {
    public static final int LUNAR_YEAR = 801;
    public static final int LUNAR_MONTH = 802;
    public static final int LUNAR_DAY = 803;

    /**
     * 每年一项：低4位为闰月月份(0为无闰月)；第16位为闰月大小(1为30天)；
     * 第15位至第4位依次为正月至腊月的大小(1为30天，0为29天)。
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900-1909
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910-1919
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920-1929
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930-1939
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940-1949
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950-1959
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960-1969
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970-1979
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980-1989
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990-1999
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000-2009
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010-2019
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020-2029
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030-2039
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040-2049
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050-2059
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060-2069
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070-2079
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080-2089
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090-2099
            0x0d520 // 2100
    };
    public static final int MIN_YEAR = 1900;
    public static final int MAX_YEAR = 2100;
    /**
     * 1900-01-31(农历1900年正月初一)距1970-01-01的天数
     */
    private static final long BASE_EPOCH_DAY = -25537;
    private static final String[] MONTH_NAMES = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_PREFIX = {"初", "十", "廿", "三"};
    private static final String[] DAY_NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public LunarCalendar(int year, int month, int dayOfMonth) {
        super(year, month, dayOfMonth);
    }

    @Override
    public int get(int field) {
        if (field >= LUNAR_YEAR && field <= LUNAR_DAY) {
            int[] lunar = solarToLunar(super.get(YEAR), super.get(MONTH) + 1, super.get(DAY_OF_MONTH));
            return lunar[field - LUNAR_YEAR];
        }
        return super.get(field);
    }

    /**
     * LUNAR_MONTH 返回“正月”…“腊月”(闰月前加“闰”)，LUNAR_DAY 返回“初一”…“三十”，其他字段返回数字
     */
    public String getLunarText(int field) {
        int value = get(field);
        if (field == LUNAR_MONTH) {
            return (value < 0 ? "闰" : "") + MONTH_NAMES[Math.abs(value) - 1];
        }
        if (field == LUNAR_DAY) {
            return getDayText(value);
        }
        return String.valueOf(value);
    }

    /**
     * 农历日的中文写法，如 1 为“初一”，10 为“初十”，20 为“二十”，21 为“廿一”
     */
    public static String getDayText(int day) {
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return DAY_PREFIX[(day - 1) / 10] + DAY_NUMBERS[(day - 1) % 10];
    }

    /**
     * 农历月的中文写法，month 为 1-12，leap 为是否闰月
     */
    public static String getMonthText(int month, boolean leap) {
        return (leap ? "闰" : "") + MONTH_NAMES[month - 1];
    }

    /**
     * 农历某年的闰月月份，无闰月为0
     */
    public static int leapMonth(int lunarYear) {
        return LUNAR_INFO[lunarYear - MIN_YEAR] & 0xf;
    }

    /**
     * 农历某年闰月的天数，无闰月为0
     */
    public static int leapMonthDays(int lunarYear) {
        if (leapMonth(lunarYear) == 0) return 0;
        return (LUNAR_INFO[lunarYear - MIN_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    /**
     * 农历某年某月(非闰月，1-12)的天数
     */
    public static int monthDays(int lunarYear, int month) {
        return (LUNAR_INFO[lunarYear - MIN_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int yearDays(int lunarYear) {
        int sum = leapMonthDays(lunarYear);
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(lunarYear, m);
        }
        return sum;
    }

    /**
     * 公历转农历，month 从1开始；返回 {农历年, 农历月(闰月为负), 农历日}
     */
    public static int[] solarToLunar(int year, int month, int day) {
        long offset = epochDay(year, month, day) - BASE_EPOCH_DAY;
        int lunarYear = MIN_YEAR;
        while (lunarYear < MAX_YEAR && offset >= yearDays(lunarYear)) {
            offset -= yearDays(lunarYear);
            lunarYear++;
        }
        int leap = leapMonth(lunarYear);
        int lunarMonth = 1;
        boolean isLeap = false;
        while (true) {
            int days = isLeap ? leapMonthDays(lunarYear) : monthDays(lunarYear, lunarMonth);
            if (offset < days || (lunarMonth == 12 && !(leap == 12 && !isLeap))) break;
            offset -= days;
            // 闰月紧跟在同数字的月份之后
            if (!isLeap && lunarMonth == leap) {
                isLeap = true;
            } else {
                isLeap = false;
                lunarMonth++;
            }
        }
        return new int[]{lunarYear, isLeap ? -lunarMonth : lunarMonth, (int) offset + 1};
    }

    /**
     * 农历转公历，lunarMonth 为 1-12，isLeap 为是否该月的闰月；返回 {公历年, 公历月(从1开始), 公历日}
     */
    public static int[] lunarToSolar(int lunarYear, int lunarMonth, int lunarDay, boolean isLeap) {
        long offset = 0;
        for (int y = MIN_YEAR; y < lunarYear; y++) {
            offset += yearDays(y);
        }
        int leap = leapMonth(lunarYear);
        for (int m = 1; m < lunarMonth; m++) {
            offset += monthDays(lunarYear, m);
            if (m == leap) offset += leapMonthDays(lunarYear);
        }
        if (isLeap && lunarMonth == leap) {
            offset += monthDays(lunarYear, lunarMonth);
        }
        return civilFromEpochDay(BASE_EPOCH_DAY + offset + lunarDay - 1);
    }

    /**
     * 公历日期距1970-01-01的天数(与时区无关)
     */
    private static long epochDay(int year, int month, int day) {
        long y = month <= 2 ? year - 1 : year;
        long era = (y >= 0 ? y : y - 399) / 400;
        long yoe = y - era * 400;
        long doy = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    private static int[] civilFromEpochDay(long epochDay) {
        long z = epochDay + 719468;
        long era = (z >= 0 ? z : z - 146096) / 146097;
        long doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int day = (int) (doy - (153 * mp + 2) / 5 + 1);
        int month = (int) (mp < 10 ? mp + 3 : mp - 9);
        int year = (int) (yoe + era * 400 + (month <= 2 ? 1 : 0));
        return new int[]{year, month, day};
    }
}
