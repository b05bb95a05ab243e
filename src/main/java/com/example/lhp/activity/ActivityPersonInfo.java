/*
 * Shows and edits the logged-in customer's profile. onCreate builds the pickers and requests the
 * user detail; each HTTP request first records its URL, or the label imageUpdate, in currentUrl,
 * and onResponse branches on that value, so a reply is read according to the request sent last. A
 * successful field edit re-requests the user detail, whose reply refills the screen through
 * fillUserInfo. Changing the avatar is a chain: photo result, base64 upload, md5 update, then the
 * JMessageClient avatar update, with pendingImagePath carrying the file across the steps.
 * requestParams is one shared map that the helpers clear and refill before sending.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.example.lhp.JMessage.utils.AvatarUtils;
import com.example.lhp.MainActivity;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.TagAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.AppointmentCancelBean;
import com.example.lhp.bean.BaseBean;
import com.example.lhp.bean.ClientInfoBean;
import com.example.lhp.bean.UpdateImageMd5Bean;
import com.example.lhp.listener.OnStringPairListener;
import com.example.lhp.user.ClientInfo;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.DateUtils;
import com.example.lhp.utils.DialogUtils;
import com.example.lhp.utils.JMessageLoginHelper;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.choseaddress.AddressPickerPopup;
import com.example.lhp.utils.image.CircleTransformation;
import com.example.lhp.view.BirthDialog;
import com.example.lhp.view.DatePickerDialog;
import com.example.lhp.view.FlowTagLayout;
import com.example.lhp.view.HeightPicker;
import com.example.lhp.view.OverScrollView.OverScrollView;
import com.example.lhp.view.RoundImageView;
import com.example.lhp.view.WeightPicker;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 个人信息（我的里面）
 */
public class ActivityPersonInfo extends BaseSwipeBackActivity implements HttpCallback, OnStringPairListener {
    /**
     * Request code for the beauty preference screen; onActivityResult reloads the profile only
     * when it comes back with RESULT_BEAUTY_DEMAND_OK.
     */
    public static final int REQUEST_BEAUTY_DEMAND = 111;
    public static final int RESULT_BEAUTY_DEMAND_OK = 222;

