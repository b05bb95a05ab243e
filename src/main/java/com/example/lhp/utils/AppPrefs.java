/*
 * Wraps Android SharedPreferences reads and writes behind named getters and setters spread over
 * five preference files: "save.himi", "jpush_client_number", "fragment_show", "fragment_refush"
 * and "fragment_cache". Instance methods open files through the Context given to the constructor,
 * while static methods open them through MyApplication.getInstance(). Files are looked up by name,
 * so both paths read and write the same stored values. Every write ends with a synchronous
 * commit(), so the value is on disk when the setter returns. Reminder lists and the project cache
 * are kept as strings and rebuilt with the application's Gson instance on read.
 */
package com.example.lhp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.lhp.MyApplication;
import com.example.lhp.bean.BeautyNewEightBean;
import com.example.lhp.bean.FragmentBeautyBannerBean;
import com.example.lhp.bean.ReminderBean;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AppPrefs {

    /**
     * Used only by the instance methods. The static methods reach the same files through the
     * application object, so a flag set here is visible to getShowBoolean and the reverse.
     */
    private Context context;

    public AppPrefs(Context context) {
        this.context = context;
    }

    /**
     * 我的订单状态是否改变
     */
    public static final String MY_ORDER_STATUS_CHANGED = "my_order_status_changed";
    public static final String MY_ORDER_STATUS_CHANGED_TAB = "my_order_status_changed_tab";
    public static final String MY_ORDER_STATUS_CHANGED_PRE = "my_order_status_changed_pre";
    public static final String MY_ORDER_STATUS_CHANGED_CONFIRM = "my_order_status_changed_confirme";
    public static final String MY_ORDER_STATUS_CHANGED_SUBMIT = "my_order_status_changed_sumit";
    public static final String MY_ORDER_STATUS_CHANGED_CANCEL = "my_order_status_changed_cancel";

    public static final String NEED_CHANGE_MAIN_TAB = "need_change_main_tab";
    /**
     * 保存主界面需要刷新的tab位置
     */
    public static final String NEED_CHANGE_MAIN_TAB_POSITION = "need_change_main_tab_position";
    public static final String DEFAULT_CODE = "111";
    public static final String IS_LOGIN = "is_login";
    public static final String IS_FIRST_LOGIN = "is_first_login";

    public static final String GETED_MESSAGE = "geted_message";
    public static final String IS_MY_PRE = "is_my_pre";

    public static final String IS_REFRESH_MAKE = "is_refresh_make";

    /**
     * 刷新我的数据
     */
    public static final String REFRESH_MY_DATA = "referesh_my_data";
    public static final String IS_LOAD_XIAOMEI = "is_load_xiaomei";

    /**
     * 用来保存更新apk安装包的参数
     */
    public static final String UPDATE_APK_DATA = "update_apk_data";

    /**
     * 新预约进入时，刷新我的页面
     */
    public static final String NEW_PRE_IS_REFRESH_MY = "new_pre_is_refresh_my";
    public static final String FIRST_LOGIN_CARD = "first_login_card";
    public static final String FIRST_LOGIN_BEAUTY = "first_login_beauty";
    public static final String FIRST_LOGIN_BEAUTY_MSG = "first_login_beauty_msg";
    /**
     * 控制app首次进入我的界面
     */
    public static final String FIRST_LOGIN_MY = "first_login_my";
    /**
     * 刷新fragmentOne
     */
    public static final String REFRESH_FRAGMENT_ONE = "refresh_fragment_one";
    /**
     * 刷新fragmentTwo
     */
    public static final String REFRESH_FRAGMENT_TWO = "refresh_fragment_two";

    /**
     * 刷新fragmentFour
     */
    public static final String REFRESH_FRAGMENT_FOUR = "refresh_fragment_four";


    public void setFirstLogin() {
        SharedPreferences preferences = context.getSharedPreferences("save.himi", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Only true is ever written to this key in this class, so once set, isFirstLogin keeps
        // returning true.
        editor.putBoolean("isFirstLogin", true);
        // commit() writes synchronously and returns a success flag, which is ignored here and in
        // every other setter of this class.
        editor.commit();
    }

    public void setJpushClientNumber(int client_number) {
        // The file and the key share one name; the stored value is read back by
        // getJpushClientNumber.
        SharedPreferences preferences = context.getSharedPreferences("jpush_client_number", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("jpush_client_number", client_number);
        editor.commit();
    }

    /**
     * 设置fragmentShow的flag值
     *
     * @param flag
     */
    public void setShowFlag(String flag) {
        SharedPreferences preferences = context.getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Writes true rather than removing the key; clearShowFlag writes false. getShowBoolean
        // therefore returns false both for a cleared key and for one never set.
        editor.putBoolean(flag, true);
        editor.commit();
    }

    /**
     * 清除fragmentShow的flag值
     *
     * @param flag
     */
    public void clearShowFlag(String flag) {
        SharedPreferences preferences = context.getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(flag, false);
        editor.commit();
    }

    public boolean isFirstLogin() {
        SharedPreferences preferences = context.getSharedPreferences("save.himi", Context.MODE_PRIVATE);
        // False until setFirstLogin has run at least once.
        return preferences.getBoolean("isFirstLogin", false);
    }

    public int getJpushClientNumber() {
        SharedPreferences preferences = context.getSharedPreferences("jpush_client_number", Context.MODE_PRIVATE);
        // 0 when no number was ever stored.
        return preferences.getInt("jpush_client_number", 0);
    }

    public static void setShowInt(String flag, int showCount) {
        // The static setters need no Context and write into the same "fragment_show" file as
        // setShowFlag. One key should keep one value type, because reading it back with a getter
        // of another type throws ClassCastException.
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(flag, showCount);
        editor.commit();
    }

    public static void setShowLong(String flag, long showCount) {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(flag, showCount);
        editor.commit();
    }

    public static void setShowString(String flag, String showCount) {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // For SharedPreferences, putString with a null value acts like removing the key, so
        // getShowString then returns "".
        editor.putString(flag, showCount);
        editor.commit();
    }

    public static void setShowBoolean(String fragmentOrder, boolean b) {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(fragmentOrder, b);
        editor.commit();
    }

    public static void saveReminders( ArrayList<ReminderBean> reminders){
        // Reminders share the "fragment_refush" file with the refresh flag that requestRefush and
        // clearRefush toggle.
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_refush", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if(reminders!=null){
            // Stored as the list's toString() text under "all_reminder"; getReminders reads this
            // same key and hands it to Gson.
            editor.putString("all_reminder",reminders.toString());
        }else{
            // A null list is stored as "", which getReminders treats as nothing saved and answers
            // with an empty list.
            editor.putString("all_reminder","");
        }

        editor.commit();

    }
    public static void saveProjectCache( ArrayList<BeautyNewEightBean.ProjectPathsBean> projectPaths){
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_cache", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if(projectPaths!=null){
            // Written under "cache_project", the key getCachedProjectBanner reads.
            editor.putString("cache_project",projectPaths.toString());
        }else{
            // "" here makes getCachedProjectBanner return a freshly constructed bean.
            editor.putString("cache_project","");
        }

        editor.commit();

    }
    public static boolean getShowBoolean( String key) {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        // False for a missing key and for one set to false.
        return preferences.getBoolean(key, false);

    }

    public static int getShowInt( String key) {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

    public static void clearRefush() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_refush", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Writes false instead of removing the key; isRefush reads both cases as false.
        editor.putBoolean( "fragment_refush", false);
        editor.commit();

    }
    public static String getShowString( String key) {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        // "" when the key is missing.
        return preferences.getString(key,"");
    }

    public static void requestRefush() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_refush", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Sets the flag that isRefush reports until clearRefush resets it.
        editor.putBoolean( "fragment_refush", true);
        editor.commit();

    }


    public static long getShowLong( String key) {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        // 0 when the key is missing.
        return preferences.getLong(key, 0);
    }

    public static boolean isRefush() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_refush", Context.MODE_PRIVATE);
        // False until requestRefush has run.
        return preferences.getBoolean( "fragment_refush",false);

    }

    public static void setCacheViewPager(String viewPagerCache) {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_cache", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // saveBannerData writes through this same key.
        editor.putString("cache_viewpager",  viewPagerCache);
        // Logs the whole cached value at info level each time it is saved.
        LogUtils.logInfo("tag","setCacheViewPager===="+viewPagerCache);
        editor.commit();
    }
    public static void clearShow() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in "fragment_show": the "fragment_show" and "fragment_pre" flags,
        // setShowFlag flags and all setShow* values.
        editor.clear();
        editor.commit();
    }

    /**
     * 清除fragmentShow的flag值
     */
    public void clearFragmentShow() {
        SharedPreferences preferences = context.getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // This key has the same name as its file. clearShow also resets it, because it wipes the
        // whole file.
        editor.putBoolean("fragment_show", false);
        editor.commit();
    }

    /**
     * 设置FragmentShow的flag值
     */
    public void setFragmentShow() {
        SharedPreferences preferences = context.getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("fragment_show", true);
        editor.commit();
    }

    /**
     * 判断FragmentShow的flag值
     *
     * @return
     */
    public boolean isFragmentShow() {
        SharedPreferences preferences = context.getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        // False when the key was never written.
        if (preferences.getBoolean("fragment_show", false)) {
            return true;
        }
        return false;
    }


    /**
     * 设置fragment_pre的flag值
     */
    public void setFragmentPre() {
        // "fragment_pre" lives in the "fragment_show" file rather than a file of its own, so
        // clearShow resets it too.
        SharedPreferences preferences = context.getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("fragment_pre", true);
        editor.commit();
    }

    /**
     * 判断fragment_pre的flag值
     *
     * @return
     */
    public boolean isFragmentPre() {
        SharedPreferences preferences = context.getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        return preferences.getBoolean("fragment_pre", false) ? true : false;
    }

    /**
     * 清除fragment_pre的flag值
     */
    public void clearFragmentPre() {
        SharedPreferences preferences = context.getSharedPreferences("fragment_show", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("fragment_pre", false);
        editor.commit();
    }

    public static ArrayList<ReminderBean> getReminders(){
        // A new list is returned on every call, so the caller gets a list it can change even when
        // nothing was saved.
        ArrayList<ReminderBean> reminderBeen=new ArrayList<ReminderBean>();
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_refush", Context.MODE_PRIVATE);
        String all_reminder = preferences.getString("all_reminder", "");
        // An empty string, as stored by saveReminders(null) or when nothing was ever saved, skips
        // parsing.
        if(!TextUtils.isEmpty(all_reminder)){
            // The anonymous TypeToken subclass keeps the element type, so Gson builds ReminderBean
            // objects rather than generic maps. No exception is caught here, so a parse failure
            // reaches the caller.
            ArrayList<ReminderBean> o = MyApplication.getInstance().getGson().fromJson(all_reminder, new TypeToken<ArrayList<ReminderBean>>() {}.getType());
            // Items are copied into the result, and then the parsed list is cleared.
            reminderBeen.addAll(o);
            o.clear();
        }
        return  reminderBeen;
    }

    /**
     * saveBannerData and getBannerData use the same "cache_viewpager" key as setCacheViewPager and
     * getCacheViewPager.
     */
    public static void saveBannerData(String bannerData) { setCacheViewPager(bannerData); }
    public static String getBannerData() { return getCacheViewPager(); }
    public static void saveProjectPaths(ArrayList<BeautyNewEightBean.ProjectPathsBean> projectPaths) { saveProjectCache(projectPaths); }
    /**
     * getBoolean and putBoolean act on the "fragment_show" file, sharing keys with every other
     * setShow* value.
     */
    public static boolean getBoolean(String key) { return getShowBoolean(key); }
    public static void putBoolean(String key, boolean b) { setShowBoolean(key, b); }

    public static String  getCacheViewPager(){
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_cache", Context.MODE_PRIVATE);
        // "" when no cache was stored.
        String cache = preferences.getString("cache_viewpager", "");
        LogUtils.logInfo("tag","getCacheViewPager===="+cache);
        return  cache;
    }

    /**
     * Returns a freshly constructed bean when nothing is cached, or when the stored text is not
     * an object Gson can parse. Otherwise it returns whatever Gson produced from the stored text.
     */
    public static FragmentBeautyBannerBean getCachedProjectBanner() {
        FragmentBeautyBannerBean projectPathsBeans=new FragmentBeautyBannerBean();
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("fragment_cache", Context.MODE_PRIVATE);
        // The key is the one saveProjectCache and saveProjectPaths write.
        String project = preferences.getString("cache_project", "");
        if(!TextUtils.isEmpty(project)){
            try {
                projectPathsBeans = MyApplication.getInstance().getGson().fromJson(project, FragmentBeautyBannerBean.class);
            } catch (JsonSyntaxException e) {
                // On a syntax error, only the message is logged and the default bean from the
                // first line is returned.
                LogUtils.logInfo("tag","getCachedProjectBanner====" + e.getMessage());
            }
        }
        return projectPathsBeans;
    }
}
