/*
 * Shows a server page in a WebView with pull-to-refresh and a JavaScript bridge. onCreate reads a
 * relative path and a title from the intent, configures the WebView, and loads ROOT_URL plus that
 * path. It also exposes the activity to page scripts as "android". Pulling down reloads the same
 * address, and onPageFinished ends the refresh. Links on the app's own scheme, host and port stay
 * in this WebView, while other links go to an outside activity. The bridge method can open a
 * nested instance of this screen or go back, and onDestroy detaches and destroys the WebView.
 */
package com.example.lhp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.api.ApiUrls;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.CustomToast;
import com.example.lhp.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class WebViewActivity extends BaseSwipeBackActivity {

    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.ac_webview_refresh)
    SmartRefreshLayout ac_webview_refresh;
    @Bind(R.id.web_view)
    WebView web_view;
    @Bind(R.id.activity_webview)
    LinearLayout activity_webview;

    private String projectUrl = null;
    /**
     * Replaced in onCreate by the "projectName" extra and shown as the action-bar title.
     */
    private String projectName = "";
    private String testUrl = "http://203.0.113.10:8088/%E5%81%A5%E5%BA%B7%E8%B0%83%E7%90%86%E4%B8%93%E9%A2%98%E9%A1%B5/index.html?123";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissViews(ll_action_bar_info, this, activity_webview);
        // The path is appended to ApiUrls.ROOT_URL, so it must be relative to that root; if the
        // extra is missing, Java string concatenation appends the text "null".
        projectUrl = getIntent().getStringExtra("projectUrl");
        projectName = getIntent().getStringExtra("projectName");
        tv_actionbar_title.setText(projectName);
        // Settings and the client are installed before the first loadUrl, so the first page
        // already runs with JavaScript and DOM storage enabled.
        initWebView();
        web_view.loadUrl(ApiUrls.ROOT_URL + projectUrl);
        web_view.addJavascriptInterface(this, "android");

        // Only pull-down refresh is used; load-more is turned off.
        ac_webview_refresh.setEnableLoadMore(false);
        ac_webview_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the address built in onCreate, not whatever page the user has navigated
                // to since.
                web_view.loadUrl(ApiUrls.ROOT_URL + projectUrl);
            }
        });
    }


    private void initWebView() {
        WebSettings settings = web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Fixes text zoom at 100 percent so the system font size does not scale the page.
        settings.setTextZoom(100);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //覆盖打开
        web_view.setWebViewClient(new WebViewClient() {
            // 网页文件加载完成后回调
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != ac_webview_refresh) {
                    // finishRefresh(100) ends the refresh animation after a 100 ms delay; the
                    // check skips this when the field is null.
                    ac_webview_refresh.finishRefresh(100);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // 跳过 JS 桥接的加载地址
                // The bridge address is ignored. Returning true for every URL means the WebView
                // never navigates by itself.
                if (!url.equals("wvjbscheme://__BRIDGE_LOADED__")) {
                    // Same-origin links load in this WebView. Any other link, including other
                    // schemes, is offered to other apps as a browsable ACTION_VIEW intent.
                    if (isAppUrl(url)) {
                        web_view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        try {
                            WebViewActivity.this.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // When no app can handle the link, it is only logged and the current
                            // page stays.
                            LogUtils.logInfo("tag", "no activity for url==" + url);
                        }
                    }
                }
                return true;
            }

        });
    }

    private boolean isAppUrl(String url) {
        Uri target = Uri.parse(url);
        Uri root = Uri.parse(ApiUrls.ROOT_URL);
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(root.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(root.getHost())
                && target.getPort() == root.getPort();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_web_view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != web_view) {
            // The bridge is removed and the view detached from its parent before destroy is called
            // on it.
            web_view.removeJavascriptInterface("android");
            activity_webview.removeView(web_view);
            web_view.destroy();
        }

    }

    @JavascriptInterface
    public void EnjoyBeautyProjectDetail(String name, String pathStr, String typeStr) {
        // Page scripts call this as android.EnjoyBeautyProjectDetail(name, path, type).
        LogUtils.logInfo("tag", "EnjoyBeautyProjectDetail=======pathStr==" + pathStr);
        // The bridge calls in on its own thread; back and the toasts run on the main thread.
        if (!TextUtils.isEmpty(typeStr)) {
            // When typeStr is "0" and a path is given, a nested WebViewActivity opens for that
            // path with name as its title. Any other non-empty typeStr closes this screen, and an
            // empty typeStr or empty path shows the custom toast.
            if (typeStr.equals("0")) {
                if (!TextUtils.isEmpty(pathStr)) {
                    Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("projectUrl", pathStr);
                    bundle.putString("projectName", name);
                    intent.putExtras(bundle);
                    AppUtils.startActivityWithAnim(this, intent);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showCustomToast(WebViewActivity.this);
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                });
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomToast.showCustomToast(WebViewActivity.this);
                }
            });
        }
    }

    @OnClick(R.id.iv_actionbar_info_back)
    void setOnclick(View view) {
        //设置防抖动
        // Presses that isFastClick reports as fast are ignored.
        if (!MyApplication.getInstance().getLocalCache().isFastClick(view)) {
            //防止快速点击
            onBackPressed();
        }

    }
}
