/*
 * Shows a share dialog, sends a link card to one of two Wechat share platforms through
 * JShareInterface, and reports the outcome as a toast. A web page can start it through the
 * no-argument shareMessage, which posts showShareBoard onto mainHandler. buildBoard inflates the
 * board, and its two channel buttons reach shareTo through onClick, as do choices in the
 * ShareBoardPopup listener set in the constructor. shareTo builds ShareParams from shareInfo plus
 * client and store ids. platformListener turns each completion, error or cancel into a message for
 * toastHandler, which dismisses boardDialog and shows the text.
 */
package com.example.lhp.utils.share;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.example.lhp.R;
import com.example.lhp.bean.FragmentBeautyBannerBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.ShareBoardDialog;
import com.example.lhp.utils.jshareutil.PlatformSelectListener;
import com.example.lhp.utils.jshareutil.SharePlatform;
import com.example.lhp.utils.jshareutil.SharePlatformBoard;
import com.example.lhp.view.ShareBoardPopup;

import java.util.HashMap;

public class ShareBoard implements View.OnClickListener {
    private Context context;
    private FragmentBeautyBannerBean.ShareListBean shareInfo;
    private Button submitButton;
    private LinearLayout wechatButton;
    private LinearLayout wxCircleButton;

    /**
     * The only value compared in shareActionListener; shareMessage resets it to the same value
     * before showing the board.
     */
    private int shareType = 9;

    /**
     * new Handler() binds to the Looper of the thread that builds this object, so construction
     * throws on a thread without a Looper.
     */
    private Handler mainHandler = new Handler();
    private String extraText = null;
    private ShareBoardDialog boardDialog;
    private ShareBoardPopup menuDialog;