    @Bind(R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;//返回按钮
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;//标题
    @Bind(R.id.tv_actionbar_info_confirm)
    TextView tv_actionbar_info_confirm;//完成按钮
    @Bind(R.id.iv_person_info_headview)
    RoundImageView iv_person_info_headview;//用户头像
    @Bind(R.id.tv_person_info_birthday)
    TextView tv_person_info_birthday;//用户生日
    /**
     * Filled in fillUserInfo, where its final text comes from the habit value of the user detail.
     */
    @Bind(R.id.tv_person_info_demand_content)
    TextView tv_person_info_demand_content;
    @Bind(R.id.tv_person_info_height)
    TextView tv_person_info_height;//用户身高
    @Bind(R.id.tv_person_info_weight)
    TextView tv_person_info_weight;//用户体重
    @Bind(R.id.tv_person_info_marital_status)
    TextView tv_person_info_marital_status;//用户婚姻状况
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;//个人信息页面actionbar
    @Bind(R.id.ll_activity_person_info)
    LinearLayout ll_activity_person_info;
    @Bind(R.id.tv_person_info_sex)
    TextView tv_person_info_sex;//用户的性别
    @Bind(R.id.tv_person_info_name)
    TextView tv_person_info_name;//姓名
    @Bind(R.id.rl_person_info_name)
    RelativeLayout rl_person_info_name;//修改姓名的按钮
    @Bind(R.id.tv_person_info_nice_name)
    TextView tv_person_info_nice_name;//昵称
    @Bind(R.id.tv_perspn_info_duty)
    TextView tv_perspn_info_duty;//职务
    @Bind(R.id.rl_activity_person_info_responsibility_beauty)
    RelativeLayout rl_activity_person_info_responsibility_beauty;//专属美容的布局
    @Bind(R.id.tv_person_info_responsibility_beauty)
    TextView tv_person_info_responsibility_beauty;//专属美容
    @Bind(R.id.tv_person_info_phone_number)
    TextView tv_person_info_phone_number;//手机号码
    @Bind(R.id.tv_person_info_often_compound_client)
    TextView tv_person_info_often_compound_client;//常住地
    @Bind(R.id.OverScrollView_person_info)
    OverScrollView OverScrollView_person_info;//滑动布局
    @Bind(R.id.ll_have_no_date)
    LinearLayout ll_have_no_date;//请求失败时显示的布局
    @Bind(R.id.iv_have_no_date)
    ImageView iv_have_no_date;//暂无数据图
    @Bind(R.id.tv_have_no_date)
    TextView tv_have_no_date;//暂无数据提示
    @Bind(R.id.tv_restart_load)
    TextView tv_restart_load;//重新加载
    @Bind(R.id.rl_first_login_preferential)
    RelativeLayout rl_first_login_preferential;//首次登录后，新用户礼包
    @Bind(R.id.ac_personinfo_demand)
    FlowTagLayout ac_personinfo_demand;//美容需求

    /**
     * Tag adapter for beauty preferences; fillUserInfo replaces its items on each user-detail
     * load.
     */
    private TagAdapter demandAdapter;
    /**
     * Opened by the birthday row, seeded with the birthdayValue and birthdayType kept from the
     * last load.
     */
    private BirthDialog birthdayDialog;//生日选择
    /**
     * Built in initBirthdayPicker; choosing a date sends the account update with type birthday.
     */
    private DatePickerDialog birthdayPicker;
    /**
     * Built in initMarriageDatePicker; its selection sends weddingday to the account update
     * endpoint.
     */
    private DatePickerDialog marriagePicker;
    private HeightPicker heightPicker;
    private WeightPicker weightPicker;
    /**
     * Last parsed user-detail reply, assigned only in onResponse; the exclusive-beauty click reads
     * its staffId.
     */
    private ClientInfoBean clientInfo;
    /**
     * Reused to parse both the md5 reply and the account update reply, which share the result,
     * resultCode and resultMsg fields.
     */
    private AppointmentCancelBean cancelBean;
    /**
     * Reply to the base64 upload; its md5 is passed on to the md5 update request.
     */
    private UpdateImageMd5Bean imageMd5Bean;
    /**
     * Used here to turn addressDefaultId back into a place name in fillUserInfo; the residence row
     * builds its own picker on each click.
     */
    private AddressPickerPopup addressHelper;
    private AppPrefs userPrefs;
    /**
     * Shared map that requestWithStoreParams, updateSingleField and uploadHeadImageMd5 clear and
     * refill before sending.
     */
    private HashMap<String, String> requestParams = null;//网络请求的参数
    /**
     * Key for onResponse: the URL of the request sent last, or the label imageUpdate for the file
     * upload.
     */
    private String currentUrl = null;
    private List<LocalMedia> selectedPhotos = null;
    /**
     * Preference ids string from the last user detail, handed to the preference screen as its
     * prefrence extra.
     */
    private String beautyPreferenceIds = "";
    /**
     * Birthday kind and formatted date from the last load, passed to birthdayDialog; both stay
     * empty strings until a non-zero birthday arrives.
     */
    private String birthdayType = "";
    private String birthdayValue = "";

    /**
     * Every id listed here also gets a listener in the binder, so this method is the single entry
     * for all taps on the screen.
     */
    @OnClick({R.id.iv_actionbar_info_back, R.id.tv_actionbar_info_confirm, R.id.tv_restart_load, R.id.rl_person_info_headview,
            R.id.rl_person_info_nice_name, R.id.rl_person_info_sex, R.id.rl_person_info_birthday, R.id.rl_activity_person_info_responsibility_beauty,
            R.id.rl_person_info_height, R.id.rl_person_info_weight, R.id.rl_person_info_marital_status,
            R.id.rl_person_info_often_compound_client, R.id.rl_person_info_beauty_demand, R.id.rl_person_info_client_remark,
            R.id.rl_first_login_preferential, R.id.rl_person_info_name})
    public void OnClick(View view) {
        // Second guard on top of the binder's debouncing: a click the app-wide cache judges too
        // fast is dropped before the switch.
        if (MyApplication.getInstance().getLocalCache().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_actionbar_info_back://返回按钮点击事件
                onBackPressed();

                break;
            case R.id.tv_actionbar_info_confirm://确定
                // The confirm button is visible only when the screen was not opened with IsFromMy
                // 1; it moves on to the main screen and closes this one.
                AppUtils.startActivityWithAnim(this, new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.rl_person_info_headview://用户头像布局
                // The picked label is compared with options[0] to choose camera over gallery, so
                // the two labels must stay distinct.
                final String[] options = {"拍照", "从手机相册选择"};
                DialogUtils.showRadioDialog(this, null, options, new DialogUtils.ItemClickListener() {
                    @Override
                    public void onItemClick(String result) {
                        // Both branches request one image with a 1:1 crop and circular dim layer
                        // under request code 188, which onActivityResult picks up.
                        if (result.equals(options[0])) {
                            //拍照
                            PictureSelector.create(ActivityPersonInfo.this)
                                    .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .previewImage(true)
                                    .isCamera(true)
                                    .enableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .hideBottomControls(false)
                                    .freeStyleCropEnabled(false)
                                    .circleDimmedLayer(true)
                                    .selectionMode(1)
                                    .showCropGrid(false)
                                    .forResult(188);
                        } else {
                            Log.i("tag", "tag:result:xiangce");
                            //从相册选择
                            PictureSelector.create(ActivityPersonInfo.this)
                                    .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .previewImage(true)
                                    .isCamera(true)
                                    .enableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .hideBottomControls(false)
                                    .freeStyleCropEnabled(false)
                                    .circleDimmedLayer(true)
                                    .selectionMode(1)
                                    .showCropGrid(false)
                                    .forResult(188);
                        }
                    }
                });
                break;
            case R.id.rl_person_info_nice_name:
                Intent changeNickname = new Intent(this, ActivityChangeNiceName.class);
                // The current nickname text and IsNick 1 go to the edit screen; the reply is
                // handled under REQUEST_CODE_CHANGE_NAME.
                changeNickname.putExtra("name", tv_person_info_nice_name.getText().toString());
                changeNickname.putExtra("IsNick", "1");//1=昵称
                AppUtils.startActivityForResultWithAnim(this, changeNickname, ActivityChangeNiceName.REQUEST_CODE_CHANGE_NAME);
                break;
            case R.id.rl_person_info_sex://性别
                final String[] sex = {"男", "女"};
                DialogUtils.showRadioDialog(this, null, sex, new DialogUtils.ItemClickListener() {
                    @Override
                    public void onItemClick(String result) {
                        // 男 sends sex m and any other choice sends w; the label changes only when
                        // the reload after a successful update refills it.
                        if (result.equals(sex[0])) {
                            Log.i("tag", "tag:result:男");
                            updateSingleField("http://api.example:8083/meirong/account/update", requestParams, "sex", "m");
                        } else {
                            Log.i("tag", "tag:result:女");
                            updateSingleField("http://api.example:8083/meirong/account/update", requestParams, "sex", "w");
                        }
                    }
                });
                break;
            case R.id.rl_person_info_birthday://生日
                // Seeded with the values kept from the last fillUserInfo, which are empty strings
                // before a birthday is known.
                birthdayDialog.setBirth(birthdayValue, birthdayType);
                birthdayDialog.show();
                break;
            case R.id.rl_activity_person_info_responsibility_beauty://专属美容
                // A staffId of 0 shows a notice dialog instead of opening the staff home;
                // clientInfo has to be loaded by then.
                if (clientInfo.userVO.staffId == 0) {
                    showLoginDialog(getResources().getString(R.string.ok_notifyTitle), getResources().getString(R.string.have_no_duty_beauty));
                } else {
                    Intent openBeautyHome = new Intent(this, ActivityBeautyStaffHome.class);
                    openBeautyHome.putExtra("serviceStaffId", clientInfo.userVO.staffId + "");
                    AppUtils.startActivityWithAnim(this, openBeautyHome);
                }


                break;
            case R.id.rl_person_info_height://身高
                // The picker starts from the shown text, such as 170cm, or from the not-filled
                // label when unset.
                heightPicker.show(tv_person_info_height.getText().toString());
                break;
            case R.id.rl_person_info_weight://体重
                weightPicker.show(tv_person_info_weight.getText().toString());
                break;
            case R.id.rl_person_info_marital_status://婚姻状态
                final String[] marriage_status = {"未婚", "已婚"};
                DialogUtils.showRadioDialog(this, null, marriage_status, new DialogUtils.ItemClickListener() {
                    @Override
                    public void onItemClick(String result) {
                        // 未婚 sets the label and clears weddingday by sending an empty value; 已婚
                        // sets the label and passes that label text to marriagePicker.setDate
                        // without sending anything.
                        if (result.equals(marriage_status[0])) {
                            Log.i("tag", "tag:result:未婚");
                            tv_person_info_marital_status.setText(getString(R.string.have_no_marriage));
                            updateSingleField("http://api.example:8083/meirong/account/update", requestParams, "weddingday", "");
                        } else {
                            Log.i("tag", "tag:result:已婚");
                            tv_person_info_marital_status.setText(getString(R.string.haved_marriage));
                            marriagePicker.setDate(tv_person_info_marital_status.getText().toString());
                        }
                    }
                });
                break;
            case R.id.rl_person_info_often_compound_client://常住地
                // A new popup is made per click; on selection it sends addressDefaultId and shows
                // province plus city, leaving out the district.
                final AddressPickerPopup picker = new AddressPickerPopup(ActivityPersonInfo.this);
                picker.showAtLocation(tv_person_info_often_compound_client, Gravity.BOTTOM, 0, 0);

                picker.setListener(new AddressPickerPopup.OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(String province, String city, String district, String addressDefaultId) {
                        LogUtils.logInfo("tag", "===========" + province + "====" + city + "=====" + addressDefaultId);
                        updateSingleField("http://api.example:8083/meirong/account/update", requestParams, "addressDefaultId", addressDefaultId);
                        tv_person_info_often_compound_client.setText(province + city);
                    }
                });

                break;
            case R.id.tv_restart_load://重新加载
                // Retry after a failure: repeats the user-detail request with store id and token.
                requestWithStoreParams("http://api.example:8083/meirong/mymsg/getUserDetail", requestParams);
                break;
            case R.id.rl_person_info_beauty_demand://美容需求
                LogUtils.logInfo("tag", "tag:跳转到美容需求");
                Intent changeBeautyPrefrence = new Intent(this, MyBeautyPrefrenceActivity.class);
                // The current preference ids go along so the next screen gets them; coming back
                // with RESULT_BEAUTY_DEMAND_OK reloads the profile.
                changeBeautyPrefrence.putExtra("prefrence", beautyPreferenceIds);
                AppUtils.startActivityForResultWithAnim(this, changeBeautyPrefrence, REQUEST_BEAUTY_DEMAND);
                break;
            case R.id.rl_person_info_client_remark://备注
                LogUtils.logInfo("tag", "tag:跳转到备注编辑");
                AppUtils.startActivityWithAnim(this, new Intent(this, ActivityClientInfoChangeRemark.class));
                break;
            case R.id.rl_first_login_preferential://点击首次登录的新人礼包图片
                LogUtils.logInfo("tag", "tag:点击首次登录的新人礼包图片");
                // Hidden locally; no request is sent.
                rl_first_login_preferential.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Layout resource supplied to the base activity through this override.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void onResponse(final HttpRequest response) {
        String result = response.getMessage();
        LogUtils.logInfo("tag", "tag:result:异步请求成功：" + result);

        OverScrollView_person_info.setVisibility(View.VISIBLE);
        ll_have_no_date.setVisibility(View.GONE);

        switch (currentUrl) {
            case "http://api.example:8083/meirong/account/updateMd5":

                //结果异常时检查登录是否过期
                if (!isResultTrue(result)) {
                    checkLoginExpired(result);
                }
                cancelBean = response.fromJson3(AppointmentCancelBean.class);//上传头像md5的结果
                LogUtils.logInfo("tag", "tag:appointmentCancelBean.result:" + cancelBean.result);
                // Second step of the avatar chain: the md5 was accepted, so the image kept in
                // pendingImagePath goes to JMessageClient.
                if (cancelBean.result) {//如果上传无异样，则上传头像
                    uploadAvatar(pendingImagePath);
                } else {
                    handleErrorCode(cancelBean.resultCode, cancelBean.resultMsg);
                }

                break;
            case "http://api.example:8083/meirong/mymsg/getUserDetail"://我的个人信息
                if (!isResultTrue(result)) {
                    checkLoginExpired(result);
                }
                clientInfo = response.fromJson3(ClientInfoBean.class);

                // Only a true result refills the view; otherwise handleErrorCode gets the server
                // code and message.
                if (clientInfo.result) {
                    LogUtils.logInfo("tag", "tag:result:" + clientInfo.result);
                    fillUserInfo();
                } else {
                    handleErrorCode(clientInfo.resultCode, clientInfo.resultMsg);
                }
                break;
            case "http://api.example:8083/meirong/account/updateBaseMsg":
                LogUtils.logInfo("tag", "USER_BIRTH_PREFECT_CHANGE======" + response.getMessage());
                BaseBean baseBean = response.fromJson3(BaseBean.class);
                LogUtils.logInfo("tag", "USER_BIRTH_PREFECT_CHANGE======" + baseBean.getResult());
                // checkResult handles the failure case; on success a toast is shown and the
                // profile reloaded so the new birthday label comes from the server.
                if (AppUtils.checkResult(baseBean.getResult(), baseBean.getResultCode(), baseBean.getResultMsg(), this)) {
                    AppUtils.showToast(R.string.makesure_change_ok);
                    requestWithStoreParams("http://api.example:8083/meirong/mymsg/getUserDetail", requestParams);
                }
                break;

            case "http://api.example:8083/meirong/account/update":
                if (!isResultTrue(result)) {
                    checkLoginExpired(result);
                }
                cancelBean = response.fromJson3(AppointmentCancelBean.class);
                // A successful single-field update shows a toast and reloads the profile; a
                // failure goes to handleErrorCode.
                if (cancelBean.result) {
                    AppUtils.showToast(R.string.makesure_change_ok);
                    requestWithStoreParams("http://api.example:8083/meirong/mymsg/getUserDetail", requestParams);
                } else {
                    handleErrorCode(cancelBean.resultCode, cancelBean.resultMsg);
                }
                break;

            // First step of the avatar chain: the reply to the base64 upload, keyed by the label
            // set in uploadImage; a true result carries the md5 registered next.
            case "imageUpdate":

                LogUtils.logInfo("tag", "tag:" + result);
                if (!isResultTrue(result)) {
                    checkLoginExpired(result);
                }
                LogUtils.logInfo("tag", "tag:updateImageMd5Bean.result:");

                imageMd5Bean = response.fromJson3(UpdateImageMd5Bean.class);
                LogUtils.logInfo("tag", "tag:updateImageMd5Bean.result:" + imageMd5Bean.result);

                if (imageMd5Bean.result) {
                    uploadHeadImageMd5("http://api.example:8083/meirong/account/updateMd5", requestParams, imageMd5Bean.md5);
                }
                break;

        }


    }

    /**
     * Path of the picked image, the cropped one when cut; set in onActivityResult and read again
     * only after the upload and md5 steps succeed.
     */
    private String pendingImagePath;

    /**
     * Last avatar step: sends the file to JMessageClient; on code 0 it calls requestRefush, sets
     * the refresh_fragment_four flag and reloads this profile, and any other code shows the
     * message it got back.
     */
    public void uploadAvatar(String path) {

        getLoadingDialog().show();
        AvatarUtils.prepareAvatar(path);
        File file = new File(path);
        JMessageClient.updateUserAvatar(file, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // The loading dialog shown above is dismissed in both outcomes before the result
                // is checked.
                getLoadingDialog().dismiss();
                if (responseCode == 0) {
                    LogUtils.logInfo("tag", "tag:更新成功");
                    AppUtils.showToast(R.string.headview_change_ok);
                    userPrefs.requestRefush();
                    userPrefs.setShowBoolean("refresh_fragment_four", true);
                    requestWithStoreParams("http://api.example:8083/meirong/mymsg/getUserDetail", requestParams);
                } else {
                    LogUtils.logInfo("tag", "tag:更新失败" + responseMessage);
                    Toast.makeText(ActivityPersonInfo.this, responseMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //修改生日
    @Override
    public void onPairChanged(String type, String timeString) {
        updateBirthday(type, timeString);
    }

    @Override
    public void onErrorResponse(HttpRequest response) {
        String result = response.getMessage();
        LogUtils.logInfo("tag", "tag:result:异步请求失败：" + result);
        OverScrollView_person_info.setVisibility(View.GONE);
        ll_have_no_date.setVisibility(View.VISIBLE);
        tv_restart_load.setVisibility(View.VISIBLE);
        tv_have_no_date.setText(getResources().getString(R.string.have_no_net_to_wait));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nickname edit: a non-empty nick extra is shown at once; an empty one falls back to
        // reloading from the server.
        if ((requestCode == ActivityChangeNiceName.REQUEST_CODE_CHANGE_NAME) && (resultCode == ActivityChangeNiceName.RESULT_CODE_UPDATED)) {
            String nick = data.getStringExtra("nick");
            if (!TextUtils.isEmpty(nick)) {
                tv_person_info_nice_name.setText(nick);
            } else {
                requestWithStoreParams("http://api.example:8083/meirong/mymsg/getUserDetail", requestParams);
            }
        }
        // Photo result: obtainMultipleResult reads the selection from data; only the first item is
        // used, its crop path when cut, else the original path, and the decoded bitmap starts the
        // upload chain.
        if (requestCode == 188) {//读取选中的照片列表
            LogUtils.logInfo("tag", "onacitivtyresult =========");
            selectedPhotos = new ArrayList<>();
            selectedPhotos = PictureSelector.obtainMultipleResult(data);
            if (selectedPhotos.size() > 0) {
                pendingImagePath = selectedPhotos.get(0).isCut() ? selectedPhotos.get(0).getCutPath() : selectedPhotos.get(0).getPath();
                Bitmap bit = BitmapFactory.decodeFile(pendingImagePath);
                uploadImage(bit);
            }
        } else {

            // Codes other than 188 reach super here; the preference screen's OK result reloads the
            // profile first.
            if ((requestCode == REQUEST_BEAUTY_DEMAND) && (resultCode == RESULT_BEAUTY_DEMAND_OK)) {
                requestWithStoreParams("http://api.example:8083/meirong/mymsg/getUserDetail", requestParams);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPrefs = new AppPrefs(this);
        requestParams = new HashMap<String, String>();

        tv_actionbar_info_confirm.setVisibility(View.VISIBLE);

        tv_actionbar_info_confirm.setText(getResources().getText(R.string.finish));

        addressHelper = new AddressPickerPopup(this);

        dismissViews(ll_action_bar_info, this, ll_activity_person_info);
        tv_actionbar_title.setText(getResources().getText(R.string.person_info));
        LogUtils.logInfo("tag", "onCreate=====ActivityPersonInfo====" + getIntent().getStringExtra("IsFromMy"));
        // IsFromMy 1 shows back and hides the confirm button and gift banner; any other value
        // shows confirm and banner. The extra has to be present, since equals is called on it.
        if (getIntent().getStringExtra("IsFromMy").equals("1")) {
            iv_actionbar_info_back.setVisibility(View.VISIBLE);
            tv_actionbar_info_confirm.setVisibility(View.GONE);
            rl_first_login_preferential.setVisibility(View.GONE);
        } else {
            iv_actionbar_info_back.setVisibility(View.GONE);
            tv_actionbar_info_confirm.setVisibility(View.VISIBLE);
            rl_first_login_preferential.setVisibility(View.VISIBLE);
        }
        initBirthdayPicker();

        initMarriageDatePicker();
        initHeightPicker();
        initWeightPicker();
        requestWithStoreParams("http://api.example:8083/meirong/mymsg/getUserDetail", requestParams);
        demandAdapter = new TagAdapter<>(this);//美容需求标签
        ac_personinfo_demand.setAdapter(demandAdapter);
        birthdayDialog = new BirthDialog(this);
    }

    /**
     * Separate map for the birthday update, so it does not share requestParams with the other
     * helpers.
     */
    private HashMap<String, String> updateParams = new HashMap<>();//修改的生日

    /**
     * 修改生日种类
     */
    private void updateBirthday(String birthdayType, String birthday) {
        currentUrl = "http://api.example:8083/meirong/account/updateBaseMsg";
        if (updateParams != null)
            updateParams.clear();
        // The customer id comes from the locally stored client info, not from the last user-detail
        // reply.
        updateParams.put("customerId", ClientInfoStore.getInstance().getClientInfo(ActivityPersonInfo.this).clientId + "");
        updateParams.put("birthday", birthday);
        updateParams.put("birthdayType", birthdayType);
        updateParams.put("type", "birthday");

        sendRequest("http://api.example:8083/meirong/account/updateBaseMsg", updateParams);
    }


    /**
     * Bounds the picker from 01-01 00:00 of the year 120 years back up to the current minute: the
     * year is substring(0, 4) of the yyyy-MM-dd HH:mm text minus 120. A choice sends only the
     * yyyy-MM-dd part as birthday.
     */
    private void initBirthdayPicker() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String stringDate = format.format(new Date());
        String value = stringDate.split(" ")[0];

        tv_person_info_birthday.setText(value);
        tv_person_info_birthday.setText(stringDate.substring(0, 10));
        int date = Integer.valueOf(stringDate.substring(0, 4)) - 120;
        birthdayPicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onSelect(String date) {
                LogUtils.logInfo("tag", "tag:time:" + date);
                tv_person_info_birthday.setText(date.split(" ")[0]);
                updateSingleField("http://api.example:8083/meirong/account/update", requestParams, "birthday", date.split(" ")[0]);
            }
        }, date + "-01-01 00:00", stringDate);
        birthdayPicker.setCyclic(false);
        birthdayPicker.setLoop(false);

    }

    /**
     * Uses the same 120-year range as the birthday picker; a choice puts the date on the marital
     * label and sends it as weddingday.
     */
    private void initMarriageDatePicker() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String stringDate = format.format(new Date());
        String value = stringDate.split(" ")[0];
        tv_person_info_marital_status.setText(value);
        tv_person_info_marital_status.setText(stringDate.substring(0, 10));
        int date = Integer.valueOf(stringDate.substring(0, 4)) - 120;
        marriagePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onSelect(String date) {
                LogUtils.logInfo("tag", "tag:time:" + date);
                tv_person_info_marital_status.setText(date.split(" ")[0]);
                updateSingleField("http://api.example:8083/meirong/account/update", requestParams, "weddingday", date.split(" ")[0]);
            }
        }, date + "-01-01 00:00", stringDate);
        marriagePicker.setCyclic(false);
        marriagePicker.setLoop(false);

    }

    private void initHeightPicker() {
        heightPicker = new HeightPicker(this, new HeightPicker.OnHeightSelectListener() {
            @Override
            public void onSelect(String height) {
                tv_person_info_height.setText(height);
                // The label keeps the unit while the server gets the number alone, e.g. 170cm is
                // sent as 170.
                updateSingleField("http://api.example:8083/meirong/account/update", requestParams, "height", height.replace("cm", ""));
            }
        }, null, null);
        heightPicker.setLoop(false);

    }

    private void initWeightPicker() {
        weightPicker = new WeightPicker(this, new WeightPicker.OnWeightSelectListener() {
            @Override
            public void onSelect(String weight) {
                tv_person_info_weight.setText(weight);
                // Same split as height, e.g. 60kg is shown as is and sent as 60.
                updateSingleField("http://api.example:8083/meirong/account/update", requestParams, "weight", weight.replace("kg", ""));
            }
        }, null, null);
        weightPicker.setLoop(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //未登录极光IM时重新登录
        LogUtils.logInfo("tag", "tag:onResume");
        if (JMessageClient.getMyInfo() == null) {

            ClientInfo clientInfo = ClientInfoStore.getInstance().getClientInfo(ActivityPersonInfo.this);
            LogUtils.logInfo("tag", "onResume=======if==========" + clientInfo.jgUserName);
            JMessageLoginHelper.loginJMessage(ActivityPersonInfo.this, clientInfo.jgUserName, clientInfo.jgPassword, -2);
        }
    }

    /**
     * 填充用户信息
     */
    private void fillUserInfo() {

        beautyPreferenceIds = clientInfo.userInformationVO.beautyPreferencesIds;
        demandAdapter.replaceItems(clientInfo.userInformationVO.beautyPreferencesVOList);
        demandAdapter.notifyDataSetChanged();

        // Picasso crops the avatar to a circle and shows the default portrait while loading or on
        // error.
        Picasso.with(ActivityPersonInfo.this).load(clientInfo.userVO.avatar).transform(new CircleTransformation())
                .placeholder(R.drawable.defaultportrait).error(R.drawable.defaultportrait).into(iv_person_info_headview);
        // TextUtils.isEmpty already covers the empty string; an unset name gets a hint, so the
        // text itself stays empty.
        if (!TextUtils.isEmpty(clientInfo.userVO.name) && !(clientInfo.userVO.name.equals(""))) {
            tv_person_info_name.setText(clientInfo.userVO.name);
        } else {
            tv_person_info_name.setHint(getResources().getString(R.string.have_no_write));
        }
        if (!TextUtils.isEmpty(clientInfo.userVO.nick) && !(clientInfo.userVO.nick.equals(""))) {
            tv_person_info_nice_name.setText(clientInfo.userVO.nick);
        } else {
            tv_person_info_nice_name.setHint(getResources().getString(R.string.have_no_write));
        }
        if (!TextUtils.isEmpty(clientInfo.userVO.sex) && !(clientInfo.userVO.sex.equals(""))) {
            // Only w shows woman; any other non-empty code, including m, shows man.
            if (clientInfo.userVO.sex.equals("w")) {
                tv_person_info_sex.setText(getString(R.string.woman));
            } else {
                tv_person_info_sex.setText(getString(R.string.man));
            }
        } else {
            tv_person_info_sex.setText(getString(R.string.have_no_write));
        }

        //设置生日
        if (!TextUtils.isEmpty(clientInfo.userInformationVO.birthday + "") && !(clientInfo.userInformationVO.birthday == 0)) {
            if (clientInfo.userInformationVO.birthday != 0) {
                birthdayType = clientInfo.userInformationVO.birthdayType;
                // The plain formatted date and type are kept for birthdayDialog, while the label
                // goes through formatDateLabel.
                birthdayValue = DateUtils.formatDate(clientInfo.userInformationVO.birthday);
                tv_person_info_birthday.setText(AppUtils.formatDateLabel(clientInfo.userInformationVO.birthdayType, DateUtils.formatDate(clientInfo.userInformationVO.birthday)));
            }
        } else {
            tv_person_info_birthday.setText(getString(R.string.have_no_write));
        }
        tv_perspn_info_duty.setText(getNonEmptyText(clientInfo.userVO.dignity));
        tv_person_info_phone_number.setText(getNonEmptyText(clientInfo.userVO.mobile));
        tv_person_info_demand_content.setText(getNonEmptyText(clientInfo.userInformationVO.email));
        tv_person_info_demand_content.setText(getNonEmptyText(clientInfo.userInformationVO.habit));
        // A height of 0 counts as unset; otherwise the unit is appended, e.g. 165 becomes 165cm,
        // which the height picker strips again on send.
        if (clientInfo.userInformationVO.height == 0) {
            tv_person_info_height.setText(getResources().getString(R.string.have_no_write));
        } else {
            tv_person_info_height.setText(getNonEmptyText(clientInfo.userInformationVO.height + "cm"));
        }
        if (clientInfo.userInformationVO.weight == 0) {
            tv_person_info_weight.setText(getResources().getString(R.string.have_no_write));
        } else {
            tv_person_info_weight.setText(getNonEmptyText(clientInfo.userInformationVO.weight + "kg"));
        }
        // A weddingday value is shown as it comes; without one the label reads unmarried.
        if (!TextUtils.isEmpty(clientInfo.weddingday) && !(clientInfo.weddingday.equals(""))) {
            tv_person_info_marital_status.setText(clientInfo.weddingday);
        } else {
            tv_person_info_marital_status.setText(getResources().getString(R.string.have_no_marriage));
        }
        // As with birthday, only a non-zero addressDefaultId counts; the code is turned back into
        // a place name through addressHelper.
        if (!TextUtils.isEmpty(clientInfo.userInformationVO.addressDefaultId + "") && !(clientInfo.userInformationVO.addressDefaultId == 0)) {
            tv_person_info_often_compound_client.setText(addressHelper.getAddressByCode(clientInfo.userInformationVO.addressDefaultId + ""));
        } else {
            tv_person_info_often_compound_client.setText(getResources().getString(R.string.have_no_write));
        }


    }

    //上传头像到头像服务器
    private void uploadImage(Bitmap bmp) {
        currentUrl = "imageUpdate";
        HttpRequest request = HttpRequest.builder()
                .setUrl(ClientInfoStore.getInstance().getClientInfo(ActivityPersonInfo.this).owlMagicFileUploadUrl)
                .setRetryCount(1)
                .addParam("test", "test")
                .addParam("byBase64", encodeBitmap(bmp))//头像的base64编码
                .build();
        sendRequestWithLoading(request, this);
    }

    /**
     * 上传头像的md5信息
     *
     * @param url
     * @param requestParams
     */
    private void uploadHeadImageMd5(String url, HashMap<String, String> requestParams, String md5) {
        if (requestParams != null)
            requestParams.clear();

        requestParams.put("md5", md5 + "");
        requestParams.put("needStoreId", "false");
        requestParams.put("needToken", "true");
        requestParams.put("storeId", ClientInfoStore.getInstance().getClientInfo(this).storeId + "");
        requestParams.put("token", ClientInfoStore.getInstance().getClientInfo(ActivityPersonInfo.this).token + "");
        LogUtils.logInfo("tag", "tag:上传头像:" + requestParams.toString());
        sendRequest(url, requestParams);
    }

    /**
     * 上传单条数据
     *
     * @param url
     * @param requestParams
     */
    private void updateSingleField(String url, HashMap<String, String> requestParams, String type, String info) {
        if (requestParams != null)
            requestParams.clear();

        requestParams.put("changeInformation", info + "");
        requestParams.put("type", type + "");
        requestParams.put("storeId", ClientInfoStore.getInstance().getClientInfo(this).storeId + "");
        requestParams.put("token", ClientInfoStore.getInstance().getClientInfo(ActivityPersonInfo.this).token + "");

        LogUtils.logInfo("tag", "tag:更新单条数据:" + requestParams.toString());

        sendRequest(url, requestParams);
    }

    //附带门店和令牌参数的网络请求
    private void requestWithStoreParams(String url, HashMap<String, String> requestParams) {
        if (this.requestParams != null) {
            this.requestParams.clear();
        }
        this.requestParams.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(this).storeId);
        this.requestParams.put("token", "" + ClientInfoStore.getInstance().getClientInfo(this).token);
        sendRequest(url, requestParams);
    }

    //异步请求服务器方法
    private void sendRequest(String url, HashMap<String, String> requestParams) {
        currentUrl = url;
        HttpRequest request = HttpRequest.builder()
                .setUrl(url)
                .setRetryCount(1)
                .addParam("test", "test")
                .setParams(requestParams)
                .build();
        sendRequestWithLoading(request, this);
    }
}
