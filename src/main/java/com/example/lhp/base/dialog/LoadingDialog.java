/*
 * Shows a loading dialog whose spinner, result image and message text are looked up in onCreate,
 * which Dialog runs on the first show(). showLoading resets it to the spinner state and shows it,
 * and showSuccess and showFailure hide the spinner and replace the message with a fixed result
 * text.
 */
package com.example.lhp.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.lhp.R;

public class LoadingDialog extends Dialog {
    // 上下文
    private Context context;

    private ImageView resultImage;
    private TextView messageText;
    private ProgressBar progressBar;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog_style);
        this.context = context;
    }

    /**
     * Null or empty text keeps the current message. Returns this so calls can be chained.
     */
    public LoadingDialog setMessage(String message) {
        if (messageText != null) {
            if (!TextUtils.isEmpty(message)) {
                messageText.setText(message);
            }
        }
        return this;
    }

    public void showLoading() {
        // On the very first call the views are still null, so the text and visibility changes are
        // skipped and the layout's own initial state appears. On later calls they reset a dialog
        // that was left showing a result.
        setMessage("加载中");
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        if (resultImage != null) {
            resultImage.setVisibility(View.GONE);
        }
        if (context != null) {
            show();
        }
    }

    public void showSuccess() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (resultImage != null) {
        }
        // messageText is set only in onCreate and is used here directly, so call this only after
        // the dialog has been shown at least once.
        messageText.setText("加载成功");
    }

    public void showFailure() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (resultImage != null) {
        }
        messageText.setText("加载失败");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commom_loading_layout);

        resultImage = (ImageView) findViewById(R.id.iv_load_result);
        messageText = (TextView) findViewById(R.id.tv_load);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);

        // 默认隐藏result
        resultImage.setVisibility(View.GONE);
    }


}
