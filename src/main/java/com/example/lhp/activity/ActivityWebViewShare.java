/*
 * Shows a promotion page in a WebView together with a share panel. onCreate reads the share data
 * and title from the intent and starts downloading the share picture once storage permission is
 * granted. It then turns on JavaScript and DOM storage in the WebView, exposes a ShareBoard to
 * page scripts as "share", and loads the details URL with an isInApp=1 query. Pull-to-refresh
 * reloads that URL, and the page-finished callback ends the refresh. While permission is still
 * being requested, onRequestPermissionsResult starts the download once the user answers.
 */
package com.example.lhp.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.FragmentBeautyBannerBean;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.FilePathUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.share.ShareBoard;
import com.http.HttpRequest;
import com.http.callback.ContentType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ActivityWebViewShare extends BaseSwipeBackActivity {
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;//标题栏
    @Bind(R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.ll_activity_share_webview)
    LinearLayout ll_activity_share_webview;
    @Bind(R.id.ac_webview_refresh)
    SmartRefreshLayout ac_webview_refresh;

    private String webUrl;
    public FragmentBeautyBannerBean.ShareListBean shareBean = null;//分享的bean类
    /**
     * Set from the download callback's message on success; it stays null until then.
     */
    private String sharePicPath = null;//下载好的sharePic的本地地址

    /**
     * Removes any earlier copy of the share picture, then downloads the given URL to a file named
     * jsharePath.png while the loading dialog shows. On success the result message is kept as the
     * local path and the dialog is dismissed; on failure a toast asks the user to share again.
     */
    private void downloadSharePic(String url) {
        FilePathUtils.deleteFileIfExists("/storage/emulated/0/okHttp_download/jsharePath.png");

        showLoadingDialog(HttpRequest.builder()
                .url(url)
                .tag(1)
                .addParam("test", "test")
                .download(url, "jsharePath.png", new ContentType() {
                    @Override
                    public void onResult(String url, HttpRequest request) {
                        // The request's message is stored as the local path on success and shown
                        // in the log in both branches.
                        if (request.isSuccess()) {
                            LogUtils.logInfo("tag", "tag:1" + request.getMessage());
                            sharePicPath = request.getMessage();
                            getLoadingDialog().dismiss();
                        } else {
                            LogUtils.logInfo("tag", "tag:2:" + request.getMessage());
                            AppUtils.showToastMessage("请重新分享");
                        }
                    }

                    @Override
                    public void onProgress(int percent, long transfered, long total, boolean done) {
                        LogUtils.logInfo("tag", "下载进度：" + percent);
                    }
                }).build());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean arrives as a Serializable extra under "fragmentBeautyBannerBean"; its share
        // picture URL drives the download.
        shareBean = (FragmentBeautyBannerBean.ShareListBean) getIntent().getSerializableExtra("fragmentBeautyBannerBean");
        // When requestStoragePermission returns false, the download is left to
        // onRequestPermissionsResult.
        if (AppUtils.requestStoragePermission(this)) {
            downloadSharePic(shareBean.getSharePic());//在申请过程中不加载sharePicPath；申请成功后自动下载，下载成功后dismiss()dialog
        }
        // The activity name extra is the preferred title; when it is missing or empty, the share
        // title extra is shown instead.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("activityName"))
                && !getIntent().getStringExtra("activityName").equals("")) {
            tv_actionbar_title.setText(getIntent().getStringExtra("activityName"));
        } else {
            tv_actionbar_title.setText(getIntent().getStringExtra("shareTitle"));
        }

        dismissViews(ll_action_bar_info, this, ll_activity_share_webview);
        mWebView.loadUrl(webUrl);
        WebSettings settings = mWebView.getSettings();
        // A zoom of 100 percent keeps page text at its own size regardless of the system font
        // scale.
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // ShareBoard is built from the activity, the share bean, sharePicPath and the share
        // layout; addJavascriptInterface makes it reachable from page scripts under the name
        // "share".
        ShareBoard shareBoard = new ShareBoard(ActivityWebViewShare.this, shareBean, sharePicPath, ll_activity_share_webview);
        mWebView.addJavascriptInterface(shareBoard,"share");
        LogUtils.logInfo("tag", "tag:loadUrl:" + getIntent().getStringExtra("activityDetailsUrl") + "?isInApp=1");
        // The same URL with isInApp=1 is used here and in the refresh listener, so a refresh
        // reloads exactly the first page.
        mWebView.loadUrl(getIntent().getStringExtra("activityDetailsUrl") + "?isInApp=1");

        // Only pull-down refresh is used; load-more at the bottom is switched off.
        ac_webview_refresh.setEnableLoadMore(false);
        ac_webview_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mWebView.loadUrl(getIntent().getStringExtra("activityDetailsUrl") + "?isInApp=1");
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // ac_webview_refresh is null once the binder's unbind has run, so a late
                // page-finished callback skips it.
                if (ac_webview_refresh!=null) {
                    ac_webview_refresh.finishRefresh();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the promotion's own site opens here, beside the share interface. Links to
                // other sites go to another app, as in WebViewActivity.
                Uri page = Uri.parse(getIntent().getStringExtra("activityDetailsUrl"));
                Uri target = Uri.parse(url);
                // Scheme and authority (host plus any port and user info) must both match the
                // details URL. For example, a link on the same host but with a different scheme,
                // or one to another host, goes to an outside app.
                if (TextUtils.equals(page.getScheme(), target.getScheme())
                        && TextUtils.equals(page.getAuthority(), target.getAuthority())) {
                    view.loadUrl(url);
                } else {
                    // BROWSABLE limits the intent to activities that accept links from a browser;
                    // if none exists, the link is only logged.
                    Intent intent = new Intent(Intent.ACTION_VIEW, target);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.logInfo("tag", "no activity for url==" + url);
                    }
                }
                // Returning true in both branches tells the WebView not to load the URL itself,
                // since each branch has already handled it.
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy frees the WebView's resources; clearing the field makes later null checks skip
        // it.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @OnClick({R.id.iv_actionbar_info_back})
    public void OnClick(View view) {
        // Repeated taps that the local cache judges too fast are ignored.
        if (MyApplication.getInstance().getLocalCache().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled, and the permission is re-checked directly
        // rather than read from grantResults.
        if (requestCode == AppUtils.REQUEST_STORAGE) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                downloadSharePic(shareBean.getSharePic());

            } else {
                AppUtils.showToastMessage("该存储权限禁用后，无法分享,请到设置修改");
            }
        }
    }
}
