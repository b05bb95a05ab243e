/*
 * Shows an update prompt with the version and release notes passed to the constructor; back
 * presses and outside touches cannot close it. The submit button asks for storage permission, then
 * switches to the second panel and downloads an APK through HttpHelper under DOWNLOAD_TAG. The
 * close button, a finished download and setOnDismissListener all cancel that same tag. After a
 * successful download the dialog closes and starts the package installer only if the file's
 * package name and signatures match the installed app. It then finishes the host activity and
 * MainActivity.instance. The Context is cast to Activity in onClick and to BaseActivity after a
 * download, so it must be both.
 */
package com.example.lhp.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lhp.JMessage.pickerimage.utils.FileUtil;
import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.base.BaseActivity;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.http.HttpHelper;
import com.http.HttpRequest;
import com.http.callback.ContentType;

import java.io.File;
import java.util.Arrays;

public class UpdateDialog2 extends AlertDialog implements View.OnClickListener {
    private RelativeLayout titleOne;
    private RelativeLayout titleTwo;
    private ImageView closeButton;
    private LinearLayout llOne;
    private LinearLayout llTwo;
    private TextView codeText;
    private TextView detailText;
    private Button submitButton;
    private ProgressBar progressBar;
    private String versionName = "";
    private String updateContent = "";
    /**
     * When true, bindViews shows the second title bar and hides the first.
     */
    private boolean useAltTitle;
    private Context context;
    /**
     * The same tag is given to the download request and to each cancel call.
     */
    private final String DOWNLOAD_TAG = "download-tag-1001";
    private static final String APK_DIR = Environment.getExternalStorageDirectory() + "/AutoUpdate/";
    private String staffUrl = "http://www.app.example/download/staff.apk";
    private String customerUrl = "http://www.app.example/download/customer.apk";

    public UpdateDialog2(Context context, String updateContent, String versionName, boolean useAltTitle) {
        super(context, R.style.dialog);
        this.updateContent = updateContent;
        this.context = context;
        this.versionName = versionName;
        this.useAltTitle = useAltTitle;
    }

    private static final int UPDATE_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog_new_layout);
        // Back presses and outside taps cannot close the dialog, so it ends through the close
        // button, a successful download or a dismiss call from outside.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindViews();
        // showVersionInfo needs the views bound just before it.
        showVersionInfo();

        // Deletes a leftover ExampleApp.apk in okHttp_download, the same file name startDownload
        // asks for, before any new download begins.
        FileUtil.deleteFile(Environment.getExternalStorageDirectory().getPath() + "/okHttp_download/ExampleApp.apk");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void bindViews() {
        titleOne = (RelativeLayout) findViewById(R.id.update_dialog_new_title_one);
        titleTwo = (RelativeLayout) findViewById(R.id.update_dialog_new_title_two);
        closeButton = (ImageView) findViewById(R.id.update_dialog_new_close_one);
        detailText = (TextView) findViewById(R.id.update_dialog_new_detailed);
        submitButton = (Button) findViewById(R.id.update_dialog_new_submit);
        llOne = (LinearLayout) findViewById(R.id.update_dialog_new_ll_one);
        llTwo = (LinearLayout) findViewById(R.id.update_dialog_new_ll_two);
        progressBar = (ProgressBar) findViewById(R.id.update_dialog_progress);
        codeText = (TextView) findViewById(R.id.update_dialog_new_code);
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        if (useAltTitle) {
            titleTwo.setVisibility(View.VISIBLE);
            titleOne.setVisibility(View.GONE);
        }
    }

    private void showVersionInfo() {
        // With empty notes neither the notes nor the version line is set, so both keep their
        // layout text.
        if (!TextUtils.isEmpty(updateContent)) {
            detailText.setText(updateContent);
            codeText.setText("版本 V" + versionName);
        }
    }

    public void startUpdate() {
        llTwo.setVisibility(View.VISIBLE);
        llOne.setVisibility(View.GONE);

        startDownload();
    }

    private void startDownload() {
        HttpRequest fileRequest = HttpRequest.builder()
                .download(customerUrl, "ExampleApp.apk", new ContentType() {

                    @Override
                    public void onProgress(int progress, long countSize, long filSize, boolean isFinsh) {
                        LogUtils.logInfo("tag","下载进度："+progress);
                        progressBar.setProgress(progress);
                    }

                    @Override
                    public void onFinish(String filePath, HttpRequest httpRequest) {

                        // On failure the dialog stays open on the second panel, and only the tag
                        // cancel below runs.
                        if (httpRequest.isSuccess()) {
                            LogUtils.logInfo("tag","下载结果："+httpRequest.getFilePath()+"====filePath=="+filePath);
                            dismiss();
                            // dismiss runs first; installApk still works because it starts the
                            // installer through the stored context, not the dialog.
                            installApk(httpRequest.getFilePath());

                            //文件下载成功，结束上个页面；
                            if (context != null) {
                                ((BaseActivity) context).finish();
                                // The host is finished right after the installer intent is sent,
                                // and the static MainActivity.instance is finished too when set.
                                if (MainActivity.instance != null) {
                                    MainActivity.instance.finish();
                                }
                            }

                        }
                        //移除上一个请求
                        HttpHelper.getInstance().cancel(DOWNLOAD_TAG);
                    }
                }).build();

        // The close button, onFinish and setOnDismissListener cancel by the tag given here.
        HttpHelper.create()
                .timeout(120)
                .tag(DOWNLOAD_TAG)
                .start(fileRequest);
    }

    private void installApk(String apkPath) {
        // The timestamp is saved before the file checks, so it is recorded even when no installer
        // starts.
        AppPrefs.setShowLong("update_apk_data",System.currentTimeMillis());

        File apkfile = new File(apkPath);

        // A missing file or a failed signature check returns without starting anything and without
        // a message.
        if (apkfile.exists() && isSignedLikeInstalledApp(apkfile)) {
            if (Build.VERSION.SDK_INT >= 24) {
                //适配Android7.0
                Uri apkUri = FileProvider.getUriForFile(context, "com.example.lhp.provider", apkfile);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                context.startActivity(install);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * True only when the archive parses, has signatures, declares this app's package name and
     * matches the installed signatures in the same order. For example, an APK for another package
     * returns false before the installed info is read.
     */
    private boolean isSignedLikeInstalledApp(File apkfile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_dialog_new_close_one:
                // Cancelling by tag first stops any running download along with the dialog.
                HttpHelper.getInstance().cancel(DOWNLOAD_TAG);
                this.dismiss();
                break;
            case R.id.update_dialog_new_submit:
                // When the permission check returns false nothing starts, and a later tap on
                // submit checks again.
                if (AppUtils.requestStoragePermission((Activity) context)) {
                    startUpdate();
                }
                break;
        }
    }


    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        // Setting any dismiss listener also cancels the download tag, so registering one while a
        // download runs stops it.
        super.setOnDismissListener(listener);
        HttpHelper.getInstance().cancel(DOWNLOAD_TAG);
    }
}
