/*
 * Shows a bottom dialog that uses the same layout as the single-value picker, bounded by a start
 * and an end "yyyy-MM-dd HH:mm" parsed in the constructor. show() runs only when the start is
 * before the end. It then captures the bound components, puts one date on the date wheel and fixed
 * half-hour slots on the time wheel, attaches the wheel listeners, and calls restoreSelection.
 * restoreSelection rebuilds the day, hour and minute lists so they stay inside the range. Wheel
 * changes rewrite selectedDate or selectedTime and recompute the title against serviceTime.
 * Confirm passes the title to the listener only if it parses and is not before the current minute.
 */
package com.example.lhp.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.DateUtils;
import com.example.lhp.utils.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RangeDateTimePicker {
    private Context context;
    private Dialog dialog;
    private DatePickerView yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private TextView titleView, cancelView, hourText, minuteText, confirmView;
    private ArrayList<String> dateList, timeList, dayList, hourList, minuteList;
    private OnRangeDateTimeSelectedListener listener;
    private static final int NOON_HOUR = 12;
    private static final int MIN_HOUR = 0;
    private static final int MAX_HOUR = 23;
    private static final int MIN_MINUTE = 0;
    private static final int MAX_MINUTE = 59;
    private int startYear, endYear;
    private int startMonth, endMonth;
    private int startDay, endDay;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private boolean yearDiffers, monthDiffers, dayDiffers, hourDiffers, minuteDiffers;
    private Calendar workingCalendar, startCalendar, endCalendar;
    private boolean pending;
    private String selectedDate = "";                        //保存当前选中的年月日
    private String selectedTime = "";                                //保存当前选定的时刻

    /**
     * The time part is optional here. Without it, the title ends in a space and the hour and
     * minute lists are left untouched.
     */
    public void restoreSelection(String dateTimeString) {

        if (!ready) return;
        selectedDate = dateTimeString.split(" ")[0];
        selectedTime = dateTimeString.split(" ").length > 1 ? dateTimeString.split(" ")[1] : "";
        LogUtils.logInfo("tag", "tag:textYearMonthDay:" + selectedDate);
        LogUtils.logInfo("tag", "tag:textTime:" + selectedTime);
        titleView.setText(selectedDate + " " + selectedTime);

        String str = dateTimeString;
        String[] leftTime = str.split(" ");

        String[] dateFields = leftTime[0].split("-");

        yearPicker.setSelected(leftTime[0]);
        // year is read back from the calendar so the day, hour and minute bounds below compare
        // against the same value.
        workingCalendar.set(Calendar.YEAR, Integer.parseInt(dateFields[0]));
        timeList.clear();

        int year = workingCalendar.get(Calendar.YEAR);
        // timeList is cleared just above, so this refills it once instead of appending duplicates.
        addHalfHourTimes();

        if (leftTime.length > 1) monthPicker.setSelected(leftTime[1]);
        // The day is set to 1 before the month so that a day such as 31 cannot roll the calendar
        // into the following month.
        workingCalendar.set(Calendar.DAY_OF_MONTH, 1);
        workingCalendar.set(Calendar.MONTH, Integer.parseInt(dateFields[1]) - 1);
        dayList.clear();

        int month = workingCalendar.get(Calendar.MONTH) + 1;

        // In the start month, days run from startDay to the month's last day. In the end month
        // they run from 1 to endDay. Otherwise all days are listed. When the range sits inside one
        // month, the start branch stops at endDay.
        if (year == startYear && month == startMonth) {
            // If the start is on day 28 and the end is on day 5 of the next month, the start month
            // lists 28 to its last day and the end month lists 01 to 05. A range of days 10 to 20
            // within one month lists 10 to 20.
            int lastDay = (year == endYear && month == endMonth) ? endDay : workingCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = startDay; i <= lastDay; i++) {
                dayList.add(formatTwoDigits(i));
            }
        } else if (year == endYear && month == endMonth) {
            for (int i = 1; i <= endDay; i++) {
                dayList.add(formatTwoDigits(i));
            }
        } else {
            for (int i = 1; i <= workingCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                dayList.add(formatTwoDigits(i));
            }
        }


        dayPicker.setData(dayList);
        // dateFields[2] is already two-digit text, so it matches the formatTwoDigits entries.
        dayPicker.setSelected(dateFields[2]);
        workingCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateFields[2]));

        if (leftTime.length == 2) {
            String[] timeFields = leftTime[1].split(":");

            // The hour list is rebuilt only while the HOUR bit is set; setDateOnly(false) clears
            // both bits, which skips this block and the minute block.
            if ((fieldFlags & TimeField.HOUR.value) == TimeField.HOUR.value) {
                hourList.clear();
                int day = workingCalendar.get(Calendar.DAY_OF_MONTH);

                if (year == startYear && month == startMonth && day == startDay) {
                    // On the start day, hours begin at startHour. They end at endHour only if that
                    // day is also the end day; otherwise they run to 23.
                    for (int i = startHour; i <= ((year == endYear && month == endMonth && day == endDay) ? endHour : MAX_HOUR); i++)
                        hourList.add(formatTwoDigits(i));
                } else if (year == endYear && month == endMonth && day == endDay) {

                    for (int i = MIN_HOUR; i <= endHour; i++) {
                        hourList.add(formatTwoDigits(i));
                    }

                } else {
                    for (int i = MIN_HOUR; i <= MAX_HOUR; i++)
                        hourList.add(formatTwoDigits(i));
                }

                hourPicker.setData(hourList);
                hourPicker.setSelected(timeFields[0]);

                workingCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeFields[0]));
            }

            if ((fieldFlags & TimeField.MINUTE.value) == TimeField.MINUTE.value) {
                minuteList.clear();

                int day = workingCalendar.get(Calendar.DAY_OF_MONTH);
                int hour = workingCalendar.get(Calendar.HOUR_OF_DAY);

                if (year == startYear && month == startMonth && day == startDay && hour == startHour) {
                    // This follows the same nesting at minute level, keyed on the full year,
                    // month, day and hour matching a bound.
                    for (int i = startMinute; i <= ((year == endYear && month == endMonth && day == endDay && hour == endHour) ? endMinute : MAX_MINUTE); i++)
                        minuteList.add(formatTwoDigits(i));
                } else if (year == endYear && month == endMonth && day == endDay && hour == endHour) {
                    for (int i = MIN_MINUTE; i <= endMinute; i++)
                        minuteList.add(formatTwoDigits(i));
                } else {
                    for (int i = MIN_MINUTE; i <= MAX_MINUTE; i++)
                        minuteList.add(formatTwoDigits(i));
                }

                minutePicker.setData(minuteList);
                minutePicker.setSelected(timeFields[1]);
                workingCalendar.set(Calendar.MINUTE, Integer.parseInt(timeFields[1]));
            }
        }

        executeAnimator();

    }

    /**
     * Stays false when either constructor bound fails to parse, and then every guarded method
     * returns early.
     */
    private boolean ready = false;

    public interface OnRangeDateTimeSelectedListener {
        void onSelected(String str);
    }

    /**
     * Uses the same bit layout as TimeField: 1 for hours, 2 for minutes, 3 for both.
     */
    private int fieldFlags = TimeField.HOUR.value + TimeField.MINUTE.value;

    public static enum TimeField {
        HOUR(1), MINUTE(2);
        public int value;

        private TimeField(int value) {
            this.value = value;
        }
    }

    /**
     * Resets the mask to 3 when given no fields, and otherwise XOR-toggles each field's bit.
     */
    private int applyFlags(TimeField... fields) {
        if (fields == null || fields.length == 0) {
            fieldFlags = TimeField.HOUR.value + TimeField.MINUTE.value;
            return fieldFlags;
        }

        for (TimeField field : fields) {
            fieldFlags = fieldFlags ^ field.value;
        }

        return fieldFlags;
    }

    private String formatTwoDigits(int value) {
        return value < 10 ? "0" + String.valueOf(value) : String.valueOf(value);
    }

    public RangeDateTimePicker(Context context, OnRangeDateTimeSelectedListener listener, String startDateTimeString, String endDateTimeString) {
        LogUtils.logInfo("tag", "tag:tag:tag:tag");
        // An unparsable bound returns before any field is assigned, leaving the calendars and
        // views null and ready false.
        if (!isParsable(startDateTimeString, "yyyy-MM-dd HH:mm") || !isParsable(endDateTimeString, "yyyy-MM-dd HH:mm")) return;
        ready = true;
        this.context = context;
        this.listener = listener;

        workingCalendar = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            // Parse errors are caught, but the same pattern has just been checked by isParsable.
            startCalendar.setTime(dateFormat.parse(startDateTimeString));
            endCalendar.setTime(dateFormat.parse(endDateTimeString));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        createDialog();
        bindViews();

    }

    /**
     * Written by isValidReservation on each confirm with the title time and the current time.
     */
    private Date parsedDate1 = null;
    private Date parsedDate2 = null;

    private boolean isParsable(String dateStr,String formatStr){
        SimpleDateFormat dateForma = new SimpleDateFormat(formatStr,Locale.CHINA);
        try{
            dateForma.setLenient(false);
            dateForma.parse(dateStr);
        }catch (Exception e){
            return false;
        }
        return true;

    }

    /**
     * Returns false for "不可用" or any other text that fails the strict parse. Seconds are dropped
     * from now, so a time in the current minute still passes.
     */
    private boolean isValidReservation(String dateStr) {        //dateStr是需要去做转换的时间
        if (isParsable(dateStr, "yyyy-MM-dd HH:mm")) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                parsedDate1 = df.parse(dateStr);
                String dateStr1 = df.format(new Date());
                parsedDate2 = df.parse(dateStr1);
            } catch (ParseException e) {
            }
            return parsedDate1.getTime() > parsedDate2.getTime() || parsedDate1.getTime() >= parsedDate2.getTime();
        } else {
            return false;
        }
    }


    /**
     * The title shows the selection only when DateUtils.isTimeNotBefore holds against serviceTime;
     * otherwise it shows "不可用", which confirm rejects.
     */
    private void bindListeners(final String StartTimeAndServiceTime, final String serviceTime) {
        yearPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedDate = text;
                if (DateUtils.isTimeNotBefore(selectedDate + " " + selectedTime, serviceTime)) {
                    titleView.setText(selectedDate + " " + selectedTime);
                } else {
                    titleView.setText("不可用");
                }
            }
        });

        monthPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedTime = text;
                if (DateUtils.isTimeNotBefore(selectedDate + " " + selectedTime, serviceTime)) {
                    titleView.setText(selectedDate + " " + selectedTime);
                } else {
                    titleView.setText("不可用");
                }
            }
        });

    }

    /**
     * Only the first call builds the dialog. It is non-cancelable and bottom-gravity, and its
     * width matches the display's pixel width.
     */
    private void createDialog() {
        if (null == dialog) {
            dialog = new Dialog(context, R.style.time_dialog);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_date_picker);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dm.widthPixels;
            window.setAttributes(lp);
        }
    }

    /**
     * The IDs must exist in custom_date_picker, which createDialog set as the content view.
     */
    private void bindViews() {

        yearPicker = (DatePickerView) dialog.findViewById(R.id.year_pv);
        monthPicker = (DatePickerView) dialog.findViewById(R.id.month_pv);
        dayPicker = (DatePickerView) dialog.findViewById(R.id.day_pv);
        hourPicker = (DatePickerView) dialog.findViewById(R.id.hour_pv);
        minutePicker = (DatePickerView) dialog.findViewById(R.id.minute_pv);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancle);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        confirmView = (TextView) dialog.findViewById(R.id.tv_select);
        hourText = (TextView) dialog.findViewById(R.id.hour_text);
        minuteText = (TextView) dialog.findViewById(R.id.minute_text);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty title triggers the "choose a time" toast; an unparsable or past title
                // triggers the "choose a valid time" toast.
                if (!TextUtils.isEmpty(titleView.getText().toString()) && !titleView.getText().toString().equals("")) {
                    if (isValidReservation(titleView.getText().toString())) {
                        listener.onSelected(titleView.getText().toString());
                        dialog.dismiss();
                    } else {
                        AppUtils.showToastMessage("请选择正确的预约时间！");
                    }
                } else {
                    AppUtils.showToastMessage("请选择预约时间！");
                }
            }
        });


    }

    /**
     * Only the text before the first space goes on the date wheel, so that wheel has exactly one
     * entry and cannot scroll.
     */
    private void setSingleDate(String time) {

        clearLists();

        String str = time;

        dateList.add(str.split(" ")[0]);

        addHalfHourTimes();

        applyData();
    }

    /**
     * Months are stored 1-based to match the "yyyy-MM-dd" fields parsed in restoreSelection.
     */
    private void computeDiffs() {
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH) + 1;
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        startMinute = startCalendar.get(Calendar.MINUTE);

        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        endMinute = endCalendar.get(Calendar.MINUTE);

        // Each flag is true only when the flag above it is false and its own components differ.
        // For two times in the same month on days 10 and 12, only dayDiffers is true.
        yearDiffers = startYear != endYear;
        monthDiffers = !yearDiffers && startMonth != endMonth;
        dayDiffers = !monthDiffers && startDay != endDay;
        hourDiffers = !dayDiffers && startHour != endHour;
        minuteDiffers = !hourDiffers && startMinute != endMinute;
        // Resets the working calendar to the start bound before restoreSelection moves it field by
        // field.
        workingCalendar.setTime(startCalendar.getTime());
    }

    private void clearLists() {
        if (dateList == null) dateList = new ArrayList<String>();
        if (timeList == null) timeList = new ArrayList<String>();
        if (dayList == null) dayList = new ArrayList<String>();
        if (hourList == null) hourList = new ArrayList<String>();
        if (minuteList == null) minuteList = new ArrayList<String>();
        dateList.clear();
        timeList.clear();
        dayList.clear();
        hourList.clear();
        minuteList.clear();
    }

    private void applyData() {
        yearPicker.setData(dateList);
        monthPicker.setData(timeList);

        yearPicker.setSelected(0);
        monthPicker.setSelected(0);
        executeAnimator();

    }

    private void executeAnimator() {
        yearPicker.setCanScroll(dateList.size() > 1);
        monthPicker.setCanScroll(timeList.size() > 1);
    }

    /**
     * Ignores the bounds and always appends 09:30, 10:00, …, 21:30, 22:00, which is 26 entries. It
     * does not clear timeList first.
     */
    public void addHalfHourTimes() {
        // 半小时确认时间
        for (int i = 9; i <= 22; i++) {
            if (i < 10) {
                if (i == 9) {
                    timeList.add("0" + i + ":30");
                } else {
                    timeList.add("0" + i + ":00");
                    timeList.add("0" + i + ":30");
                }
            } else {
                if (i == 22) {
                    timeList.add(i + ":00");
                } else {
                    timeList.add(i + ":00");
                    timeList.add(i + ":30");
                }
            }
        }
    }

    public void show(String StartTimeAndServiceTime, String serviceTime) {
        LogUtils.logInfo("tag", "tag:StartTimeAndServiceTime:" + serviceTime);
        if (!ready) return;
        // The check uses the date pattern, so a full date-time string also passes because parsing
        // stops after the date.
        if (isParsable(StartTimeAndServiceTime, "yyyy-MM-dd")) {
            // If the start is not before the end, the call does nothing and ready stays true.
            if (startCalendar.getTime().getTime() < endCalendar.getTime().getTime()) {
                ready = true;
                computeDiffs();
                setSingleDate(serviceTime);
                bindListeners(StartTimeAndServiceTime, serviceTime);
                // This must run after setSingleDate, because it clears and refills the lists that
                // setSingleDate populated.
                restoreSelection(StartTimeAndServiceTime);
                dialog.show();
            }
        } else {
            ready = false;
        }
    }

    /**
     * Both branches hide the same views. true resets fieldFlags to 3; false toggles both bits,
     * which skips the hour and minute rebuild in restoreSelection.
     */
    public void setDateOnly(boolean choose){
        if (!ready) return;
        if (choose){
            applyFlags();
            dayPicker.setVisibility(View.GONE);
            hourPicker.setVisibility(View.GONE);
            hourText.setVisibility(View.GONE);
            minutePicker.setVisibility(View.GONE);
            minuteText.setVisibility(View.GONE);
        }else{
            applyFlags(TimeField.HOUR, TimeField.MINUTE);
            dayPicker.setVisibility(View.GONE);
            hourPicker.setVisibility(View.GONE);
            hourText.setVisibility(View.GONE);
            minutePicker.setVisibility(View.GONE);
            minuteText.setVisibility(View.GONE);
        }
    }

    /**
     * Only the date and time wheels are switched; the day, hour and minute wheels keep their
     * current looping setting.
     */
    public void setLoop(boolean loop){
        if (!ready) return;
        yearPicker.setIsLoop(loop);
        monthPicker.setIsLoop(loop);
    }

}
