/*
 * Builds modal Android dialogs from app layouts and sizes them to the screen of the Activity
 * passed as the Context. The public show methods choose a title, content and button mode and hand
 * off to buildDialog or createMessageDialog, which both inflate R.layout.dialog, hide the ok view
 * in one-button mode and route button clicks to a ConfirmListener 200 ms after dismissing.
 * buildRadioDialog instead fills a bottom-anchored list with one row per string and reports the
 * tapped text through ItemClickListener. Every dialog is made non-cancelable, so it closes only
 * through its own views.
 */
package com.example.lhp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lhp.R;

/**
 * 对话框工具类
 */
    public class DialogUtils {

    /**
     * Passed as the mode argument; any value other than MODE_TWO_BUTTON hides the ok view.
     */
    public static final  int MODE_ONE_BUTTON = 1;  //显示一个按钮模式
    public static final  int MODE_TWO_BUTTON = 2; //显示两个按钮模式

    /**
     * 自定义按钮逻辑
     */
    public interface ConfirmListener {
        /**
         * onConfirm is reached from both the confirm and the ok views; onCancel only from cancel.
         */
        void onConfirm();
        void onCancel();
    }

    /**
     * 单选列表点击回调
     */
    public interface ItemClickListener {
        /**
         * Receives the displayed text of the tapped row, not its index.
         */
        void onItemClick(String item);
    }

    /**
     * 获取屏幕宽度
     *
     * @param ctx
     * @return
     */
    public static int getScreenWidth(Context ctx) {
        // The Context is cast to Activity, so a non-Activity context throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        return NavBarHelper.getNavBarHeight(context);
    }

    /**
     * 获取屏幕高度
     *
     * @param ctx
     * @return
     */
    public static int getScreenHeight(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 显示点击确定的提示框
     *
     * @param ctx     上下文
     * @param message 提示内容
     */
    public static Dialog showMessageDialog(Context ctx, String pointMsg, String message,ConfirmListener listener) {
        // One-button mode with the title shown and set to pointMsg.
        return buildDialog(ctx, pointMsg, true, message,listener,MODE_ONE_BUTTON);
    }

    /**
     * 显示两个按钮的提示框
     *
     * @param ctx     上下文
     * @param message 提示内容
     * @param listener 自定义按钮事件
     * @return
     */
    public static Dialog showToastDialog(Context ctx, String pointMsg, String message,ConfirmListener listener) {
        // Two-button mode, so the ok view stays visible alongside cancel and confirm.
        return buildDialog(ctx, pointMsg, true, message,listener, MODE_TWO_BUTTON);
    }

    /**
     * 显示只有黑色小点和按钮的提示框
     *
     * @param ctx             上下文
     * @param message         提示内容
     * @param displayPointMsg 是否显示标题栏
     * @return
     */
    public static Dialog showPointDialog(Context ctx, String message, Boolean displayPointMsg,ConfirmListener listener) {
        // Title comes from the pointMessage string resource; displayPointMsg is unboxed, so null
        // throws NullPointerException.
        return buildDialog(ctx,ctx.getResources().getString(R.string.pointMessage), displayPointMsg, message, listener,MODE_ONE_BUTTON);
    }
 /**
     * 显示带登录提示标题的提示框
     *
     * @param ctx             上下文
     * @param message         提示内容
     * @return
     */
    public static Dialog showConfirmDialog(Context ctx, String message,ConfirmListener listener) {
        // Title comes from the pointMessagelogin string resource and is always shown.
        return buildDialog(ctx,ctx.getResources().getString(R.string.pointMessagelogin), true, message, listener,MODE_ONE_BUTTON);
    }
    
    /**
     * 显示带“去设置”和“退出”按钮的提示框
     *
     * @param ctx             上下文
     * @param message         提示内容
     * @return
     */
    public static Dialog showOneButtonDialog(Context ctx, String message, ConfirmListener listener) {
        // Unlike the other show methods, no title is set; the button labels are fixed inside
        // createMessageDialog.
        return createMessageDialog(ctx,message,listener,MODE_ONE_BUTTON);
    }
    
    private static Dialog createMessageDialog(Context ctx, String content, final ConfirmListener listener, int mode) {
        final Dialog dialog = new Dialog(ctx, R.style.DialogStyle);
        // Back presses and outside touches do not close the dialog, so the listener is reached
        // only through a button.
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View layout = inflater.inflate(R.layout.dialog, null);
        dialog.setContentView(layout);
        ((TextView) layout.findViewById(R.id.toast)).setText(content);
        ((TextView) layout.findViewById(R.id.confirm)).setText("去设置");
        ((TextView) layout.findViewById(R.id.cancel)).setText("退出"); //设置cancel按钮的文本
        ((TextView) layout.findViewById(R.id.cancel)).setTextColor(Color.parseColor("#bfc9cc"));   //设置cancel按钮的颜色
        // In one-button mode ok is removed with GONE and the divider is made visible; the cancel
        // and confirm labels set above are fixed text and a fixed hex colour.
        if (mode != MODE_TWO_BUTTON) {
            layout.findViewById(R.id.ok).setVisibility(View.GONE);
            layout.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss first, then call the listener 200 ms later through a Handler on the
                // calling thread's Looper; a null listener fails only when the delayed call runs.
                dialog.dismiss();
                // 延迟200毫秒后回调
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        listener.onCancel();
                    }
                }, 200);

            }
        });
        layout.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 延迟200毫秒后回调
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        listener.onConfirm();
                    }
                }, 200);

            }
        });
        // ok also confirms, so in two-button mode both confirm and ok lead to onConfirm.
        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 延迟200毫秒后回调
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        listener.onConfirm();
                    }
                }, 200);
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // 处理横竖屏的情况
        if (ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the height is the shorter side, so the dialog keeps 80% of the short
            // side in both orientations; dividing first drops the remainder, e.g. 1085 gives 108 *
            // 8 = 864.
            lp.width = getScreenHeight(ctx) / 10 * 8;
        } else {
            lp.width = getScreenWidth(ctx) / 10 * 8;
        }

        // The width only takes effect once the attributes are written back, before show.
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * 显示无标题的单选列表对话框
     *
     * @param ctx     上下文
     * @param message 选项内容
     * @return
     */
    public static Dialog showRadioDialog(Context ctx, String title, String[] message, ItemClickListener listener) {
        // The title is set on the layout but then hidden by buildRadioDialog.
        return buildRadioDialog(ctx, title, message, listener);
    }

    private static Dialog buildDialog(Context ctx, String point, boolean displayPointMsg, String content,final ConfirmListener listener, int mode) {
        final Dialog dialog = new Dialog(ctx, R.style.DialogStyle);
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View layout = inflater.inflate(R.layout.dialog, null);
        dialog.setContentView(layout);
        // Controls only visibility; the point text is set in either case.
        if (displayPointMsg) {
            ((TextView) layout.findViewById(R.id.point)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) layout.findViewById(R.id.point)).setVisibility(View.GONE);
        }
        ((TextView) layout.findViewById(R.id.point)).setText(point);
        ((TextView) layout.findViewById(R.id.toast)).setText(content);

        // Same one-button rule as createMessageDialog: ok hidden, divider shown.
        if (mode != MODE_TWO_BUTTON) {
            layout.findViewById(R.id.ok).setVisibility(View.GONE);
            layout.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }

        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dismiss-then-delay order as in createMessageDialog.
                dialog.dismiss();
                // 延迟200毫秒后回调
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        listener.onCancel();
                    }
                }, 200);

            }
        });
        layout.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 延迟200毫秒后回调
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        listener.onConfirm();
                    }
                }, 200);

            }
        });
        // As in createMessageDialog, ok confirms rather than cancels.
        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 延迟200毫秒后回调
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        listener.onConfirm();
                    }
                }, 200);
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // 处理横竖屏的情况
        if (ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Same 80%-of-shorter-side sizing as createMessageDialog.
            lp.width = getScreenHeight(ctx) / 10 * 8;
        } else {
            lp.width = getScreenWidth(ctx) / 10 * 8;
        }

        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    private static Dialog buildRadioDialog(final Context ctx, String title, String[] message, final ItemClickListener listener) {
        final Dialog radioDialog = new Dialog(ctx, R.style.DialogStyle);
        radioDialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View layout = inflater.inflate(R.layout.dialog_radio, null);
        radioDialog.setContentView(layout);
        ((TextView) layout.findViewById(R.id.title)).setText(title);
        ((TextView) layout.findViewById(R.id.dialog_view)).setVisibility(View.GONE);
        ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
        // Cleared so only the rows generated below remain in the list.
        LinearLayout mll = (LinearLayout) layout.findViewById(R.id.dialogLayout);
        mll.removeAllViews();
        //动态创建子布局
        final int size = message.length;
        // Each string gets one row, and separators go between rows; three items give three rows
        // and two separators, five children in all.
        for (int i = 0; i < message.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 1;
            final TextView item = new TextView(ctx);
            item.setLayoutParams(params);
            item.setTextSize(18);
            item.setText(message[i]);
            // Padding comes from the px20dp dimension in pixels, applied on all four sides.
            int padding = (int) ctx.getResources().getDimensionPixelSize(R.dimen.px20dp);
            item.setPadding(padding, padding, padding, padding);
            item.setSingleLine(true);
            item.setGravity(Gravity.CENTER);
            // The last row gets the bottom selector background, the others the centre one; an
            // empty array adds nothing.
            if (i == size - 1) {
                item.setBackgroundResource(R.drawable.menudialog_bottom2_selector);
            } else {
                item.setBackgroundResource(R.drawable.menudialog_center_selector);
            }
            //点击事件
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radioDialog.dismiss();
                    // Unlike the ConfirmListener dialogs, the callback runs at once after dismiss,
                    // with no delay.
                    listener.onItemClick(item.getText().toString());
                }
            });
            mll.addView(item);
            // Adds a one-pixel darker_gray line after every row except the last.
            if (i != size - 1) {
                TextView temptv = new TextView(ctx);
                LinearLayout.LayoutParams tparams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        1);
                temptv.setLayoutParams(tparams);
                temptv.setBackgroundResource(android.R.color.darker_gray);
                mll.addView(temptv);
            }
        }
        // ok only dismisses; no listener method is called.
        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioDialog.dismiss();
            }
        });
        Window window = radioDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Spans the full screen width and sits at the bottom with the dialogAnim window animation.
        lp.width = getScreenWidth(ctx);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
        radioDialog.show();
        return radioDialog;
    }
}
