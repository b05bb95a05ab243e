package com.example.lhp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.example.lhp.bean.CalendarEventBean;
import com.example.lhp.bean.ReminderBean;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * 手机系统日历的日程：预约成功时添加日程和提醒，改约、取消、完成时删除。
 * 预约单号和日程id的对应关系保存在 AppPrefs 的 reminders 中。
 */
public class CalendarUtils {
    /**
     * 没有指定提前时间时，提前多少分钟提醒
     */
    private static final int DEFAULT_REMIND_MINUTES = 30;
    private static final String ACCOUNT_NAME = "lhp";
    private static final String CALENDAR_NAME = "美容预约";

    /**
     * 添加日程及提醒（开始、结束时间格式 yyyy-MM-dd HH:mm）
     */
    public static void addCalendarEvent(Context context, CalendarEventBean eventBean) {
        if (!hasCalendarPermission(context)) {
            return;
        }
        long calendarId = getCalendarId(context);
        if (calendarId < 0) {
            LogUtils.logInfo("tag", "没有可用的日历账户");
            return;
        }
        long start = DateUtils.parseShortDateTimeMillis(eventBean.getStartTime());
        long end = TextUtils.isEmpty(eventBean.getEndTime()) ? start : DateUtils.parseShortDateTimeMillis(eventBean.getEndTime());
        if (end < start) {
            end = start;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, eventBean.getTitle());
        event.put(CalendarContract.Events.DESCRIPTION, eventBean.getDescribe());
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            LogUtils.logInfo("tag", "添加日程失败");
            return;
        }
        long eventId = ContentUris.parseId(eventUri);

        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
        reminder.put(CalendarContract.Reminders.MINUTES, TextUtils.isEmpty(eventBean.getMoveUpTime())
                ? DEFAULT_REMIND_MINUTES : Integer.parseInt(eventBean.getMoveUpTime()));
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri reminderUri = resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);

        ArrayList<ReminderBean> reminders = AppPrefs.getReminders();
        reminders.add(new ReminderBean(reminderUri == null ? "" : reminderUri.toString(), eventId + "", eventBean.getOrderId()));
        AppPrefs.saveReminders(reminders);
        LogUtils.logInfo("tag", "添加日程：" + eventBean.getOrderId() + "==" + eventId);
    }

    /**
     * 改约：取消该预约单原来的日程提醒，按新的时间重新添加
     */
    public static void rescheduleCalendarEvent(Context context, CalendarEventBean eventBean) {
        deleteCalendarEvent(context, eventBean, false);
        addCalendarEvent(context, eventBean);
    }

    /**
     * 根据预约单号删除日程
     *
     * @param onlyReminder true 只删除提醒、保留日程；false 删除整个日程
     */
    public static void deleteCalendarEvent(Context context, CalendarEventBean eventBean, boolean onlyReminder) {
        if (!hasCalendarPermission(context)) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ArrayList<ReminderBean> reminders = AppPrefs.getReminders();
        ArrayList<ReminderBean> remained = new ArrayList<>();
        for (ReminderBean reminder : reminders) {
            if (reminder.getOrderId().equals(eventBean.getOrderId())) {
                if (onlyReminder) {
                    if (!TextUtils.isEmpty(reminder.getReminderStr())) {
                        resolver.delete(Uri.parse(reminder.getReminderStr()), null, null);
                    }
                } else if (!TextUtils.isEmpty(reminder.getEventId())) {
                    resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI,
                            Long.parseLong(reminder.getEventId())), null, null);
                }
                LogUtils.logInfo("tag", "删除日程：" + reminder.getOrderId() + "==" + reminder.getEventId());
            } else {
                remained.add(reminder);
            }
        }
        AppPrefs.saveReminders(remained);
    }

    /**
     * 没有日历读写权限时，在 Activity 中发起申请，本次不操作日历
     */
    private static boolean hasCalendarPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (context instanceof Activity) {
            AppUtils.requestCalendarPermission((Activity) context);
        }
        return false;
    }

    /**
     * 取第一个日历账户的id，没有则添加一个本地日历账户
     */
    private static long getCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        return addCalendarAccount(context);
    }

    private static long addCalendarAccount(Context context) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
