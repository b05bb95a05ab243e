/*
 * Abstract base for the app's screens. onCreate inflates the subclass layout from getLayoutId,
 * binds views, stores screen metrics in protected fields and registers three listeners: a
 * network-state listener forwarded to onNetworkStateChanged, the JMessageClient event receiver,
 * and a local broadcast receiver that refreshes the launcher badge. onDestroy unregisters each of
 * these. Login-state events cache the current user's name and avatar path, log out locally, and
 * then either prompt for re-login or open LoginActivity. Server error codes pass through
 * handleErrorCode and showLoginDialog, which use the again_login message to decide when confirming
 * logs the user out; the remaining members are independent helpers.
 */
package com.example.lhp.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneNumberUtils;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.example.lhp.JMessage.activity.LoginActivity;
import com.example.lhp.JMessage.utils.AvatarPathUtils;
import com.example.lhp.JMessage.utils.AvatarUtils;
import com.example.lhp.MainActivity;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.base.networkstate.NetworkState;
import com.example.lhp.base.networkstate.NetworkStateListener;
import com.example.lhp.base.networkstate.NetworkStateReceiver;
import com.example.lhp.jpush.JPushManager;
import com.example.lhp.jpush.JPushManager.PushMessage;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.BadgeUtils;
import com.example.lhp.utils.DialogUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.NavBarHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseActivity extends HttpActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Created anew on every refreshLauncherBadge call, so it holds nothing between calls.
     */
    private AppPrefs spUtils;
    private BadgeRefreshReceiver messageReceiver;
    /**
     * Registered only through LocalBroadcastManager in registerMessageReceiver, so it sees only
     * broadcasts sent inside this app's process. Any other action is ignored.
     */
    public class BadgeRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                refreshLauncherBadge();
            }
        }
    }

    public static final String ACTION_MESSAGE_RECEIVED = "com.example.lhp.jpush.MESSAGE_RECEIVED_ACTION1";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_EXTRAS = "extras";

    /**
     * The metric fields are filled in onCreate after setContentView, so subclasses can read them
     * only after calling super.onCreate.
     */
    protected int screenWidth;
    protected int screenHeight;
    protected float density;
    protected int densityDpi;
    protected int statusPadding;
    protected float screenScale;

    /**
     * 需要进行检测的权限数组
     */
    protected String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
            .ACCESS_FINE_LOCATION, Manifest.permission.INTERNET, Manifest
            .permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE};
    /**
     * Matched in onRequestPermissionsResult so that results for other request codes are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    //用来标记权限是否都允许
    private boolean permissionGranted = true;
    private Intent intent;

    /**
     * Called once in onCreate, before ButterKnife.bind, which needs the inflated views.
     */
    protected abstract  int getLayoutId();

    private  NetworkStateListener networkListener;

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when the resource
     * id is not found.
     */
    public static int getStatusBarHeight(Activity activity) {

        int result = 0;

        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }

        LogUtils.logInfo("tag", "tag:statusBarHeight:"+result);
        return result;

    }

    /**
     * Static two-argument overload that pads the view's top by the status bar height; a null view
     * is skipped. The three-View instance overload with the same name does something different.
     */
    public static void applyStatusBarPadding(View statusPadding, Activity activity) {
        if (statusPadding != null) {
            statusPadding.setPadding(0, getStatusBarHeight(activity), 0, 0);
        }
    }

    /**
     * Requests only the permissions that getDeniedPermissions returns. When that list is empty, no
     * request is made and onRequestPermissionsResult is not called.
     */
    private void requestPermissions(String... permissions) {
        List<String> deniedPermissions = getDeniedPermissions(permissions);
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new
                    String[deniedPermissions.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns true for an empty results array, which the platform delivers when a request is
     * interrupted, so that case shows no dialog.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        boolean flag = true;
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                flag = false;
                break;
            }
        }
        return flag;
    }


    /**
     * 启动应用的设置
     */
    private void openAppSettings() {
        // The package: URI opens this app's own details page, where the user can grant permissions
        // by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    /**
     * Compresses to JPEG at quality 100 and Base64-encodes with NO_WRAP so the result is one line.
     * URL-encoding then turns '+', '/' and '=' into percent escapes so the string can travel as a
     * form or query value.
     */
    public String bitmapToEncodedString(Bitmap bitmap) {

        ByteArrayOutputStream bos=new ByteArrayOutputStream ();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,bos);
        byte[]   jpegBytes=bos.toByteArray();
        String str = Base64.encodeToString(jpegBytes, Base64.NO_WRAP);
        try {
            str = URLEncoder.encode(str ,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * The theme background is applied only to a non-null backgroundView. navBarView is passed to
     * NavBarHelper without a null check.
     */
    public void dismissViews(View backgroundView, Activity activity, View navBarView){
        if(backgroundView != null){
            AppUtils.setBackgroundByTheme(backgroundView);
        }
        NavBarHelper.assistView(navBarView);

    }

    /**
     * The four three-View methods are aliases that all delegate to dismissViews.
     */
    public void applyStatusBarPadding(View backgroundView, Activity activity, View navBarView){ dismissViews(backgroundView, activity, navBarView); }
    public void initActionBar(View backgroundView, Activity activity, View navBarView){ dismissViews(backgroundView, activity, navBarView); }
    public void initStatusBar(View backgroundView, Activity activity, View navBarView){ dismissViews(backgroundView, activity, navBarView); }
    public void initTitleBar(View backgroundView, Activity activity, View navBarView){ dismissViews(backgroundView, activity, navBarView); }

    /**
     * Static variant of bitmapToEncodedString that returns null for a null bitmap and when
     * encoding throws.
     */
    public static  String encodeBitmap(Bitmap bitmap){
        String str = null;
        ByteArrayOutputStream baos = null;
        if(bitmap != null){
            try{
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,baos);
                baos.flush();
                baos.close();
                str = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
                str = URLEncoder.encode(str,"utf-8");

            }catch (IOException e){
                e.printStackTrace();
            }finally {
                if (baos != null){
                    try {
                        baos.flush();
                        baos.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return str;
    }

    /**
     * Empty hook. The listener built in registerNetworkListener forwards every change here, so
     * subclasses override it to react.
     */
    public void onNetworkStateChanged(boolean connected, NetworkState networkType) {

    }

    /**
     * A permission counts as denied if it is not granted, or if it is granted but the platform
     * still reports a rationale should be shown.
     */
    private List<String>   getDeniedPermissions(String[] requestPermissions){
        List<String> deniedPermissionList = new ArrayList<>();
        for (String deniedPermission : requestPermissions) {
            if (ContextCompat.checkSelfPermission(BaseActivity.this, deniedPermission) !=
                    PackageManager
                            .PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale
                    (BaseActivity.this, deniedPermission)) {
                deniedPermissionList.add(deniedPermission);
            }
        }
        return deniedPermissionList;
    }

    /**
     * Starts from the platform's config_showNavigationBar boolean. The qemu.hw.mainkeys system
     * property, read by reflection because SystemProperties is hidden, overrides it: "1" forces
     * false and "0" forces true. Any other value, or a failed reflective call, keeps the resource
     * value.
     */
    public boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (id > 0) {
            hasNav = resources.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) getMethod.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

    /**
     * success must be non-null; only the exact text "true" counts as success. Any other value
     * sends the code and message to handleErrorCode and returns false.
     */
    public boolean handleLoginResult(String success, String resultCode, String resultMsg) {
        boolean succeeded;
        if(success.equals("true")){
            succeeded = true;
        }else{

            LogUtils.logInfo("tag", "isScuccess====else====resultCode=" + resultCode + "==resultMsg" + resultMsg);
            handleErrorCode(resultCode, resultMsg);
            succeeded = false;
        }

        return  succeeded;
    }


    /**
     * Converts a month count into years rounded up to whole or half years. For example, 24 gives
     * "2", 30 (remainder 6) gives "2.5", and 31 (remainder 7) gives "3", each followed by the
     * work_year_time suffix.
     */
    public String formatWorkYears(int workYears) {
        String  workYear = null;
        if(workYears%12==0){
            workYear = workYears/12+getResources().getString(R.string.work_year_time);
        }else if(workYears%12<=6){
            int x = workYears/12;
            workYear = x+".5"+getResources().getString(R.string.work_year_time);
        }else{
            int x = workYears/12+1;
            workYear = x+getResources().getString(R.string.work_year_time);
        }

        return  workYear;
    }

    /**
     * Code "0254" clears the is_login flag and shows the again_login dialog, whose confirm button
     * logs out. Any other code shows resultMsg as a toast, or a generic failure text when the
     * message is empty. resultCode must be non-null.
     */
    public void handleErrorCode(String resultCode,String resultMsg){
        if(resultCode.equals("0254")){
            AppPrefs.setShowBoolean("is_login", false);
            showLoginDialog("提示消息", getResources().getString(R.string.again_login));

        }else {
            if(!TextUtils.isEmpty(resultMsg)){
                AppUtils.showToastMessage(resultMsg);

            }else{
            AppUtils.showToastMessage(MyApplication.getInstance().getResources().getString(R.string.failed_no_message));

            }
        }


    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it places no call.
     */
    public void  dial(String phoneNumer) {

        Intent phoneIntent =   new Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumer));
        //启动
         phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);

    }

    /**
     * Confirming logs out only when message equals the again_login string, so other messages give
     * a dialog that just closes.
     */
    public void showLoginDialog(String title, final String message){
             LogUtils.logInfo("tag","showDialogLogin============baseActivity");
        DialogUtils.showToastDialog(BaseActivity.this, title, message, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                if(message.equals(getResources().getString(R.string.again_login))){
                    AppUtils.logout(BaseActivity.this);

                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void closeSoftInput(View v){
        InputMethodManager inputMethodManager = (InputMethodManager) BaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

    }

    /**
     * Returns the have_no_write placeholder for null or empty text, and the text itself otherwise.
     */
    public String getNonEmptyText(String textContext){
        String  string = "";
        if(TextUtils.isEmpty(textContext)){
            string =  getString(R.string.have_no_write);
        }else if(textContext.equals("")){
            string =  getString(R.string.have_no_write);
        }else{
            string = textContext;
        }

        return string;
    }

    public void showDialog(String title, String message){
        DialogUtils.showToastDialog(this, title, message, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Checks whether the characters at offsets 10–13 of the raw response are exactly "true". Input
     * shorter than 14 characters throws StringIndexOutOfBoundsException.
     */
    public boolean isResultTrue(String resulJsonString){
        LogUtils.logInfo("tag","tag:result10~14:"+resulJsonString.substring(10, 14));
        boolean isSuccess;
        if(resulJsonString.substring(10, 14).equals("true")){
            isSuccess = true;
        }else{
            isSuccess = false;
        }
        return  isSuccess;
    }

    /**
     * Reads the code at offsets 30–33 and, for "0254", does the same logout prompt as
     * handleErrorCode. It returns false in every case, and input shorter than 34 characters
     * throws.
     */
    public boolean checkLoginExpired(String result){
        LogUtils.logInfo("tag","tag:result30~34:"+result.substring(30, 34));
        if(result.substring(30, 34).equals("0254")){
            AppPrefs.setShowBoolean("is_login", false);
            showLoginDialog("提示消息", getResources().getString(R.string.again_login));
        }
        return false;
    }

    /**
     * Aliases over the result-checking and error methods above; isErrorResponse and
     * hasResponseData therefore also always return false.
     */
    public boolean isValidResponse(String result){ return isResultTrue(result); }
    public boolean isErrorResponse(String result){ return checkLoginExpired(result); }
    public boolean hasResponseData(String result){ return checkLoginExpired(result); }
    public void showResultError(String resultCode, String resultMsg){ handleErrorCode(resultCode, resultMsg); }
    public void showResultMessage(String resultCode, String resultMsg){ handleErrorCode(resultCode, resultMsg); }

    /**
     * Uses getMetrics, which can report less than the full panel when system bars take space;
     * getRealScreenSize gives the full size.
     */
    public  int getScreenWidth(){
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Rect rectgle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        return metrics.widthPixels;
    }

    /**
     * Sets the last character to 15 density-independent pixels. An empty string gives a span start
     * of -1, and setSpan throws.
     */
    public SpannableStringBuilder buildSizedSpan(String string) {

        SpannableStringBuilder spannable = new SpannableStringBuilder(string);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(15, true);
        spannable.setSpan(span, string.length()-1, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannable;

    }

    public  int getScreenHeight(){
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Rect rectgle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        return metrics.heightPixels;
    }

    public boolean isEmail(String strEmail) {
        String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    /**
     * getRealMetrics includes system decorations; the result is joined with '+', e.g. "1080+1920".
     */
    public String getRealScreenSize(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels+"+"+dm.heightPixels;
    }

    public String getVersionName() {
        PackageManager mPackageManager = BaseActivity.this.getPackageManager();
        PackageInfo mPackageInfo = null;
        try {
            mPackageInfo = mPackageManager.getPackageInfo(
                    BaseActivity.this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = mPackageInfo.versionName;
        return versionName;
    }

    /**
     * Needs exactly 11 ISO digits and one of the listed prefixes. For example, "13912345678"
     * passes, while "14612345678" fails because only 145 and 147 are allowed after 14.
     */
    public  static  boolean isPhoneNumber(String phone) {
        boolean res = false;
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            for (int i = 0; i < 11; i++) {
                if (!PhoneNumberUtils.isISODigit(phone.charAt(i))) {
                    return false;
                }
            }
            res = Pattern.compile("^((13[^4,\\D])|(134[^9,\\D])|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$").matcher(phone).matches();
        }
        return res;
    }
    
    public static boolean hasElevenChars(String s) {
        return s.length() == 11;
    }


    //字符串解码为图片
    public Bitmap decodeBase64Bitmap(String bitmapToEncodedString) {
        Bitmap bitmap = null;
        byte[] decodeValue = null;
        try {
              decodeValue = Base64.decode(bitmapToEncodedString,Base64.NO_WRAP);
            bitmap = BitmapFactory.decodeByteArray(decodeValue, 0,
                decodeValue.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    /**
     * 返回 {段值, 段结束位置（'.' 或字符串末尾）}
     */
    public static  int[] parseVersionSegment(String versionString, int index) {
        int result = 0;
        StringBuilder tmp = new StringBuilder();
        while (index < versionString.length() && versionString.charAt(index) != '.') {
            tmp.append(versionString.charAt(index));
            index++;
        }
        String segment = tmp.toString();
        result = Integer.parseInt(segment);
        return new int[]{result, index};
    }

    /**
     * Returns 1 if versionServer is newer, -1 if it is older, and 0 if equal, comparing
     * dot-separated numbers in turn. "1.2.10" vs "1.2.9" gives 1 at the third segment. "1.2" vs
     * "1.2.0" gives -1, because only the local string has characters left after the loop.
     */
    public static  int compareVersions(String versionServer, String versionLocal) {
        int result = 0;
        LogUtils.logInfo("tag", "tag:versionServer:" + versionServer);
        LogUtils.logInfo("tag", "tag:versionLocal:" + versionLocal);
        if (versionServer == null || versionServer.length() == 0
            || versionLocal == null || versionLocal.length() == 0) {
            throw new IllegalArgumentException("Invalid parameter!");
        }
        int index1 = 0;
        int index2 = 0;
        while (index1 < versionServer.length() && index2 < versionLocal.length()) {
            int[] segment1 = parseVersionSegment(versionServer, index1);
            int[] segment2 = parseVersionSegment(versionLocal, index2);
            if (segment1[0] < segment2[0]) {
                result = -1;
                break;
            } else if (segment1[0] > segment2[0]) {
                result = 1;
                break;
            } else {
                // Adding 1 skips the '.'; at the end of a string the index goes one past the
                // length, which ends the loop.
                index1 = segment1[1] + 1;
                index2 = segment2[1] + 1;
            }
        }
        if (result == 0) {
            if (index1 >= versionServer.length() && index2 >= versionLocal.length()) {
                result = 0;
            } else {
                // Whichever string still has segments left counts as the later version, even when
                // those segments are zero.
                result = index1 < versionServer.length() ? 1 : -1;
            }
        }
        return result;
    }

    public void  refreshLauncherBadge() {
        spUtils = new AppPrefs(getApplicationContext());
        // The badge count comes from the stored push client number, not from the broadcast's
        // extras.
        BadgeUtils.setBadgeCount(getApplicationContext(), spUtils.getJpushClientNumber(), R.drawable.icon);


    }

    /**
     * Prepending "A" keeps trim() from touching leading whitespace, so only trailing characters ≤
     * ' ' are removed before substring(1) drops the "A". For example, "  ab  " becomes "  ab". A
     * null source becomes the text "null".
     */
    public  String trimTrailingSpaces(String source) {

        String result = "A" + source;
        result = result.trim();
        return result.substring(1);
    }

    /**
     * Called from onCreate and paired with the unregister in onDestroy. It replaces the
     * messageReceiver field on each call.
     */
    public void registerMessageReceiver() {
        messageReceiver = new BadgeRefreshReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(ACTION_MESSAGE_RECEIVED);
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }

    /**
     * Registers this activity with NetworkStateReceiver and adds a listener that forwards every
     * change to the overridable onNetworkStateChanged.
     */
    private void  registerNetworkListener(){
        NetworkStateReceiver.register(this);
        this.networkListener = new NetworkStateListener() {
            @Override
            public void onNetworkStateChanged(boolean connected, NetworkState networkType) {
              BaseActivity.this.onNetworkStateChanged(connected,networkType);
            }
        };
        NetworkStateReceiver.addListener(networkListener);
    }

    /**
     * Returns an empty string when JMessageClient has no logged-in user.
     */
    public String getJMessageUserName(){
         String JMUsername="";
        final UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            JMUsername = myInfo.getUserName();
                LogUtils.logInfo("tag","tag:JPusername:"+ JMUsername);

        }

        return  JMUsername;
    }

    /**
     * The username and avatar path are cached before logout, because getMyInfo no longer returns
     * the user afterward. The cached values are reused later, for example by the re-login prompt.
     */
    public   void logoutJMessage(){
        final UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            AvatarUtils.setCachedUsername(myInfo.getUserName());
            if (myInfo.getAvatarFile() != null){
                AvatarUtils.setCachedAvatarPath(myInfo.getAvatarFile().getAbsolutePath());
            }
            JMessageClient.logout();
        } else {
               LogUtils.logInfo("tag","tag:极光JM账号未登录");
        }
        LogUtils.logInfo("tag","tag:极光JM账号退出完成（无论是否有账号登录）");
    }

    /**
     * An empty alias sends nothing and leaves the shared sequence unchanged. Otherwise the
     * sequence is incremented before handleAction, so each request gets a new number.
     */
    public void setJPushAlias(String alias){

        if(!TextUtils.isEmpty(alias)){
            PushMessage pushMessage = new PushMessage();
            pushMessage.action = JPushManager.ACTION_SET;
            JPushManager.sequence++;
            pushMessage.alias = alias;
            pushMessage.isAliasAction = true;
            JPushManager.getInstance().handleAction(getApplicationContext(), JPushManager.sequence, pushMessage);
        }

    }

    /**
     * Unlike setJPushAlias, the sequence is incremented even when the alias is empty and nothing
     * is sent.
     */
    public void deleteJPushAlias(String alias) {
        PushMessage pushMessage = new PushMessage();
        pushMessage.action =JPushManager.ACTION_DELETE;
        //推送记数
        JPushManager.sequence++;
        pushMessage.alias =alias ;
        pushMessage.isAliasAction =true;

        if(!TextUtils.isEmpty(alias)){
            JPushManager.getInstance().handleAction(getApplicationContext(), JPushManager.sequence, pushMessage);

        }


    }

    /**
     * Like String.trim, but also removes Unicode space characters (Character.isSpaceChar) such as
     * the no-break space. Returns the same instance when nothing is removed, and "" when the text
     * is all whitespace.
     */
    public static String trimWhitespace(String str) {

        int len = str.length();
        int st = 0;
        char[] val = str.toCharArray();

        while ((st < len) && (val[st] <= ' ' ||Character.isSpaceChar(val[st]))) {
            st++;
        }
        while ((st < len) && (val[len - 1] <= ' ' ||Character.isSpaceChar(val[len - 1]))) {
            len--;
        }
        return ((st > 0) || (len < str.length())) ? str.substring(st, len) : str;

    }

    public void showSoftInput(final View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) BaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Focus is requested first, because the input method shows the keyboard for the
            // focused view.
            v.requestFocus();
            inputMethodManager.showSoftInput(v, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which resolves the annotated views from
        // it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        registerNetworkListener();

        JMessageClient.registerEventReceiver(this);

        //获取屏幕尺寸
        DisplayMetrics metrics = new DisplayMetrics();
        BaseActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        densityDpi = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Scale relative to a 720×1280 design, using the smaller ratio so content fits both ways.
        // For example, 1080×2340 gives min(1.5, 1.83) = 1.5.
        screenScale = Math.min(screenWidth / 720f, screenHeight / 1280f);
        // A fixed 50 dp converted to pixels, e.g. 150 at density 3; this is not the measured
        // status bar height.
        statusPadding = (int)(50 * density);

        registerMessageReceiver();

    }

    @Override
    protected void onDestroy() {
        // Each registration made in onCreate is undone here before super.onDestroy.
        ButterKnife.unbind(this);

        if(networkListener!=null){
            NetworkStateReceiver.removeListener(networkListener);
            NetworkStateReceiver.unregister(BaseActivity.this);
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);

        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * 通过登录状态变更事件来监听账号在其他设备上的修改行为
     * 每当在“手机 A”上修改账号密码或退出登录后,“手机 B”上就会立即收到通知并执行相应的操作
     */

    public void onEventMainThread(LoginStateChangeEvent event) {
        LogUtils.logInfo("tag",    "BaseActivity======onEventMainThread=======");

        final LoginStateChangeEvent.Reason reason = event.getReason();
        final UserInfo myInfo = event.getMyInfo();
        if (myInfo != null) {
            File avatarFile = myInfo.getAvatarFile();
            String avatarPath = null;
            if (avatarFile != null && avatarFile.exists()){
                avatarPath = avatarFile.getAbsolutePath();
            }else {
                avatarPath = AvatarPathUtils.getAvatarPath(myInfo.getUserName());
            }
            AvatarUtils.setCachedUsername(myInfo.getUserName());
            AvatarUtils.setCachedAvatarPath(avatarPath);
            JMessageClient.logout();
        }

        switch (reason) {

            case user_logout:
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.jmui_commit_btn:
                                JMessageClient.login(AvatarUtils.getCachedUsername(), AvatarUtils.getCachedPassword(), new BasicCallback() {
                                    @Override
                                    public void gotResult(int responseCode, String loginDesc) {
                                        if (responseCode == 0){
                                            Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                                            AppUtils.startActivityWithAnim(BaseActivity.this, intent);

                                        }
                                    }
                                });
                                break;
                            case R.id.jmui_cancel_btn:

                                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                                AppUtils.startActivityWithAnim(BaseActivity.this, intent);

                                break;


                        }





                    }
                };


                    // Clears is_login and prompts re-login unless the welcome screen is on top.
                    LogUtils.logInfo("tag",    "BaseActivity======onEventMainThread======user_logout===");
                    AppPrefs.setShowBoolean("is_login", false);
                    if(!AppUtils.isTopActivity("com.example.lhp.activity.ActivityWelcome")){

                        showLoginDialog("提示消息", getResources().getString(R.string.again_login));

                    }



                break;
            // A password change sends the user straight to LoginActivity and closes this screen.
            case user_password_change:
                AppUtils.startActivityWithAnim(BaseActivity.this, new Intent(BaseActivity.this, LoginActivity.class));
                finish();
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any single denial shows the permission dialog; a fully granted or empty result does
        // nothing.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!allPermissionsGranted(grantResults)) {
                showPermissionDialog();
                permissionGranted = false;

            }
        }
    }


    /**
     * 在用户没有授权相应的权限情况下，提醒用户打开权限或者跳转到应用的配置
     */
    private void showPermissionDialog() {
        // Not cancelable, so the user must choose: cancel closes this activity, and settings opens
        // the app's details page while this screen stays open.
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        builder.setTitle(R.string.ok_notifyTitle);
        builder.setMessage(R.string.ok_notifyMsg);
        builder.setNegativeButton(R.string.ok_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseActivity.this.finish();
            }
        });
        builder.setPositiveButton(R.string.ok_setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, touches that reach the activity hide the keyboard and return
        // that call's result, so super.onTouchEvent is skipped.
        if (this.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }
}
