package com.example.lhp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 分享面板的对话框：无标题，在屏幕底部，占满宽度。内容（微信、朋友圈）由 ShareBoard 设置。
 */
public class ShareBoardDialog extends Dialog {

    public ShareBoardDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    /** Setting the content resets the window's size, so the full width is set once it is shown. */
    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
