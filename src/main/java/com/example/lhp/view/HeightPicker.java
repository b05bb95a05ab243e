/*
 * Shows a bottom-anchored, full-width dialog whose scroll wheel lists heights from 150cm to 200cm,
 * and hands the chosen text back through OnHeightSelectListener. The constructor builds the dialog
 * and looks up its views once. Each call to show refills the wheel, binds the scroll callback that
 * copies the current item into the title view, selects the given height and displays the dialog.
 * The title view is the shared state: the select button reads its text, so whatever it last showed
 * is what the listener receives.
 */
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
import com.example.lhp.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class HeightPicker   {
    private Dialog dialog;
    private TextView titleView;
    private TextView extraView;

    public enum TimeUnit2{
        HOUR(1),
        MINUTE(2);

        public int value;
        TimeUnit2(int value) {
            this.value = value;
        }
    }
    private static final int MAX_MONTH = 12;

    private static final int MIN_HOUR = 0;
    private static final int MAX_HOUR = 23;

    private static final int MIN_MINUTE = 0;
    private static final int MAX_MINUTE = 59;

    private Context context;
    private TextView cancelView, selectView;

    private ArrayList<String> values; //滚动条上面的总文字ArrayList
    private int flags = TimeUnit2.HOUR.value + TimeUnit2.MINUTE.value;
    private DatePickerView picker;//滚动条对象
    /**
     * Guards selectValue, setLoop and the main part of show; the constructor sets it to true, so
     * these calls act on any constructed picker.
     */
    private boolean ready = false;

    private boolean yearChanged;
    private boolean monthChanged;
    private boolean dayChanged;
    private boolean hourChanged;
    private boolean minuteChanged;

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    private int savedYear;
    private int savedMonth;
    private int savedDay;
    private int savedHour;
    private int savedMinute;

    private ArrayList<String> unitValues;


    /**
     * initDialog runs first because bindViews looks its views up inside the content view that
     * initDialog installs.
     */
    public HeightPicker(Context context, OnHeightSelectListener listener, String fromPrePage, String mUnit2) {
        ready = true;
        this.context = context;
        this.listener = listener;
        initDialog();
        bindViews();

    }

    private int xorFlags(TimeUnit2... extraFlags) {
        if (extraFlags == null || extraFlags.length == 0) {
            flags = TimeUnit2.HOUR.value + TimeUnit2.MINUTE.value;
            return flags;
        }
        for (TimeUnit2 extraFlag : extraFlags) {
            flags = flags ^ extraFlag.value;
        }
        return flags;
    }

    private String formatTwoDigits(int time) {
        if (time < 10) {
            return "0" + String.valueOf(time);
        } else {
            return String.valueOf(time);
        }
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.time_dialog);
            // The back key cannot close the dialog; only the cancel and select views dismiss it.
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_date_picker_height_weight);

            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the display's pixel width, so with BOTTOM gravity the dialog spans the
            // screen like a bottom sheet.
            lp.width = displayMetrics.widthPixels;
            window.setAttributes(lp);
        }
    }

    private boolean isValidDate(String date, String formatString) {
        boolean convertSuccess = true;
        SimpleDateFormat format = new SimpleDateFormat(formatString, Locale.CHINA);

        try {
            //　设置lenient为false．
            // 否则SimpleDateFormat会比较宽松地验证日期，比如2007/02/29会被接受，并转换成2007/03/01
            format.setLenient(false);
            format.parse(date);
        } catch (Exception e) {
            convertSuccess = false;
        }
        return convertSuccess;
    }

    private void bindViews() {
        picker = (DatePickerView) dialog.findViewById(R.id.height_or_weight);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancle);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        selectView = (TextView) dialog.findViewById(R.id.tv_select);


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the title view's text, not a wheel index: "172cm" after scrolling, or the
                // text set by show if the wheel was never moved.
                listener.onSelect(titleView.getText().toString());
                dialog.dismiss();
            }
        });
    }



    private void computeChanges() {
        yearChanged = savedYear != year;
        monthChanged = !yearChanged && savedMonth != month;
        dayChanged = !monthChanged && savedDay != day;

        hourChanged = !dayChanged && savedHour != hour;
        minuteChanged = !hourChanged && savedMinute != minute;
    }

    /**
     * Rebuilds the list on every show: resetValues empties it, the loop adds 51 labels from
     * "150cm" to "200cm" with both ends included, and setupPicker hands the list to the wheel.
     */
    private void fillValues() {
        resetValues();
        for (int i = 150; i <=200; i++){
            values.add(i +"cm");
        }
        setupPicker();
    }

    private void resetValues() {
        if (values == null) {
            values = new ArrayList<>();
        }
        if (unitValues == null) {
            unitValues = new ArrayList<>();
        }

        values.clear();
        unitValues.clear();
    }

    private void setupPicker() {
        picker.setData(values);//把滚动条需要显示的文字传进去
        picker.setSelected(0);//滚动到顶部位置
        updateScrollState();//选项小于等于1时 禁止滚动
    }
    private OnHeightSelectListener listener;

    /**
     * Rebinding on each show replaces the wheel's callback. The callback keeps the title view in
     * step with the scroll position so that the select button can read it.
     */
    private void bindSelectListener() {
        picker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {

                titleView.setText(text);
            }
        });
    }

    private void updateScrollState() {
        picker.setCanScroll(values.size() > 1);
    }
    /**
     * 显示选择器
     */
    public void show(String height) {
        // Treats "0.0cm" and the have_no_write string as no height yet, and uses 160cm for both
        // the title and the wheel selection. For example, show("0.0cm") titles and selects
        // "160cm", while show("175cm") keeps "175cm".
        if (height.equals("0.0cm") || height.equals(context.getResources().getString(R.string.have_no_write))) {
            height = "160cm";
            titleView.setText("160cm"); //默认160cm

        } else {
            titleView.setText(height);
        }

        LogUtils.logInfo("tag", "tag:date:" + height);
        if (!ready) {
            return;
        }
        ready = true;
        computeChanges();
        // fillValues loads the list and resets the wheel to index 0 before selectValue moves it to
        // the height text; swapping the two calls would leave the wheel at the top.
        fillValues();
        bindSelectListener();
        selectValue(height);
        dialog.show();
    }

    public void setPlaceholderA(boolean placeholderA) {

    }

    /**
     * Moves the wheel to a label such as "180cm". It needs show to have run first, because
     * updateScrollState reads the values list, which is only created there.
     */
    public void selectValue(String  height) {
        if (!ready) {
            return;
        }
        picker.setSelected(height);
        updateScrollState();
    }

    public void setPlaceholderB(boolean placeholderB) {

    }

    /**
     * Forwards the looping option to the wheel; like selectValue, it is skipped unless ready is
     * set.
     */
    public void setLoop(boolean loop) {
        if (!ready) {
            return;
        }
        picker.setIsLoop(loop);
    }

    /**
     * Receives the title view's text when the select view is tapped, just before the dialog is
     * dismissed.
     */
    public interface OnHeightSelectListener {
        void onSelect(String result);
    }
}
