/*
 * Base activity that sets up a transparent status bar with dark icons and offers helpers that send
 * HTTP requests through HttpHelper, some wrapped in a shared loading dialog. Dialog changes are
 * posted as message codes to a lazily created handler on the main looper, and onMessage maps each
 * code to a LoadingDialog call; onDestroy drops any pending messages. Most request helpers log the
 * URL, dispatch the request, and forward each outcome unchanged to the caller's HttpCallback. The
 * post helpers build a request from a URL and a parameter map, some adding the stored client
 * token, and expect the passed context to be that callback.
 */
package com.example.lhp.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.example.lhp.R;
import com.example.lhp.base.dialog.LoadingDialog;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.DialogUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.PermissionUtils;
import com.http.HttpHelper;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 网络请求基础类
 */
public class HttpActivity extends FragmentActivity implements ActivityHandler.MessageCallback {
    /**
     * Message codes posted to the handler and switched on in onMessage: 1 shows loading, 2
     * dismisses, 3 shows success and 4 shows failure.
     */
    private final int msgShowDialog = 1;
    private final int msgDismissDialog = 2;
    private final int msgShowSuccess = 3;
    private final int msgShowFailure = 4;
    /**
     * Created on first use by getHandler, so it stays null until a dialog message is first sent.
     */
    private ActivityHandler messageHandler;
    /**
     * Created on first use by getLoadingDialog and dismissed in onDestroy.
     */
    private LoadingDialog loadingDialog;
    /**
     * 状态栏颜色
     */
    private View statusBarView;
    private FrameLayout frameLayout;

