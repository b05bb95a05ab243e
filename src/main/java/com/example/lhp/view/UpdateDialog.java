/*
 * Shows a non-cancelable update prompt with optional content text. Confirming swaps the buttons
 * for a progress bar and downloads a package as UpdatePackage.apk through HttpHelper. On success
 * the dialog dismisses and hands the file to the system installer. installApk launches the
 * installer only when the file exists and its signing certificates equal the running app's, as
 * checked by hasMatchingSignature. Every download request carries downloadTag so the requests can
 * be cancelled as a group. That happens after a download finishes and whenever a dismiss listener
 * is set. Views are bound in onCreate, so the methods that touch them need the dialog to have been
 * shown.
 */
package com.example.lhp.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.lhp.JMessage.pickerimage.utils.FileUtil;
import com.example.lhp.R;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.LogUtils;
import com.http.HttpHelper;
import com.http.HttpRequest;
import com.http.callback.ContentType;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 类介绍：更新dialog
 */
public class UpdateDialog extends AlertDialog implements View.OnClickListener {


    /**
     * Shared tag for each download request, so that cancelByTag can stop them together.
     */
    private final String downloadTag = "download-tag-1001";
    private static final int DEFAULT_VALUE = 1;
    private TextView numberView, contentView;
    private Button loadingButton, confirmButton, cancelButton;
    private View submitView;
    private LinearLayout submitLayout;
    private Context context;
    private String text = "";
    private String contentText = "";
    private String staffApkUrl = "http://downloads.example/download/staff.apk";
    private ProgressBar progressBar;
    private View cancelView;
    private static final String UPDATE_DIR = Environment.getExternalStorageDirectory() + "/AutoUpdate/";
    private String customerApkUrl = "http://downloads.example/download/customer.apk";

    public UpdateDialog(Context context, String content) {
        super(context);
        this.contentText = content;
        this.context = context;
    }

    private void installApk(String filePath) {
        AppPrefs.setShowLong("update_apk_data", System.currentTimeMillis());
        File file = new File(filePath);
        if (file.exists() && hasMatchingSignature(filePath)) {
            if (Build.VERSION.SDK_INT >= 24) {
                Uri apkUri = FileProvider.getUriForFile(context, "com.example.lhp.provider", file);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                context.startActivity(install);
            } else {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(install);
            }
        }
    }

    /**
     * Compares the archive's and the installed app's signatures as sets: order and duplicates
     * don't matter, but an extra or missing certificate does. An archive or app with no readable
     * signatures, or a failed package lookup, yields false.
     */
    private boolean hasMatchingSignature(String filePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (ownInfo.signatures == null || ownInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(ownInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    private void bindViews() {
        loadingButton = (Button) findViewById(R.id.update_dialog_loading);
        confirmButton = (Button) findViewById(R.id.update_dialog_true);
        cancelButton = (Button) findViewById(R.id.update_dialog_cancel);
        cancelView = findViewById(R.id.update_dialog_cancel_view);

        loadingButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        submitView = findViewById(R.id.update_dialog_submit_view);
        submitLayout = (LinearLayout) findViewById(R.id.update_dialog_submit_ll);
        numberView = (TextView) findViewById(R.id.update_dialog_num);

        contentView = (TextView) findViewById(R.id.update_dialog_content);
        progressBar = (ProgressBar) findViewById(R.id.update_dialog_progress);
    }

    /**
     * Keeps the layout's own text when contentText is null or empty.
     */
    private void showContent() {
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_dialog_cancel: { // 取消
                dismiss();
            }
            break;
            case R.id.update_dialog_true: { //确认更新
                // Hides the submit area and shows the loading button and progress bar before the
                // download begins.
                loadingButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                submitLayout.setVisibility(View.GONE);
                submitView.setVisibility(View.GONE);
                startDownload();
            }
            break;
        }
    }

    /**
     * Downloads customerApkUrl into a file named UpdatePackage.apk with a timeout of 120 and
     * downloadTag. Each progress value goes straight into the progress bar. On a successful finish
     * the dialog closes and installApk receives result.getMessage() as the path. In both outcomes
     * the tagged requests are then cancelled.
     */
    private void startDownload() {
        HttpRequest request = HttpRequest.builder()
                .download(customerApkUrl, "UpdatePackage.apk", new ContentType() {
                    @Override
                    public void onProgress(int progress, long downloadId, long contentLength, boolean done) {
                        LogUtils.logInfo("tag", "下载进度：" + progress);
                        progressBar.setProgress(progress);
                    }


                    @Override
                    public void onFinished(String file, HttpRequest result) {
                        if (result.isSuccess()) {
                            LogUtils.logInfo("tag", "下载结果：" + result.getMessage() + "====filePath==" + file);
                            dismiss();
                            installApk(result.getMessage());
                        }
                        HttpHelper.getInstance().cancelByTag(downloadTag);

                    }
                }).build();

        HttpHelper.getClient()
                .timeout(120)
                .tag(downloadTag)
                .execute(request);
    }

    /**
     * Hides both cancel controls, so with the dialog non-cancelable the user cannot leave without
     * updating. Call it only after the dialog is shown, because the views are null before
     * onCreate.
     */
    public void hideCancelViews() {
        cancelButton.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_exercise_sure_dialog_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindViews();
        showContent();
        // Removes an UpdatePackage.apk left in okHttp_download on external storage, before any new
        // download can start.
        FileUtil.deleteFile(Environment.getExternalStorageDirectory().getPath() + "/okHttp_download/UpdatePackage.apk");
    }

    /**
     * Setting a dismiss listener also cancels any tagged download still running.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        HttpHelper.getInstance().cancelByTag(downloadTag);
    }
}
