/*
 * Static helpers used across the app: Gson parsing, toasts and dialogs, activity launches with a
 * fixed forward animation, runtime permission requests, network and screen queries, lunar date
 * labels, and the logout sequence. A server failure runs through checkResult, handleLoginError,
 * showLoginDialog and logout. logout clears the login flag, the push alias, the IM session and the
 * stored client data, then opens the login screen. Several helpers reach resources and the system
 * through the MyApplication singleton, so they need no context of their own.
 */
package com.example.lhp.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.lhp.JMessage.utils.AvatarUtils;
import com.example.lhp.MainActivity;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityLogin;
import com.example.lhp.jpush.JPushManager;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.view.TwoCalendar.lunar.LunarCalendar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class AppUtils {


    /**
     * Both storage permissions are requested together, but requestStoragePermission checks only
     * the write permission to decide whether to ask.
     */
    private static String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
            .permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Requested together by requestCalendarPermission, which checks only WRITE_CALENDAR.
     */
    private static String[] CALENDAR_PERMISSIONS = { Manifest
            .permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    /**
     * Request codes passed to requestPermissions, so the activity's onRequestPermissionsResult can
     * tell the storage result from the calendar result.
     */
    public static final int REQUEST_STORAGE = 1;
    public static final int REQUEST_CALENDAR = 2;


    /**
     * Builds a new Gson for each call, so it does not use the application's shared Gson that
     * fromJsonType relies on.
     */
    public static <T> T fromJson4(String json, Class<T> cls) {
        Gson gson = new Gson();
        T result = gson.fromJson(json, cls);
        return result;
    }

    /**
     * Uses the application-wide Gson with a full generic Type, such as one from a TypeToken, so
     * lists and maps keep their element types. The result is cast unchecked to the caller's T.
     */
    public static <T> T fromJsonType(String json, Type type) {
        T result = MyApplication.getInstance().getGson().fromJson(json, type);
        return result;
    }

    /**
     * 获取极光IM账号
     */
    public static String getJMessageUserName() {
        // When no IM user is logged in the empty initial value is returned, so callers always get
        // a non-null name.
        UserInfo clientInfo = JMessageClient.getMyInfo();
        String jPUsername = "";
        if (clientInfo != null) {
            jPUsername = clientInfo.getUserName();
            LogUtils.logInfo("tag", "tag:JPusername:" + jPUsername);
        }
        return jPUsername;
    }

    /**
     * @return 格式化为￥√√√.√√格式
     */
    public static String formatPrice(Double price) {
        // Uses two decimals in the default locale, so 3.5 becomes ¥3.50.
        return "¥" + String.format("%.2f", price);
    }

    public static void showToast(int resID) {
        Toast.makeText(MyApplication.getInstance(), MyApplication.getInstance().getResources().getText(resID), Toast.LENGTH_SHORT).show();
    }

    /**
     * 退出登录
     */
    public static void logout(Activity activity) {
        //清空登录状态和本地数据，跳转到登录页
        AppPrefs.setShowBoolean("is_login", false);

        // The IM user name is read before logoutJMessage runs, because that method ends the IM
        // session the name comes from. The push alias deleted here is that name.
        deleteJPushAlias(AppUtils.getJMessageUserName());
        logoutJMessage();

        AppPrefs.clearShow();
        ClientInfoStore.getInstance().clearClientInfo(MyApplication.getInstance());

        // Closes the caller, and the static MainActivity instance if one is recorded, before the
        // login screen is started.
        activity.finish();
        if (MainActivity.instance != null)
            MainActivity.instance.finish();
        Intent intent = new Intent(activity, ActivityLogin.class);
        startActivityWithAnim(activity, intent);
    }

    public static void startActivityWithAnim(Activity activity, Intent intent) {
        // overridePendingTransition must come right after startActivity to apply the forward enter
        // and exit animations to this transition.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    public static void startActivityForResultWithAnim(Activity activity, Intent intent, int requestCode) {
        // Uses the same animation as startActivityWithAnim. The result returns to the activity's
        // onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    public static void showComingSoon(Context mContext) {
        // Both listener callbacks are empty, so the dialog only informs.
        DialogUtils.showToastDialog(mContext, "提示", "敬请期待!", new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Open dial activity
     *
     * @param context
     * @param num     phone number
     */
    public static void dial(Context context, String num) {
        // Null or empty numbers are ignored. ACTION_DIAL only opens the dialer with the number
        // filled in, and FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        if (!TextUtils.isEmpty(num)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * 根据系统版本设置背景色
     */

    public static void setBackgroundByTheme(View view) {
        if (view != null) {
            // Below API 23 the light colour is used only when PermissionUtils reports light
            // background or light status bar support; otherwise the dark colour is used. From API
            // 23 on the light colour is always used.
            if (Build.VERSION.SDK_INT < 23) {
                if (PermissionUtils.supportsLightBackground() || PermissionUtils.supportsLightStatusBar()) {
                    view.setBackgroundResource(R.color.color_fafafa);
                } else {
                    view.setBackgroundResource(R.color.color_484848);
                }
            } else {
                view.setBackgroundResource(R.color.color_fafafa);
            }
        }
    }


    public static void initRefreshView(LRecyclerView mReactRecyclerView) {
        mReactRecyclerView.setRefreshProgressStyle(22);
        mReactRecyclerView.setArrowImageView(R.drawable.list_refresh_icon);
        mReactRecyclerView.setHeaderViewColor(R.color.color_09c5ad, R.color.color_09c5ad, R.color.color_efefef);
    }

    public static void showDialog(String title, String message) {
        // Uses the application context, so no activity is needed, and both callbacks are empty.
        DialogUtils.showToastDialog(MyApplication.getInstance(), title, message, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 处理网络请求回来的错误码
     *
     * @param resultCode
     */
    public static void handleLoginError(String resultCode, String resultMsg, Activity activity) {
        // Code 0254 is the one case that ends the login: the flag is cleared and the dialog shows
        // the again_login string, which showLoginDialog matches to run logout on confirm. Every
        // other code shows resultMsg as a toast, or a generic failure text when it is empty.
        // resultCode must not be null.
        if (resultCode.equals("0254")) {
            AppPrefs.setShowBoolean("is_login", false);
            showLoginDialog("提示消息", MyApplication.getInstance().getResources().getString(R.string.again_login),activity);
        } else {
            if(!TextUtils.isEmpty(resultMsg)){
                showToastMessage(resultMsg);
            }else {
                showToastMessage(MyApplication.getInstance().getResources().getString(R.string.failed_no_message));
            }
        }
    }

    public static boolean isPositive(double price) {
        boolean result = false;
        // True only for values strictly above zero; zero, negatives and NaN give false.
        if (price != 0 && price > 0) {
            result = true;
        }
        return result;
    }

    /**
     * 通过Activity的名称判断Activity是否存活
     */
    public static boolean isActivityRunning(Context context, Class<?> cls) {
        // 获取Intent
        Intent intent = new Intent(context, cls);
        // 获取ComponentName
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        // componentName is null when no installed activity resolves the intent, and the method
        // then returns false.
        if (componentName != null) {
            // 创建 ActivityManager
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // 遍历运行的栈
            for (ActivityManager.RunningTaskInfo taskInfo : am.getRunningTasks(10)) {
                // Only the base activity of each of the first ten running tasks is compared, so an
                // activity above a task's root is not found. On current platform versions
                // getRunningTasks reports only the caller's own tasks.
                if (taskInfo.baseActivity.equals(componentName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 此Activity是否处于最前端人眼可见
     */
    public static boolean isTopActivity(String cmdName) {
        // 获取ActivityManager
        ActivityManager activityManager = (ActivityManager) MyApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        //获取正在运行的ComponentName对象----任务栈
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
        //赋空值
        String cmdNameTemp = "";
        // Only the top task is read. cmdName must be non-null and fully qualified to match
        // getClassName.
        if (runningTaskInfoList != null && !runningTaskInfoList.isEmpty()) {
            cmdNameTemp = runningTaskInfoList.get(0).topActivity.getClassName();
        }
        //判断条件是否满足
        return cmdName.equals(cmdNameTemp);

    }

    public static boolean checkResult(String isSuccess, String resCode, String resultMsg, Activity activity) {
        boolean result = false;
        // True only when isSuccess is exactly "true". Otherwise the code and message are logged
        // and passed to handleLoginError, which shows either a toast or the re-login dialog.
        if (AppUtils.isTrue(isSuccess)) {
            result = true;
        } else {
            LogUtils.logInfo("tag", "isScuccess====else====resultCode=" + resCode + "==resultMsg" + resultMsg);
            AppUtils.handleLoginError(resCode, resultMsg, activity);
        }
        return result;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The width comes from getMetrics on the default display, which is the size available to
        // the app.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics); // 获得dm
        Rect rect = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        return metrics.widthPixels;
    }

    public static String formatDateLabel(String isLunar, String date) {
        String newDateStr = "";
        // Only isLunar equal to "1" converts the date through getLunarDate. Null, empty or any
        // other value gives the solar label with date unchanged.
        if (!TextUtils.isEmpty(isLunar)) {
            if (isLunar.equals("1")) {
                newDateStr = "农历" + "  " + getLunarDate(date);
            } else {
                newDateStr = "阳历" + "  " + date;
            }
        } else {
            newDateStr = "阳历" + "  " + date;
        }
        return newDateStr;
    }

    /**
     * 退出极光IM
     */
    public static void logoutJMessage() {
        // The user name and the avatar path, when there is one, are cached from the current user
        // before JMessageClient.logout is called.
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            AvatarUtils.cacheUserName(myInfo.getUserName());
            if (myInfo.getAvatarFile() != null) {
                AvatarUtils.cacheAvatarPath(myInfo.getAvatarFile().getAbsolutePath());
            }
            JMessageClient.logout();
        } else {
            LogUtils.logInfo("tag", "tag:极光JM账号未登录");
        }
        LogUtils.logInfo("tag", "tag:极光JM账号退出完成（无论是否有账号登录）");
    }

    /**
     * 展示信息完善
     */
    public static void showCompleteInfoTip(Context context) {
        // context is not used; the tip is a toast shown through the application context.
        showToastMessage("请完善信息后提交");
    }

    public static void initFooterView(LRecyclerView mReactRecyclerView) {
        mReactRecyclerView.setFooterViewColor(R.color.text_color_green, R.color.text_color_green, android.R.color.white);
        // Hint texts for the loading, no-more-data and network-error-retry footer states, in that
        // order.
        mReactRecyclerView.setFooterViewHint("加载中...", "亲，没有更多数据了", "网络不给力啊，点击再试一次吧");
    }

    /**
     * 弹出dialog提示登录
     */
    public static void showLoginDialog(String title, String message,final Activity activity) {

        // message is captured by the listener. Confirming logs out only when message equals the
        // again_login string; any other message leads to no action.
        DialogUtils.showToastDialog(activity, title, message, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                if(message.equals(MyApplication.getInstance().getResources().getString(R.string.again_login))){
                    logout(activity);
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }

    public static boolean isTrue(String s) {
        boolean result = false;
        // The match is exact and case-sensitive: "True" or "TRUE" give false, and a null s throws
        // NullPointerException.
        if (s.equals("true")) {//如果为TRUE
            result = true;
        }
        return result;
    }

    /**
     * @description 获取应用版本号
     */
    public static String getAppVersionName() {

        String versionName = "";
        // 获取packagemanager的实例
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        PackageInfo packInfo;
        try {
            // Flags 0 asks only for basic package info. If the package is not found, the stack
            // trace is printed and an empty string is returned.
            packInfo = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;


    }


    public static void showFailTip(Context context) {
        showToastMessage("失败，请稍后重试");
    }

    public static void deleteJPushAlias(String account) {
        JPushManager.PushMessage pushMessage = new JPushManager.PushMessage();
        pushMessage.action = JPushManager.ACTION_DELETE;//3：删除别名
        // sequence is a shared static counter, incremented before the request so this delete call
        // carries a new sequence value.
        JPushManager.sequence++;
        pushMessage.alias = account;
        pushMessage.isAliasAction = true;
        // Only a null account is skipped. getJMessageUserName returns a non-null empty name when
        // there is no IM user, and that still reaches handleAction.
        if (pushMessage.alias != null) {
            JPushManager.getInstance().handleAction(MyApplication.getInstance(), JPushManager.sequence, pushMessage);
        } else {
            LogUtils.logInfo("tag", "tag:极光JPush别名未设置");
        }
        LogUtils.logInfo("tag", "tag:极光JPush别名删除完成（无论是否别名设置成功）");
    }


    public static boolean requestStoragePermission(Activity activity) {
        boolean result = true;
        // Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are requested.
        // False means the request dialog was started and the answer arrives later with
        // REQUEST_STORAGE; true means the permission was already granted.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_STORAGE);
            result = false;
        }
        return result;
    }

    public static void showNoNetTip() {
        showToastMessage(MyApplication.getInstance().getResources().getString(R.string.have_no_net_to_wait));
    }

    /**
     * 打开权限管理页 Open permission activity
     * 依次尝试小米、魅族、华为，最后打开应用详情页
     */
    public static void openPermissionSettings(Context context) {
        // Tries a chain of vendor permission screens: this one first, then openSafeCenter, then
        // openHuaweiManager, and finally the system app details page. Each step runs only when the
        // previous startActivity throws.
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
        intent.putExtra("extra_pkgname", context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openSafeCenter(context);
        }
    }

    public static void showToastMessage(String message) {
        // Uses the application context, so it can be called without an activity. Like any Toast,
        // it must run on a thread with a Looper.
        Toast.makeText(MyApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static boolean requestCalendarPermission(Activity activity) {
        boolean result = true;
        // Same contract as requestStoragePermission: only WRITE_CALENDAR is checked and both
        // calendar permissions are requested. False means the answer comes later under
        // REQUEST_CALENDAR.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, CALENDAR_PERMISSIONS, REQUEST_CALENDAR);
            result = false;
        }
        return result;
    }

    /**
     * 根据阳历计算农历
     *
     * @param time yyyy-MM-dd格式的日期
     */
    public static String getLunarDate(String time) {
        // time must have at least three dash-separated parts with non-empty month and day.
        // Otherwise the split indexing or substring throws, and each part must parse as an
        // integer.
        String year = time.split("-")[0];
        String month = time.split("-")[1];
        String day = time.split("-")[2];

        // A leading zero is stripped, so month "03" becomes "3" and day "07" becomes "7".
        // One-digit values such as "3" are kept as they are.
        String monthNew = "0".equals(month.substring(0, 1)) ? month.substring(1, 2) : month;
        String dayNew = "0".equals(day.substring(0, 1)) ? day.substring(1, 2) : day;

        // The month is passed minus one, so month 3 reaches the constructor as 2. The label joins
        // the lunar year number with the lunar month and day texts.
        LunarCalendar calendar = new LunarCalendar(Integer.parseInt(year), Integer.parseInt(monthNew) - 1, Integer.parseInt(dayNew));
        String dateStr = calendar.get(LunarCalendar.LUNAR_YEAR) + "年" + calendar.getLunarText(LunarCalendar.LUNAR_MONTH) + calendar.getLunarText(LunarCalendar.LUNAR_DAY);
        LogUtils.logInfo("tag", "getLunarDay=====" + dateStr);
        return dateStr;
    }

    public static void doNothing(Activity activity) {
    }

    public static void openSafeCenter(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", "com.example.lhp");
        try {
            // Second step of the permission-screen chain; on failure it falls through to
            // openHuaweiManager.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openHuaweiManager(context);
        }

    }

    public static void openHuaweiManager(Context context) {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets a non-activity context start the explicit component.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Last step of the chain: the app details page is started outside any try block, so a
            // failure here propagates to the caller.
            context.startActivity(buildAppDetailIntent(context));

        }

    }

    public static Intent buildAppDetailIntent(Context mContext) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the settings details action with a package URI; older versions
        // target the legacy InstalledAppDetails screen. NEW_TASK allows starting it from any
        // context.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));

        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
        }
        return intent;
    }

    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics gives the size available to apps, which can exclude system bars.
        // NavBarHelper.getRealScreenHeight uses getRealMetrics for the full height.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
    }

    /**
     * 是否wifi连接
     */
    public static boolean isWifi(Context context) {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network the result stays false. Otherwise only the network type is
        // checked, not whether it is connected.
        if (activeNetwork != null) {/*判断是否是wifi连接*/
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * 检测网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
        // True only when an active network exists and its state is CONNECTED; connecting or
        // suspended states give false.
        if (netWorkInfo != null && netWorkInfo.getState() == NetworkInfo.State.CONNECTED) {
            result = true;
        }
        return result;
    }
}