    private View boardView;
    private View anchorView;
    /**
     * Share callbacks post here so that the dialog dismissal and the toast run on the thread
     * owning this handler's Looper.
     */
    private Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String toastMsg = (String) msg.obj;
            LogUtils.logInfo("tag", "tag:toastMsg:" + toastMsg);
            // boardDialog is always dismissed, even when the share started from the popup menu.
            boardDialog.dismiss();
            AppUtils.showToastMessage(toastMsg);
        }
    };

    // 设置分享内容进行分享
    private PlatformSelectListener shareActionListener = new PlatformSelectListener() {
        @Override
        public void onSelected(SharePlatform mplatformInfo, String key) {
            // Only case 9 builds and sends share parameters, the same ones shareTo builds, with
            // the platform key also logged; any other shareType does nothing.
            switch (shareType) {
                case 9:
                    ShareParams shareParams = new ShareParams();
                    shareParams.setShareType(3);
                    shareParams.setTitle(shareInfo.getShareTitle());
                    shareParams.setText(shareInfo.getShareContent());
                    shareParams.setUrl(shareInfo.getFormUrl() +
                            "?customerId=" +
                            ClientInfoStore.getInstance().getClientInfo(context).clientId +
                            "&storeId=" +
                            ClientInfoStore.getInstance().getClientInfo(context).storeId +
                            "&activityId=" +
                            shareInfo.getActivityID());
                    shareParams.setImagePath("/storage/emulated/0/okHttp_download/jsharePath.png");

                    LogUtils.logInfo("yang", "yang===" + key);

                    JShareInterface.share(key, shareParams, platformListener);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 根据平台名生成分享平台信息
     */
    public static SharePlatform getPlatformInfo(String flag) {
        String platform = flag;
        String platformKey = "";
        String platformTitleKey = "";
        // Wechat and WechatMoments names map to their key strings; any other flag is passed on
        // unchanged as the platform, with empty keys.
        if (Wechat.Name.equals(flag)) {
            platformKey = "jiguang_socialize_wechat";
            platformTitleKey = "jiguang_socialize_wechat";
            platform = "jiguang_socialize_text_weixin_key";
        } else if (WechatMoments.Name.equals(flag)) {
            platformKey = "jiguang_socialize_wxcircle";
            platform = "jiguang_socialize_text_weixin_circle_key";
            platformTitleKey = "jiguang_socialize_wxcircle";
        }
        return SharePlatformBoard.createPlatform(platform, flag, platformKey, platformTitleKey, 0);
    }

    private void shareTo(String key) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setTitle(shareInfo.getShareTitle());
        shareParams.setText(shareInfo.getShareContent());
        // With form URL F, client id 5, store id 7 and activity id 3, this yields
        // F?customerId=5&storeId=7&activityId=3. ClientInfoStore is queried once for each id.
        shareParams.setUrl(shareInfo.getFormUrl() +
                "?customerId=" +
                ClientInfoStore.getInstance().getClientInfo(context).clientId +
                "&storeId=" +
                ClientInfoStore.getInstance().getClientInfo(context).storeId +
                "&activityId=" +
                shareInfo.getActivityID());
        shareParams.setImagePath("/storage/emulated/0/okHttp_download/jsharePath.png");


        JShareInterface.share(key, shareParams, platformListener);
    }

    private PlatActionListener platformListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            // Each callback checks the handler before obtaining a message from it.
            if (toastHandler != null) {
                Message msg = toastHandler.obtainMessage();
                msg.obj = "分享成功";
                toastHandler.sendMessage(msg);
            }
        }

        @Override
        public void onError(final Platform platform, final int action, final int errorCode, final Throwable error) {
            // The error code and throwable go only to the log; the toast shows fixed text.
            Logger.e("tag", "error:" + errorCode + ",msg:" + error);

            if (toastHandler != null) {
                Message msg = toastHandler.obtainMessage();
                msg.obj = "分享失败:";
                LogUtils.logInfo("tag", "tag:error.getMessage():" + error.getMessage());
                toastHandler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(final Platform platform, final int action) {
            if (toastHandler != null) {
                Message msg = toastHandler.obtainMessage();
                msg.obj = "分享取消";
                toastHandler.sendMessage(msg);
            }
        }
    };

    /**
     * 构建分享界面
     *
     * @param shareInfo
     * @param extraText
     * @param anchorView
     */
    public ShareBoard(Context context, FragmentBeautyBannerBean.ShareListBean shareInfo, String extraText, View anchorView) {
        this.context = context;
        this.shareInfo = shareInfo;
        this.extraText = extraText;
        // Both dialogs are created up front, so toastHandler can dismiss boardDialog even if the
        // board was never shown.
        boardDialog = new ShareBoardDialog(this.context);
        menuDialog = new ShareBoardPopup(context);
        this.anchorView = anchorView;
        menuDialog.setListener(new ShareBoardPopup.OnShareChannelListener() {
            @Override
            public void onChannelSelected(int type) {
                // Type 0 shares to Wechat and type 1 to WechatMoments; any other type only closes
                // the popup.
                switch (type) {
                    case 0:
                        shareTo(Wechat.Name);
                        break;
                    case 1:
                        shareTo(WechatMoments.Name);
                        break;
                    default:
                        break;
                }
                menuDialog.dismiss();
            }
        });
    }


    public void showShareBoard() {
        buildBoard();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setWindowAlpha(float bgAlpha) {
        // context must be an Activity, otherwise this cast throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * 生成对话框的内容
     */
    public void buildBoard() {

        // Inflating with a null parent drops the layout's root parameters, so full width and
        // wrapped height are set explicitly below.
        ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every call re-inflates the board and rebinds the three button fields and their
        // listeners.
        boardView = LayoutInflater.from(context).inflate(R.layout.custom_share_board_layout, null);
        submitButton = (Button) boardView.findViewById(R.id.custom_share_board_submit);
        wechatButton = (LinearLayout) boardView.findViewById(R.id.custom_share_board_wechat);
        wxCircleButton = (LinearLayout) boardView.findViewById(R.id.custom_share_board_wxcircle);
        wechatButton.setOnClickListener(this);
        wxCircleButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        boardView.setLayoutParams(l);
        boardDialog.setContentView(boardView);
        boardDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_share_board_wechat:
                shareTo(Wechat.Name);
                break;
            case R.id.custom_share_board_wxcircle:
                shareTo(WechatMoments.Name);
                break;
            default:
                break;
        }
        // Every click closes the dialog, including the submit button, which falls to the default
        // case and shares nothing.
        boardDialog.dismiss();
    }

    @JavascriptInterface
    public void shareMessage(Object content) {
        // This overload ignores its argument and only logs.
        LogUtils.logInfo("tag", "tag:JS调用了Android的shareMessage方法");
    }

    @JavascriptInterface
    public void shareMessage() {
        LogUtils.logInfo("tag", "tag:JS调用了Android的shareMessage方法");
        // WebView calls @JavascriptInterface methods off the UI thread, so the field update and
        // the dialog work are posted to mainHandler.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                shareType = 9;
                showShareBoard();

                LogUtils.logInfo("tag", "tag:" + shareInfo.getSharePic());
            }
        });
    }
}
