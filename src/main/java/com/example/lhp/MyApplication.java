/*
 * Android application object that, on creation, stores itself in a static instance and sets up
 * swipe-back, the JPush, JMessage and JShare clients, map, location, image, avatar and picker
 * services, crash reporting, a call throttle and a Gson instance. On termination it disposes the
 * database layer and resets a group of stored boolean flags to false. Much of the app's
 * cross-screen state lives in public static fields here: request codes, string keys, selection
 * maps, message and member lists and the current chat target. getInstance and getGson return null
 * until onCreate has run.
 */
package com.example.lhp;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.activeandroid.ActiveAndroid;
import com.baidu.mapapi.SDKInitializer;
import com.example.lhp.JMessage.location.service.LocationService;
import com.example.lhp.JMessage.model.User;
import com.example.lhp.JMessage.pickerimage.storage.PickerStorage;
import com.example.lhp.JMessage.receiver.ChatEventReceiver;
import com.example.lhp.JMessage.utils.imagepicker.ImagePicker;
import com.example.lhp.JMessage.utils.imagepicker.ImagePickerLoader;
import com.example.lhp.JMessage.utils.imagepicker.view.CropImageView;
import com.example.lhp.JMessage.utils.AvatarUtils;
import com.example.lhp.mzbanner.MZBannerView;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.throttle.CallThrottle;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

    /**
     * Each REQUEST_CODE_n constant carries its own value n in its name, so changing a value
     * without renaming it would make the name misleading.
     */
    public static final int REQUEST_CODE_2 = 2;

    public static final int MIN_YEAR = 1900;

    public static final int MAX_YEAR = 2050;

    public static final int REQUEST_CODE_23 = 23;

    public static final int REQUEST_CODE_10 = 10;

    public static final int REQUEST_CODE_11 = 11;

    public static final int REQUEST_CODE_8 = 8;

    public static final int REQUEST_CODE_12 = 12;

    public static final int REQUEST_CODE_13 = 13;

    public static final int REQUEST_CODE_25 = 25;

    public static final int REQUEST_CODE_27 = 27;

    public static final int REQUEST_CODE_24 = 24;

    public static final int REQUEST_CODE_16 = 16;

    public static final int REQUEST_CODE_15 = 15;

    public static final int REQUEST_CODE_3004 = 3004;

    /**
     * String keys shared by any code that writes and reads the same entries; changing the text
     * changes the key on both sides at once.
     */
    public static final String DELETE_MODE = "deleteMode";

    public static final int REQUEST_CODE_20 = 20;

    /**
     * TYPE_1 to TYPE_7 are the values 1 to 7 and overlap numerically with some request codes, such
     * as TYPE_2 and REQUEST_CODE_2, so the two sets must not be compared with each other.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int REQUEST_CODE_26 = 26;
    public static final int REQUEST_CODE_22 = 22;
    public static final int REQUEST_CODE_4 = 4;
    public static final int REQUEST_CODE_6 = 6;
    public static final int REQUEST_CODE_18 = 18;
    public static final int REQUEST_CODE_14 = 14;
    public static final int REQUEST_CODE_17 = 17;
    public static final int REQUEST_CODE_21 = 21;
    public static final int REQUEST_CODE_29 = 29;
    public static final String NOTE_NAME = "notename";
    public static final int REQUEST_CODE_30 = 30;
    public static final int REQUEST_CODE_31 = 31;
    public static final int REQUEST_CODE_32 = 32;
    public static final int REQUEST_CODE_33 = 33;

    public static final String DRAFT = "draft";

    public static final String GROUP_ID = "groupId";

    public static final String POSITION = "position";

    public static final String MSG_IDS = "msgIDs";

    public static final String NAME = "name";

    public static final String AT_ALL = "atall";

    public static final String SEARCH_AT_MEMBER_NAME = "search_at_member_name";

    public static final String SEARCH_AT_MEMBER_USERNAME = "search_at_member_username";

    public static final String SEARCH_AT_APPKEY = "search_at_appkey";

    public static final String CONV_TITLE = "conv_title";
    public static final String MEMBERS_COUNT = "membersCount";
    public static final String TARGET_ID = "targetId";
    public static final String AT_USER = "atuser";
    public static final String TARGET_APP_KEY = "targetAppKey";
    /**
     * Read only when initImagePicker runs during onCreate; changing it later does not reach the
     * ImagePicker unless setPickerMode is called again.
     */
    public static int pickerMode;
    /**
     * Static map from a Long id to a checked flag; it outlives any single screen and keeps its
     * entries until some code clears it.
     */
    public static Map<Long, Boolean> selectedMembers = new HashMap<Long, Boolean>();

    public static Map<Long, Boolean> memberChecked = new HashMap<Long, Boolean>();
    public static final String GROUP_NAME = "groupName";
    public static List<Message> messageList = new ArrayList<Message>();
    /**
     * Passed to CrashReport.initCrashReport at the end of onCreate.
     */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    /**
     * Assigned at the start of onCreate, so it is null for any code that runs before that.
     */
    public static MyApplication instance;
    public static long sequence = 1;
    /**
     * Created in initSdks, so it stays null until onCreate has reached that call.
     */
    public static LocationService locationService;

    public static String currentTargetId;

    public static String currentTargetAppKey;
    // picture file root path
    public static String picturePath = "sdcard/JChatDemo/pictures/";
    // receive file root path
    public static String recvFilePath = "sdcard/JChatDemo/recvFiles/";
    // send file root path
    public static String sendFilePath = "sdcard/JChatDemo/sendFiles/";

    /**
     * These static lists are plain unsynchronized ArrayLists shared by the whole process; readers
     * and writers on different threads need their own coordination.
     */
    public static List<GroupInfo> groupInfos = new ArrayList<GroupInfo>();

    public static List<UserInfo> memberList = new ArrayList<UserInfo>();

    public static List<UserInfo> memberListTwo = new ArrayList<UserInfo>();

    public static List<UserInfo> memberListThree = new ArrayList<UserInfo>();

    public static List<Message> messageList2 = new ArrayList<Message>();

    public static List<UserInfo> memberListFour = new ArrayList<UserInfo>();

    public static List<UserInfo> memberListFive = new ArrayList<UserInfo>();

    public static List<String> stringList = new ArrayList<String>();

    private Gson gson;

    /**
     * Preference name passed to AvatarUtils.init.
     */
    private static final String CONFIG_NAME = "JChat_configs";

    private boolean isInitialized = false;
    /**
     * Created lazily by getLocalCache and replaced by a fresh instance near the end of onCreate,
     * so a throttle obtained before then is dropped along with its state.
     */
    private CallThrottle localCache = null;
    /**
     * Passed to BGASwipeBackHelper.init in onCreate, listing MZBannerView as the only entry.
     */
    private List<Class<? extends View>> bannerViewClasses = null;

    static {
        // Runs once when the class loads; every SmartRefreshLayout that uses the default header
        // gets a ClassicsHeader, with the layout's primary colors set to white and color_09c5ad.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.color_09c5ad);
                ClassicsHeader header = new ClassicsHeader(context);
                return header;
            }
        });

    }


    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Copies an asset to a file and returns that file; endCount 0 targets the jiguang folder on
     * external storage, any other value the app's internal files directory. An existing target is
     * returned untouched. For example, if the external copy of "a.png" throws IOException, the
     * method calls itself with endCount 1 and returns filesDir/a.png instead.
     */
    private File copyAssetToStorage(String name, String fileName, int endCount) {
        File targetFile = null;
        try {
            if (endCount == 0) {
                // fileName may contain subfolders; getParentFile plus mkdirs creates every missing
                // folder above the target.
                File outDir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/jiguang/" + fileName);
                File parentDir = outDir.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                targetFile = outDir;
            } else {
                targetFile = new File(getFilesDir(), fileName);
            }
            if (!targetFile.exists()) {
                targetFile.createNewFile();
                InputStream is = getAssets().open(name);
                FileOutputStream os = new FileOutputStream(targetFile);
                byte[] buffer = new byte[4 * 1024];
                int read;
                // Copies in 4 KB chunks until read returns -1 at the end of the asset.
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
                is.close();
                os.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only the external attempt falls back, so the recursion goes at most one level deep;
            // a failure on the internal attempt still returns its File object.
            if (endCount == 0) {
                // fall back to the app's internal files directory
                targetFile = copyAssetToStorage(name, fileName, 1);
            }
        }
        return targetFile;
    }


    /**
     * 根据pid获取当前进程的名字，一般就是当前app的包名
     *
     * @param pid
     * @return 返回进程的名字
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        PackageManager p = getPackageManager();
        // Scans the running processes and returns the first name whose pid matches; null means no
        // running process had that pid.
        for (RunningAppProcessInfo procInfo : runningApps) {
            try {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return null;
    }

    /**
     * Reads the logged-in user's name and app key from the JMessage client and returns the
     * matching row of the local users table, or whatever the query yields when no such row was
     * saved.
     */
    public static User getCurrentUser() {
        String username = JMessageClient.getMyInfo().getUserName();
        String appKey = JMessageClient.getMyInfo().getAppKey();
        return User.findByUsernameAndAppKey(username, appKey);
    }

    private void initImagePicker() {
        // Configures the shared ImagePicker singleton, so these settings apply to every later use
        // of the picker.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);        //显示拍照按钮
        imagePicker.setCrop(true); //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setPickerMode(pickerMode);
        imagePicker.setCropStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                 //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                    //保存文件的宽度。单位像素
        // Matches the output width of 1000, so saved crops come out 1000 by 1000 pixels.
        imagePicker.setOutPutY(1000);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes from secondary dex files can be loaded by everything
        // that onCreate sets up.
        MultiDex.install(this);
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Not synchronized; two threads calling at once before onCreate could each create a separate
     * throttle.
     */
    public CallThrottle getLocalCache() {
        if(localCache==null)
            localCache= new CallThrottle();
        return localCache;
    }

    public CallThrottle getClickFilter() {
        // Returns the same object as getLocalCache, so click filtering and the local cache share
        // one throttle state.
        return getLocalCache();
    }

    public void initSdks() {
        // Uses the static instance, so this method must run after onCreate has assigned it.
        PickerStorage.init(instance,null);
        Fresco.initialize(getApplicationContext());
        SDKInitializer.initialize(getApplicationContext());
        locationService = new LocationService(getApplicationContext());
        AvatarUtils.init(getApplicationContext(), CONFIG_NAME);
        JMessageClient.setNotificationFlag(7);
        new ChatEventReceiver(getApplicationContext());
        // Reads pickerMode at this moment; see the pickerMode field.
        initImagePicker();
    }




    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so initSdks and other code reached from here can use
        // getInstance.
        instance = this;
        bannerViewClasses = new ArrayList<>();
        bannerViewClasses.add(MZBannerView.class);
        BGASwipeBackHelper.init(this,bannerViewClasses);
        Log.d("BaseApplication","BaseApplication已初始化");

        JPushInterface.setDebugMode(true);
        JMessageClient.setDebugMode(true);
        JShareInterface.setDebugMode(true);
        // JShare is initialized with a WeChat app id and secret.
        JShareInterface.init(this, new PlatformConfig().setWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET"));
        JPushInterface.init(this);
        JMessageClient.init(this);
        // Runs after JMessageClient.init, so the JMessage calls inside initSdks act on an
        // initialized client.
        initSdks();
        CrashReport.initCrashReport(getApplicationContext(), BUGLY_APP_ID, false);
        // Replaces any throttle created earlier through getLocalCache with a fresh one.
        localCache = new CallThrottle();
        gson = new Gson();

    }








    @Override
    public void onTerminate() {
        super.onTerminate();
        // After dispose, the ActiveAndroid models such as User and Conversation2 can no longer
        // query the database in this process.
        ActiveAndroid.dispose();
        AppPrefs.clearRefush();
        // These preference keys must match the exact strings used wherever the flags are read, or
        // the reset has no effect.
        AppPrefs.setShowBoolean("geted_message", false);
        AppPrefs.setShowBoolean("home_fragment_no_submit_key", false);


        AppPrefs.setShowBoolean("is_refresh_make", false);
        AppPrefs.setShowBoolean("referesh_my_data", false);
        AppPrefs.setShowBoolean("new_pre_is_refresh_my", false);

        AppPrefs.clearRefush();
        AppPrefs.setShowBoolean("refresh_fragment_one", false);
        AppPrefs.setShowBoolean("refresh_fragment_two", false);
        AppPrefs.setShowBoolean("refresh_fragment_four", false);

    }
}
