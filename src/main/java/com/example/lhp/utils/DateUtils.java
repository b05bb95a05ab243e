/*
 * Converts between date-time strings, epoch milliseconds and Calendar fields, using the default
 * time zone and locale throughout. Each parse helper builds a fresh SimpleDateFormat for one
 * pattern and returns 0 when parsing fails, and the comparison methods compare those millisecond
 * values. Methods that need "now" either call getCurrentTimeField once per field, so each field
 * comes from its own Calendar snapshot, or format System.currentTimeMillis directly. The
 * formatting helpers go the other way, turning millis or a Calendar into fixed patterns.
 */
package com.example.lhp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期计算工具类
 *
 */
public class DateUtils {
	
    /**
     * 获取当前时间的指定字段
     *
     * @param field 1年 2月 3日 4星期 5时 6分
     * @return
     */
    public static int getCurrentTimeField(int field) {
        // Stays 0 for any field code outside 1..6, since the default branch sets nothing.
        int result = 0;
        Calendar c = Calendar.getInstance();
        switch (field) {
            case 1:
                result = c.get(Calendar.YEAR);
                break;
            case 2:
                // Calendar.MONTH is zero-based, so adding 1 gives 1..12; March reads 2 and is
                // returned as 3.
                result = c.get(Calendar.MONTH) + 1;
                break;
            case 3:
                result = c.get(Calendar.DAY_OF_MONTH);
                break;
            case 4:
                // Uses Calendar's numbering, Sunday = 1 through Saturday = 7, not a Monday-first
                // count.
                result = c.get(Calendar.DAY_OF_WEEK);
                break;
            case 5:
                // HOUR_OF_DAY gives the 24-hour value 0..23.
                result = c.get(Calendar.HOUR_OF_DAY);
                break;
            case 6:
                result = c.get(Calendar.MINUTE);
                break;
            default:
                break;
        }
        return result;
    }
    
