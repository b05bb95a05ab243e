/*
 * AlertDialog that shows a number and a pulsing action button. The button opens MyMakeActivity
 * with position 1, and the close view dismisses the dialog. Views are bound and the pulse is
 * started in onCreate; onStart and onStop then restart and cancel it, so it runs only while the
 * dialog is visible. setNumber works both before and after creation.
 */
package com.example.lhp.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.activity.MyMakeActivity;
import com.example.lhp.utils.AppUtils;

public class ToSubmitDialog extends AlertDialog implements View.OnClickListener {

    private Context context;
    private LinearLayout closeView;
    private TextView numberView;
    private Button actionButton;
    /**
     * Held so that a number set before onCreate is applied when bindViews runs.
     */
    private String number = "";
    private LinearLayout submitLayout;
    private ObjectAnimator animatorStartHeart;

    public ToSubmitDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void bindViews() {
        closeView = (LinearLayout) findViewById(R.id.fragment_beauty_dailog_close);
        numberView = (TextView) findViewById(R.id.fragment_beauty_dailog_num);
        actionButton = (Button) findViewById(R.id.fragment_beauty_dailog_but);
        submitLayout = (LinearLayout) findViewById(R.id.to_submit_dialog_layout);

        numberView.setText(number);
        actionButton.setOnClickListener(this);
        closeView.setOnClickListener(this);

        //获取开始按钮的对象，做一个心跳动画
        Path path = new Path();
        // The path runs from (1,1) to (1.2,1.2) and back. With the two-property ofFloat overload,
        // x drives scaleX and y drives scaleY, so the button grows to 120% and returns once every
        // 1000 ms, repeating forever.
        path.moveTo(1, 1);
        path.lineTo(1.2f, 1.2f);
        path.lineTo(1, 1);

        // The Path-based ObjectAnimator overload exists only from API 21, so older devices show a
        // still button.
        if (Build.VERSION.SDK_INT >= 21) {
            animatorStartHeart = ObjectAnimator.ofFloat(actionButton, "scaleX", "scaleY", path).setDuration(1000);
            animatorStartHeart.setRepeatCount(ObjectAnimator.INFINITE);
            animatorStartHeart.start();
        }
    }

    public void setNumber(String number) {
        this.number = number;
        if (null != numberView) {
            numberView.setText(number);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_beauty_dailog_close:
                dismiss();
                break;
            case R.id.fragment_beauty_dailog_but: {
                Intent intent = new Intent(context, MyMakeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                intent.putExtras(bundle);
                // Casts context to Activity, so the dialog must be built with an Activity context.
                AppUtils.startActivityWithAnim((Activity) context, intent);
            }
            break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tosubmit_dialog_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        bindViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isStarted check avoids restarting the animator that onCreate already started on the
        // first show.
        if (animatorStartHeart != null && !animatorStartHeart.isStarted()) {
            animatorStartHeart.start();
        }
    }

    @Override
    protected void onStop() {
        if (animatorStartHeart != null) {
            animatorStartHeart.cancel();
        }
        super.onStop();
    }
}