    /**
     * Returns the same dialog on every call, creating it on first use with outside touches not
     * cancelling it, so every loading helper shows and dismisses one shared instance.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        return loadingDialog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs during every subclass's creation, so each screen gets the transparent status bar
        // and the dark icon request unless it overrides initStatusBar.
        initStatusBar(true, R.color.color_fafafa);
    }

    /**
     * 释放所有消息
     */
    @Override
    protected void onDestroy() {
        // A null token removes every pending message and callback, so a delayed dismiss queued by
        // sendRequestSync cannot reach the dialog after destruction; the null check avoids
        // creating a handler only to clear it.
        if (messageHandler != null) messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        getLoadingDialog().dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected ActivityHandler getHandler() {
        // Bound to the main looper, so messages sent from any thread are handled on the main
        // thread, where onMessage works on the dialog.
        if (messageHandler == null) messageHandler = new ActivityHandler(this, Looper.getMainLooper());
        return messageHandler;
    }

    @Override
    public void onMessage(Message msg) {
        // Codes other than the four constants are ignored.
        switch (msg.what) {
            case msgShowDialog:
                getLoadingDialog().showLoading();
                break;
            case msgDismissDialog:
                getLoadingDialog().dismiss();
                break;
            case msgShowSuccess:
                getLoadingDialog().showSuccess();
                break;
            case msgShowFailure:
                getLoadingDialog().showFailure();
                break;
        }
    }

    /**
     * 获取屏幕真实高度
     */
    public static int getRealScreenHeight(Context context) {
        // Display.getRealMetrics is reached by reflection and fills heightPixels with the full
        // display height, system bar areas included; any failure prints the stack trace and the
        // method returns 0.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int screenHeight;
        try {
            Method getRealMetrics = Class.forName("android.view.Display")
                    .getMethod("getRealMetrics", DisplayMetrics.class);
            getRealMetrics.invoke(display, displayMetrics);
            screenHeight = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            screenHeight = 0;
        }
        return screenHeight;
    }

    public static int getScreenHeightWithoutNavigationBar(Context context) {
        // For example, a real height of 2340 with a 130-pixel navigation bar gives 2210; if the
        // real-height lookup returned 0, the result is 0 minus the bar height.
        return getRealScreenHeight(context) - DialogUtils.getNavigationBarHeight(context);
    }

    public void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, hence this flag order around the color
            // call.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = getWindow().getDecorView();
            // Layout-fullscreen with layout-stable lets the content draw behind the transparent
            // status bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected void initStatusBar(boolean isSetStatusBar, int statusBarColor) {
        setTransparentStatusBar();
        // Dark icons are requested only where a route exists: the API 23 light status bar flag, or
        // the MIUI and Flyme vendor flags.
        if (isSetStatusBar
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || PermissionUtils.isMiui() || PermissionUtils.isFlyme())) {
            // 设置深色状态栏
            setStatusBarDarkMode(true);
        }
    }

    /**
     * Tries three independent routes; the first two catch every exception, so on a device without
     * the vendor class or fields they print a stack trace and the next route still runs.
     */
    private void setStatusBarDarkMode(boolean isDarkMode) {
        // miui
        try {
            Class clazz = getWindow().getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (isDarkMode) {
                // setExtraFlags takes a value and a mask: passing the flag as both sets the bit,
                // passing 0 with the flag as mask clears only that bit.
                extraFlagField.invoke(getWindow(), darkModeFlag, darkModeFlag);
            } else {
                //清除黑色字体
                extraFlagField.invoke(getWindow(), 0, darkModeFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 魅族
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit is a static field, so no instance is read; the flags word itself comes from
            // this window's attributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (isDarkMode) {
                // Setting or clearing one bit keeps the other vendor flags, e.g. value 1 with bit
                // 4 becomes 5, and clearing bit 4 from 5 gives 1.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The attributes object was changed in place, and setAttributes makes the window apply
            // it.
            window.setAttributes(lp);
        } catch (Exception e) {

            e.printStackTrace();
        }
        // android6.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isDarkMode) {
            // Replaces the whole system UI visibility, so the layout-stable flag from
            // setTransparentStatusBar is no longer set; this branch runs only when isDarkMode is
            // true.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the system dimension is absent, and the height then stays
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        LogUtils.logInfo("tag", "tag:statusBarHeight:" + statusBarHeight);
        return statusBarHeight;
    }

    private void setStatusBarColor(int bgColor) {
        // Does nothing while statusBarView is null.
        if (statusBarView != null) statusBarView.setBackgroundColor(bgColor);
    }

    /**
     * 网络请求
     */
    public void sendRequest(final HttpRequest httpRequest, final HttpCallback callback) {
        // httpRequest must be non-null, since its URL is read for logging before dispatch.
        LogUtils.logInfo("tag", httpRequest.getUrl());
        // Results are logged, then passed to the caller's callback unchanged.
        HttpHelper.getDefault(this).doAsync(httpRequest, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest info) {
                LogUtils.logLongError("tag", info.getUrl() + ":onsuccess=====" + info.getMessage());
                callback.onSuccess(info);
            }

            @Override
            public void onFailure(HttpRequest info) {
                LogUtils.logInfo("tag", info.getUrl() + ": onFailure=====" + info.getMessage());
                callback.onFailure(info);
            }
        });
    }

    /**
     * Same flow as sendRequest with no dialog; only the failure log differs, adding
     * info.getErrorType().
     */
    public void sendRequestWithErrorCode(final HttpRequest httpRequest, final HttpCallback callback) {
        LogUtils.logInfo("tag", httpRequest.getUrl());
        HttpHelper.getDefault(this).doAsync(httpRequest, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest info) {
                LogUtils.logLongError("tag", info.getUrl() + ":onsuccess=====" + info.getMessage());
                callback.onSuccess(info);
            }

            @Override
            public void onFailure(HttpRequest info) {
                LogUtils.logInfo("tag", info.getUrl() + ": onFailure=====" + "info.code==="
                        + info.getErrorType() + "=====error====" + info.getMessage());
                callback.onFailure(info);
            }
        });
    }

    /**
     * Uses a separately built HttpHelper with a retry count of 4 in place of the default instance,
     * and logs nothing. The dialog is shown through the handler but dismissed directly in each
     * callback before the caller's callback runs.
     */
    public void sendRequestWithRetry(HttpRequest httpRequest, final HttpCallback callback) {
        getHandler().sendEmptyMessage(msgShowDialog);
        HttpHelper.builder()
                .setRetryCount(4)
                .build(this)
                .enqueue(httpRequest, new HttpCallback() {
                    @Override
                    public void onSuccess(HttpRequest info) {
                        getLoadingDialog().dismiss();
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(HttpRequest info) {
                        getLoadingDialog().dismiss();
                        callback.onFailure(info);
                    }
                });
    }

    public void sendRequestWithLoading(final HttpRequest httpRequest, final HttpCallback callback) {
        LogUtils.logInfo("tag", httpRequest.getUrl());

        // Posted through the main-looper handler, so the dialog is shown on the main thread
        // whatever thread calls this method.
        getHandler().sendEmptyMessage(msgShowDialog);
        HttpHelper.getDefault(this).doAsync(httpRequest, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest info) {
                LogUtils.logLongError("tag", info.getUrl() + ":onsuccess=====" + info.getMessage());
                // The dialog is dismissed before the caller's callback runs, on both success and
                // failure.
                getLoadingDialog().dismiss();
                callback.onSuccess(info);
            }

            @Override
            public void onFailure(HttpRequest info) {
                LogUtils.logInfo("tag", info.getUrl() + ": onFailure=====" + info.getMessage());
                getLoadingDialog().dismiss();
                callback.onFailure(info);
            }
        });
    }

    /**
     * Behaves exactly like sendRequest: logging, no dialog.
     */
    public void executeRequest(HttpRequest httpRequest, HttpCallback callback) {
        sendRequest(httpRequest, callback);
    }

    /**
     * POST 请求，参数以表单提交，不显示加载框
     */
    public void sendRequest(String urlStr, HashMap<String, String> param, HttpCallback callback) {
        HttpRequest httpRequest = HttpRequest.builder().setUrl(urlStr)
                .setRequestType(1)
                .addParams(param)
                .build();
        sendRequest(httpRequest, callback);
    }

    /**
     * 显示加载框并发送请求，结果由请求自己的下载回调处理
     */
    public void showLoadingDialog(HttpRequest httpRequest) {
        // The anonymous callback overrides nothing, so after the dialog is dismissed each outcome
        // reaches HttpCallback's own onSuccess or onFailure.
        sendRequestWithLoading(httpRequest, new HttpCallback() {
        });
    }

    public void cancelRequest(HttpRequest request) {
        // The dismiss goes through the handler, so this can be called from any thread; the cancel
        // is issued right after queuing it.
        getHandler().sendEmptyMessage(msgDismissDialog);
        HttpHelper.getDefault(this).cancel(request);
    }

    /**
     * Shows the dialog, runs the request with doSync, then queues success or failure based on
     * isSuccessful; every dialog change goes through the main-looper handler, so the calling
     * thread never touches the dialog directly.
     */
    protected HttpRequest sendRequestSync(HttpRequest httpRequest) {
        getHandler().sendEmptyMessage(msgShowDialog);
        HttpRequest httpInfo = HttpHelper.getDefault(this).doSync(httpRequest);
        if (httpInfo.isSuccessful()) {
            getHandler().sendEmptyMessage(msgShowSuccess);
        } else {
            getHandler().sendEmptyMessage(msgShowFailure);
        }
        // Queued after the success or failure message, so that result stays visible for 1000 ms
        // before the dialog is dismissed; onDestroy drops this message if the activity ends first.
        getHandler().sendEmptyMessageDelayed(msgDismissDialog, 1000);
        return httpInfo;
    }

    /**
     * context must implement HttpCallback, otherwise the cast throws ClassCastException; the
     * request goes through sendRequestWithLoading, so the dialog is shown.
     */
    public void postRequest(String urlStr, HashMap<String, String> param, Context context) {
        HttpRequest httpRequest = HttpRequest.builder().setUrl(urlStr)
                .setRequestType(1)
                .addParams(param)
                .build();
        sendRequestWithLoading(httpRequest, (HttpCallback) context);
    }

    /**
     * Same request as postRequest, sent through sendRequestWithErrorCode, so no dialog is shown
     * and failures log the error type.
     */
    public void postRequestSilently(String urlStr, HashMap<String, String> param, Context context) {
        HttpRequest httpRequest = HttpRequest.builder().setUrl(urlStr)
                .setRequestType(1)
                .addParams(param)
                .build();
        sendRequestWithErrorCode(httpRequest, (HttpCallback) context);
    }

    public void postRequestWithToken(String urlStr, HashMap<String, String> param, Context context) {
        // Writes into the caller's map, so param must be non-null and any existing "token" entry
        // is replaced; because of the string concatenation, a null token is sent as the text
        // "null".
        param.put("token", ClientInfoStore.getInstance().getClientInfo(context).token + "");
        HttpRequest httpRequest = HttpRequest.builder().setUrl(urlStr)
                .setRequestType(1)
                .addParams(param)
                .build();

        sendRequestWithLoading(httpRequest, (HttpCallback) context);
    }

    /**
     * Token version of postRequestSilently: no dialog, and the failure log includes the error
     * type.
     */
    public void postRequestWithTokenSilently(String urlStr,
                                             HashMap<String, String> param, Context context) {
        param.put("token", ClientInfoStore.getInstance().getClientInfo(context).token + "");
        HttpRequest httpRequest = HttpRequest.builder().setUrl(urlStr)
                .setRequestType(1)
                .addParams(param)
                .build();

        sendRequestWithErrorCode(httpRequest, (HttpCallback) context);
    }

    /**
     * Token request sent through sendRequestWithRetry, so it uses the retrying helper and shows
     * the loading dialog.
     */
    public void postRequestWithTokenRetry(String urlStr,
                                          HashMap<String, String> param, Context context) {
        param.put("token", ClientInfoStore.getInstance().getClientInfo(context).token + "");
        HttpRequest httpRequest = HttpRequest.builder().setUrl(urlStr)
                .setRequestType(1)
                .addParams(param)
                .build();

        sendRequestWithRetry(httpRequest, (HttpCallback) context);
    }

    /**
     * Apart from the extra log line, identical to postRequestWithToken, loading dialog included.
     */
    public void postRequestWithTokenAsync(String urlStr,
                                          HashMap<String, String> param, Context context) {
        LogUtils.logInfo("tag", "asyncPostToken=====httpActivity===");
        param.put("token", ClientInfoStore.getInstance().getClientInfo(context).token + "");
        HttpRequest httpRequest = HttpRequest.builder().setUrl(urlStr)
                .setRequestType(1)
                .addParams(param)
                .build();
        sendRequestWithLoading(httpRequest, (HttpCallback) context);
    }
}
