/*
 * Inflates custom_toast_layout and shows it as a short Toast placed at the vertical middle of the
 * screen.
 */
package com.example.lhp.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lhp.R;

/**
 * 自定义吐司显示
 */
public class CustomToast {

    /**
     * Holds the message TextView of the most recently inflated layout, shared across all calls.
     */
    private static TextView toastText;

    public static void showCustomToast(Context context) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        //获得自定义的布局，返回一个布局对象
        View layout = layoutInflater.inflate(R.layout.custom_toast_layout, null);

        toastText = (TextView) layout.findViewById(R.id.message);




        //生成一个Toast对象，进行设置
        Toast toast = new Toast(context);
        // The y offset from the top is half the display height, so 960 on a 1920 px display, which
        // puts the toast's top edge at mid-screen.
        toast.setGravity(Gravity.TOP, 0 ,((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() / 2);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);

        toast.show();

    }

}