    public static long parseMinSecMillis(String time) {
        long millis = 0;
        try {
            // Only minutes and seconds are parsed, so the other fields take the formatter defaults
            // (1 January 1970, hour 0) in the default zone; the result is that instant's epoch
            // millis and so includes the zone's offset from UTC.
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(time));

            millis = calendar.getTimeInMillis();
        } catch (ParseException e) {
            // On failure the trace is printed and 0 is returned, which callers cannot tell apart
            // from the epoch instant itself.
            e.printStackTrace();
        }
        return millis;
    }
    
    public static long parseShortDateTimeMillis(String dateTime) {
        long millis = 0;
        try {
            // Same pattern as parseFullDateTimeMillis, so seconds and milliseconds of the result
            // are zero.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(dateTime));

            millis = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }
    
    public static long parseTimeOfDayMillis(String time) {
        long millis = 0;
        try {
            // The date part defaults to 1 January 1970, so only the time of day varies between
            // results.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(time));

            millis = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }
    
    public static long parseFullDateTimeMillis(String dateTime) {
        long millis = 0;
        try {
            // Minute precision; the matching formatter for the reverse direction is
            // formatDateTime.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(dateTime));
            millis = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }
    
    public static long parseDateMillis(String date) {
        long millis = 0;
        try {
            // The parsed instant is local midnight of that day.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            millis = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }
    
    /**
     * 验证日期date1是否不早于date2（格式yyyy-MM-dd）
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isDateNotBefore(String date1, String date2) {
        // An unparsable string becomes 0, so it compares as earlier than any valid date after
        // 1970.
        long time1 = parseDateMillis(date1);
        long time2 = parseDateMillis(date2);
        // Equal days count as "not before", so the same date on both sides returns true.
        if (time1 >= time2) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 验证时间是否晚于现在
     *
     * @param date
     * @return
     */
    public static boolean isAfterNow(String date) {
        // Builds the current time as "yyyy-MM-dd HH:mm", padding month, day, hour and minute so
        // the string fits the parse pattern; hour 9 and minute 5 become "09:05".
        String now = DateUtils.getCurrentTimeField(1) + "-" + padTwoDigits(DateUtils.getCurrentTimeField(2)) + "-" + padTwoDigits(DateUtils.getCurrentTimeField(3)) + " " + padTwoDigits(DateUtils.getCurrentTimeField(5)) + ":" + padTwoDigits(DateUtils.getCurrentTimeField(6));
        long time1 = parseFullDateTimeMillis(date);
        long time2 = parseFullDateTimeMillis(now);
        // Strict comparison: a time inside the current minute is not after now, because the
        // seconds of now are dropped.
        if (time1 > time2) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 验证时间dateTime1是否不早于dateTime2（格式yyyy-MM-dd HH:mm）
     *
     * @param dateTime1
     * @param dateTime2
     * @return
     */
    public static boolean isTimeNotBefore(String dateTime1, String dateTime2) {
        long time1 = parseFullDateTimeMillis(dateTime1);
        long time2 = parseFullDateTimeMillis(dateTime2);
        // Equal instants count as "not before" and give true.
        if (time1 >= time2) {
            return true;
        } else {
            return false;
        }
    }
    
    public static String getCurrentDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");         // 实例化模板对象
        // Today's date in the default zone, e.g. the same format parseDateMillis reads.
        return format.format(new Date(System.currentTimeMillis()));
    }
    
    /**
     * 获取当前时间，格式 yyyy年MM月dd日 HH时mm分
     *
     * @return
     */
    public static String formatChineseDateTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        // The pattern holds literal Chinese characters between the year, month, day, hour and
        // minute fields.
        return simpleDateFormat.format(date);
    }
    
    /**
     * 将时间长整型转换成 HH:mm 格式
     *
     * @param times
     * @return
     */
    public static String formatHourMinute(long times) {
        Date date = new Date(times);//获取当前根据毫秒数转化后的时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        // The date is formatted once for the log line and again for the return value.
        LogUtils.logInfo("tag", "tag:毫秒数转化后的时间为:" + dateFormat.format(date));
        return dateFormat.format(date);
    }
    
    /**
     * 获取指定日月的后一天
     *
     * @param date
     * @return
     */
    public static Date plusOneDay(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Calendar.add carries into month and year, so the last day of a month becomes the 1st of
        // the next; the caller's Date is left unchanged because a new Date is built.
        ca.add(Calendar.DATE, 1);
        date = new Date(ca.getTimeInMillis());
        return date;
    }
    
    /**
     * 获取指定日月的后二天
     *
     * @param date
     * @return
     */
    public static Date plusTwoDays(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Same steps as plusOneDay with an offset of 2 days.
        ca.add(Calendar.DATE, 2);
        date = new Date(ca.getTimeInMillis());
        return date;
    }
    
    /**
     * 获取指定日月的后三天
     *
     * @param date
     * @return
     */
    public static Date plusThreeDays(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Same steps as plusOneDay with an offset of 3 days.
        ca.add(Calendar.DATE, 3);
        date = new Date(ca.getTimeInMillis());
        return date;
    }
    
    /**
     * 获取指定日月的后四天
     *
     * @param date
     * @return
     */
    public static Date plusFourDays(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Same steps as plusOneDay with an offset of 4 days.
        ca.add(Calendar.DATE, 4);
        date = new Date(ca.getTimeInMillis());
        return date;
    }
    
    /**
     * 获取指定日月的后五天
     *
     * @param date
     * @return
     */
    public static Date plusFiveDays(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Same steps as plusOneDay with an offset of 5 days.
        ca.add(Calendar.DATE, 5);
        date = new Date(ca.getTimeInMillis());
        return date;
    }
    
    /**
     * 获取指定日月的后六天
     *
     * @param date
     * @return
     */
    public static Date plusSixDays(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Same steps as plusOneDay with an offset of 6 days.
        ca.add(Calendar.DATE, 6);
        date = new Date(ca.getTimeInMillis());
        return date;
    }
    
    public static int getLastDayOfMonth() {                                     //计算当月总天数
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        Calendar cal = Calendar.getInstance();
        // getActualMaximum gives the length of the current month, so the calendar moves to its
        // last day.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));//设置为当月最后一天
        java.util.Date date = cal.getTime();
        String last = format.format(date);
        System.out.println("===============last:" + last);
        // The first 10 characters are "yyyy年MM月dd" (4+1+2+1+2), so the final two are the day
        // number; a 29-day month yields "29" and then 29.
        last = last.substring(0, 10);
        int totalDate = Integer.parseInt(last.substring(last.length() - 2));
        return totalDate;
    }
    
    /**
     * 获取dateString是周几
     *
     * @param str
     * @return
     */
    public static String getChineseWeekday(String str) {
        // The result is this prefix followed by one Chinese numeral, or 日 for Sunday.
        String temp = "周";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // If parsing fails, c keeps the current time, so the weekday of today is returned.
            c.setTime(format.parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // All seven DAY_OF_WEEK values have a case.
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                temp = temp + "一";
                break;
            case Calendar.TUESDAY:
                temp = temp + "二";
                break;
            case Calendar.WEDNESDAY:
                temp = temp + "三";
                break;
            case Calendar.THURSDAY:
                temp = temp + "四";
                break;
            case Calendar.FRIDAY:
                temp = temp + "五";
                break;
            case Calendar.SATURDAY:
                temp = temp + "六";
                break;
            case Calendar.SUNDAY:
                temp = temp + "日";
                break;
        }
        return temp;
    }
    
    /**
     * 将数值为1-9的分钟数和小时数统一按照01-09表示
     *
     * @param number
     * @return
     */
    public static String padTwoDigits(int number) {
        // Numbers below 10 get a leading zero: 7 becomes "07", 12 stays "12".
        String str = number < 10 ? "0" + number : String.valueOf(number);
        return str;
    }
    
    /**
     * 将时间长整型转换成yyyy-MM-dd格式
     *
     * @param sstime
     * @return
     */
    public static String formatDate(long sstime) {
        LogUtils.logInfo("tag", "tag:sstime:" + sstime);
        Date d = new Date(sstime);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }
    
    /**
     * 将时间毫秒数转换成"yyyy-MM-dd HH:mm"格式
     *
     * @param millis
     * @return
     */
    public static String formatDateTime(long millis) {
        Date d = new Date(millis);
        // Drops seconds, so for whole-minute values it reverses parseFullDateTimeMillis.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(d);
    }
    
    /**
     * 以现在时间为基准，获取折算时间（以30分钟为分界点）
     *
     * @return
     */
    public static String getRoundedDateTime() {
        int year = getCurrentTimeField(1);
        int month = getCurrentTimeField(2);
        int date = getCurrentTimeField(3);
        int hour = getCurrentTimeField(5);
        int minute = getCurrentTimeField(6);
        // Minutes 31..59 round up to the next hour at :00, minutes 0..30 go to :30 of the same
        // hour; 14:45 gives "15:00", 14:10 gives "14:30".
        if (minute > 30) {
            hour += 1;
            minute = 0;
            return (year + "-" + padTwoDigits(month) + "-" + padTwoDigits(date) + " " + padTwoDigits(hour) + ":" + padTwoDigits(minute));
        } else {
            minute = 30;
            return year + "-" + padTwoDigits(month) + "-" + padTwoDigits(date) + " " + padTwoDigits(hour + 0) + ":" + padTwoDigits(minute);
        }
    }

    /**
     * 以现在时间获取当前小时的下一个小时
     */
    public static String getNextHour(){
        int year = getCurrentTimeField(1);
        int month = getCurrentTimeField(2);
        int date = getCurrentTimeField(3);
        int hour = getCurrentTimeField(5);
        // Unlike getRoundedDateTime, Calendar.add carries the hour into the date, so 23:xx becomes
        // 00:00 of the next day.
        Calendar c = Calendar.getInstance();
        // Month is shifted back to Calendar's zero-based form; minutes and seconds are cleared,
        // and formatting drops the leftover milliseconds.
        c.set(year, month - 1, date, hour, 0, 0);
        c.add(Calendar.HOUR_OF_DAY, 1);
        return formatDateTime(c.getTimeInMillis());
    }

    /**
     * 获取当前时间，格式 yyyy-MM-dd HH:mm
     */
    public static  String getCurrentDateTime(){
        // Current time to the minute, the same pattern isAfterNow and isTimeNotBefore parse.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(System.currentTimeMillis()));
    }
    
    /*
     * 折算时间，以半小时为分界点
     * 返回格式 H:mm
     */
    public static String roundToHalfHour(String time) {
        // Expects "H:mm"; minutes above 30 go to the next hour at :00, else :30. "9:45" gives
        // "10:00", and "09:15" gives "9:30" because Integer.valueOf drops the leading zero; no
        // colon or non-digits throw.
        String temp = time.split(":")[1];
        if (Integer.valueOf(temp) > 30) {
            String hour = time.split(":")[0];
            return (Integer.valueOf(hour) + 1) + ":00";
        } else {
            String hour = time.split(":")[0];
            return (Integer.valueOf(hour) + ":" + "30");
        }
    }
    
    public static String getDateOffsetDays(int dayCount) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar date = Calendar.getInstance();
        // A negative dayCount moves backwards; month and year carry as needed.
        date.add(Calendar.DAY_OF_MONTH, dayCount);
        return formatter.format(date.getTime());
    }
}
