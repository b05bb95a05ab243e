/*
 * Shows a full-width dialog anchored to the bottom of the screen with two wheels. The date wheel
 * lists today plus the next 14 days, each with a weekday suffix. The time wheel lists half-hour
 * slots between StartTime and EndTime. The constructor only builds the dialog and looks up its
 * views; show() must then fill the lists, attach the wheel listeners and preselect a value, in
 * that order. Every wheel change rewrites textYearMonthDay or textTime and recomputes the title,
 * which holds either "yyyy-MM-dd HH:mm" or "不可用". Confirm re-checks that title text before passing
 * it to the listener.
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
import java.util.Date;
import java.util.Locale;

public class DateTimePicker {
    private Context context;
    private Dialog dialog;
    private DatePickerView yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private TextView confirmView, cancelView, titleView, hourText, minuteText;
    private ArrayList<String> dateList, timeList, hourList, minuteList, spareList;
    /**
     * Overwritten by each isValidReservation call with the parsed title time.
     */
    private Date date = null;                  //需要去做转换的时间
    /**
     * Overwritten by each isValidReservation call with the current time, truncated to the minute.
     */
    private Date date1 = null;             //当前时间
    private OnDateTimeSelectedListener listener;                      //回调接口

    /**
     * HOUR is bit 1 and MINUTE is bit 2, so the default of 3 means both are set; applyFlags resets
     * or toggles these bits.
     */
    private int fieldFlags = TimeField.HOUR.value + TimeField.MINUTE.value;     //是否显示时间部分的标志

    /**
     * The constructor sets this to true. show() sets it to false when its argument fails the
     * "yyyy-MM-dd" check, and after that every guarded public method, including show() itself,
     * returns at once.
     */
    private boolean ready = false;                             //初始化是否准备完毕
    private String textYearMonthDay = "";                        //保存当前选中的年月日
    private String textTime = "";                                //保存当前选定的时刻
    /**
     * Both bounds are "HH:mm" strings. They are split on ':' and parsed as integers by loadData
     * and addHalfHourTimes, so a value without a colon throws.
     */
    private String StartTime = "08:00";
    private String EndTime = "23:00";

    public interface OnDateTimeSelectedListener {
        void onSelected(String date);
    }

    /**
     * context must be usable for Dialog creation and for WINDOW_SERVICE lookup, because
     * createDialog runs right away. listener is stored as given and is invoked on confirm.
     */
    public DateTimePicker(Context context, OnDateTimeSelectedListener listener, String StartTime, String EndTime) {
        ready = true;
        this.context = context;
        this.listener = listener;
        this.StartTime = StartTime;
        this.EndTime = EndTime;

        createDialog();
        bindViews();
    }


    /**
     * With no arguments this resets the mask to 3. Otherwise it XORs each field in, so it toggles:
     * from 3, passing (HOUR, MINUTE) gives 0, and passing it again gives 3.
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

    /**
     * Left-pads single digits, so 7 becomes "07" and 12 stays "12".
     */
    private String formatTwoDigits(int value) {
        return value < 10 ? "0" + String.valueOf(value) : String.valueOf(value);
    }

    //实现联动效果，添加滚轮滚动监听事件(设置选中日期/时间)
    private void bindListeners(final long minutes) {
        // minutes is added to the chosen slot before comparing with EndTime on the same day. For
        // example, 20:30 plus 180 minutes gives 23:30; that is not before the 23:00 end, so the
        // title becomes "不可用".
        yearPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Keeps only the text before the first "周", which drops the weekday suffix that
                // loadData appended to each entry.
                textYearMonthDay = text.split("周")[0];
                LogUtils.logInfo("tag", "addListener======" + textYearMonthDay);
                // A slot must pass the DateUtils check against now and also the end-of-day check.
                // Failing either check puts "不可用" in the title, which the confirm button later
                // rejects.
                if (DateUtils.isAfterNow(textYearMonthDay + " " + textTime)) {
                    if (DateUtils.isTimeNotBefore(textYearMonthDay + " " + EndTime, addMinutes(textYearMonthDay + " " + textTime, minutes))) {
                        titleView.setText(textYearMonthDay + " " + textTime);
                    } else {
                        titleView.setText("不可用");
                    }
                } else {
                    titleView.setText("不可用");
                }
            }
        });

        monthPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Only textTime changes here. The validity rule is duplicated from the date
                // listener, so both listeners must be changed together.
                textTime = text;
                if (DateUtils.isAfterNow(textYearMonthDay + " " + textTime)) {
                    if (DateUtils.isTimeNotBefore(textYearMonthDay + " " + EndTime, addMinutes(textYearMonthDay + " " + textTime, minutes))) {
                        titleView.setText(textYearMonthDay + " " + textTime);
                    } else {
                        titleView.setText("不可用");
                    }
                } else {
                    titleView.setText("不可用");
                }
            }
        });
    }

    /**
     * Returns false for any text that fails the strict "yyyy-MM-dd HH:mm" parse, including "不可用".
     * Otherwise the two-part condition reduces to >=, so a time in the current minute is still
     * accepted.
     */
    private boolean isValidReservation(String dateStr) {        //dateStr是需要去做转换的时间

        if (isParsable(dateStr, "yyyy-MM-dd HH:mm")) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                date = df.parse(dateStr);
                // Formatting now and parsing it back drops seconds and milliseconds, so the
                // comparison works at minute granularity.
                String dateStr1 = df.format(new Date());
                date1 = df.parse(dateStr1);
            } catch (ParseException e) {
            }
            return date.getTime() > date1.getTime() || date.getTime() >= date1.getTime();
        } else {
            return false;
        }
    }

    /**
     * Non-lenient parsing rejects out-of-range fields such as month 13, and a null input is caught
     * and gives false. DateFormat.parse(String) need not consume the whole text, so "yyyy-MM-dd"
     * also accepts a full "yyyy-MM-dd HH:mm" string.
     */
    private boolean isParsable(String date, String dateFormat) {
        SimpleDateFormat dateForma = new SimpleDateFormat(dateFormat,Locale.CHINA);
        try{
            dateForma.setLenient(false);
            dateForma.parse(date);
        }catch (Exception e){
            return false;
        }
        return true;

    }

    //创建时间选择对话框
    private void createDialog() {
        // Only the first call builds the dialog; later calls keep the existing one.
        if (null == dialog) {
            dialog = new Dialog(context, R.style.time_dialog);
            // With cancelable set to false, the back key and outside taps do not dismiss the
            // dialog, so only the cancel and confirm views close it.
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_date_picker);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // The window width is set to the display's pixel width so the bottom sheet spans the
            // whole screen.
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dm.widthPixels;
            window.setAttributes(lp);
        }
    }

    //绑定控件
    private void bindViews() {
        // Relies on createDialog having already set custom_date_picker as the content view, since
        // every ID is looked up in that layout.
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
                // An empty title means nothing has been chosen yet. A non-empty title must still
                // parse and be no earlier than the current minute.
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
     * 加载默认数据
     */
    private void loadData() {

        // Creates the lists on first use and empties them on later show() calls, so entries never
        // pile up across shows.
        clearLists();

        String currentTime = DateUtils.getCurrentTimeField(5) + ":" + DateUtils.getCurrentTimeField(6);

        // Only the hour and minute parts of this rounded string are compared with EndTime below.
        String start = DateUtils.roundToHalfHour(currentTime);

        //当前时间早于结束时间时才加入今天
        if (Integer.parseInt(start.split(":")[0]) < Integer.parseInt(EndTime.split(":")[0])) {
            dateList.add(DateUtils.getDateOffsetDays(0) + DateUtils.getChineseWeekday(DateUtils.getDateOffsetDays(0)));
        } else if (Integer.parseInt(start.split(":")[0]) == Integer.parseInt(EndTime.split(":")[0])) {

            if (Integer.parseInt(start.split(":")[1]) < Integer.parseInt(EndTime.split(":")[1])) {
                dateList.add(DateUtils.getDateOffsetDays(0) + DateUtils.getChineseWeekday(DateUtils.getDateOffsetDays(0)));
            }
        }

        // Days 1 to 14 are always added, so the date wheel has 14 or 15 entries.
        for (int i = 1; i < 15; i++) {
            dateList.add(DateUtils.getDateOffsetDays(i) + DateUtils.getChineseWeekday(DateUtils.getDateOffsetDays(i)));
        }

        // Every date uses the same slots; slots before the current time on today are rejected
        // later by the listeners, not removed from the list.
        addHalfHourTimes();

        applyData();

    }


    private void clearLists() {
        if (dateList == null) dateList = new ArrayList<>();
        if (timeList == null) timeList = new ArrayList<>();
        if (hourList == null) hourList = new ArrayList<>();
        if (minuteList == null) minuteList = new ArrayList<>();
        if (spareList == null) spareList = new ArrayList<>();
        dateList.clear();
        timeList.clear();
        hourList.clear();
        minuteList.clear();
        spareList.clear();
    }

    private void applyData() {
        yearPicker.setData(dateList);
        monthPicker.setData(timeList);

        // Starts on the first entries; setSelectedDateTime later moves both wheels to the
        // requested value.
        yearPicker.setSelected(0);
        monthPicker.setSelected(0);
        executeAnimator();

    }

    /**
     * 判断滚轮是否可滚动
     */
    private void executeAnimator() {
        // A wheel with one entry or none is locked against scrolling.
        yearPicker.setCanScroll(dateList.size() > 1);
        monthPicker.setCanScroll(timeList.size() > 1);
    }

    /**
     * Appends without clearing, so callers must empty timeList first, as loadData does. Start
     * minutes other than 30 begin at :00, and an end minute of 30 adds a final :30. For
     * 08:00–23:00 this gives 08:00, 08:30, …, 22:30, 23:00, which is 31 entries. When the start
     * and end hours are equal, the start branch wins and the end minute is ignored.
     */
    public void addHalfHourTimes() {
        // 半小时确认时间
        int startHour = Integer.parseInt(StartTime.split(":")[0]);
        int startMinute = Integer.parseInt(StartTime.split(":")[1]);
        int endHour = Integer.parseInt(EndTime.split(":")[0]);
        int endMinute = Integer.parseInt(EndTime.split(":")[1]);
        for (int i = 0; i <= 24; i++) {

            if (i >= startHour && i <= endHour) {

                if (i == startHour) {

                    if (startMinute == 30) {
                        timeList.add((i + "").length() == 1 ? "0" + i + ":30" : i + ":30");
                    } else {
                        timeList.add((i + "").length() == 1 ? "0" + i + ":00" : i + ":00");
                        timeList.add((i + "").length() == 1 ? "0" + i + ":30" : i + ":30");
                    }
                } else if (i == endHour) {
                    timeList.add((i + "").length() == 1 ? "0" + i + ":00" : i + ":00");

                    if (endMinute == 30) {
                        timeList.add((i + "").length() == 1 ? "0" + i + ":30" : i + ":30");
                    }
                } else {
                    timeList.add((i + "").length() == 1 ? "0" + i + ":00" : i + ":00");
                    timeList.add((i + "").length() == 1 ? "0" + i + ":30" : i + ":30");
                }
            }
        }
    }

    /**
     * 显示时间选择对话框
     *
     * @param dateTime 时间字符串(yyyy-MM-dd HH:mm)
     */
    public void show(String dateTime, long minutes) {
        // Only the date prefix is checked here, but setSelectedDateTime later splits on a space
        // and needs the time part too.
        if (!ready) return;
        if (isParsable(dateTime, "yyyy-MM-dd")) {
            ready = true;
            loadData();
            bindListeners(minutes);
            setSelectedDateTime(dateTime, minutes);
            dialog.show();
        } else {
            ready = false;
        }
    }

    /**
     * Both branches hide the same views; they differ only in fieldFlags, where true resets the
     * mask to 3 and false toggles both bits.
     */
    public void setDateOnly(boolean choose) {
        if (!ready) return;
        if (choose) {
            applyFlags();
            dayPicker.setVisibility(View.GONE);
            hourPicker.setVisibility(View.GONE);
            hourText.setVisibility(View.GONE);
            minutePicker.setVisibility(View.GONE);
            minuteText.setVisibility(View.GONE);
        } else {
            applyFlags(TimeField.HOUR, TimeField.MINUTE);
            dayPicker.setVisibility(View.GONE);
            hourPicker.setVisibility(View.GONE);
            hourText.setVisibility(View.GONE);
            minutePicker.setVisibility(View.GONE);
            minuteText.setVisibility(View.GONE);
        }
    }

    //设置选中的时间
    public void setSelectedDateTime(String dateTime, long minutes) {

        if (!ready) return;
        // The input needs a space-separated time part, or index 1 throws
        // ArrayIndexOutOfBoundsException.
        textYearMonthDay = dateTime.split(" ")[0];
        textTime = dateTime.split(" ")[1];
        LogUtils.logInfo("tag", "tag:textYearMonthDay:" + textYearMonthDay);
        LogUtils.logInfo("tag", "tag:textTime:" + textTime);
        LogUtils.logInfo("tag", "tag:ssssss:" + DateUtils.getDateOffsetDays(1));

        // Unlike the wheel listeners, this skips the isAfterNow check, so a past time can appear
        // in the title; confirm still rejects it.
        if (DateUtils.isTimeNotBefore(textYearMonthDay + " " + EndTime, addMinutes(textYearMonthDay + " " + textTime, minutes))) {
            titleView.setText(textYearMonthDay + " " + textTime);
        } else {
            titleView.setText("不可用");
        }

        String[] leftTime = dateTime.split(" ");

        // The selection string is rebuilt as date plus weekday so that it matches the entries
        // loadData created.
        yearPicker.setSelected(leftTime[0] + DateUtils.getChineseWeekday(leftTime[0]));

        monthPicker.setSelected(leftTime[1]);

        executeAnimator();
    }

    //是否设置滚轮可循环滚动
    public void setLoop(boolean isLoop) {
        if (!ready) return;
        yearPicker.setIsLoop(isLoop);
        monthPicker.setIsLoop(isLoop);
    }

    /**
     * Converts minutes to milliseconds, so 90 minutes adds 5,400,000 ms. The result uses
     * DateUtils.formatDateTime's format, which the callers compare against EndTime strings.
     */
    public String addMinutes(String time, long minutes) {
        long currentTimeMillis = 0;
        currentTimeMillis = DateUtils.parseFullDateTimeMillis(time) + minutes * 60 * 1000;
        String str = DateUtils.formatDateTime(currentTimeMillis);
        LogUtils.logInfo("tag", "tag:str:" + str);
        return str;
    }

    /**
     * The values are distinct bits, so fields can be summed or XORed into fieldFlags.
     */
    public static enum TimeField {
        HOUR(1), MINUTE(2);
        public int value;

        private TimeField(int value) {
            this.value = value;
        }
    }
}
