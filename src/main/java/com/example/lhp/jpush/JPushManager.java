package com.example.lhp.jpush;

import android.content.Context;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.example.lhp.utils.LogUtils;

/**
 * 极光推送别名的设置与删除。每个请求带一个序号 sequence，结果由 MyJPushMessageReceiver 按序号交回。
 */
public class JPushManager {
    private static final String TAG = "JPushManager";

    /**
     * 设置别名
     */
    public static final int ACTION_SET = 2;
    /**
     * 删除别名
     */
    public static final int ACTION_DELETE = 3;

    /**
     * 请求序号，调用方每次请求前加一
     */
    public static int sequence = 1;

    private static JPushManager instance;

    /**
     * 已发出、还没有结果的请求，按序号
     */
    private SparseArray<PushMessage> pendingActions = new SparseArray<>();

    /**
     * 一次别名请求
     */
    public static class PushMessage {
        /**
         * 2：设置别名，3：删除别名
         */
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    private JPushManager() {
    }

    public static synchronized JPushManager getInstance() {
        if (instance == null) {
            instance = new JPushManager();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, PushMessage pushMessage) {
        if (pushMessage == null || !pushMessage.isAliasAction) {
            LogUtils.logInfo(TAG, "tag:不是别名请求");
            return;
        }
        pendingActions.put(sequence, pushMessage);
        switch (pushMessage.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, pushMessage.alias);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                pendingActions.remove(sequence);
                LogUtils.logInfo(TAG, "tag:不支持的别名操作:" + pushMessage.action);
                break;
        }
    }

    public void handleAliasResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        PushMessage pushMessage = pendingActions.get(sequence);
        pendingActions.remove(sequence);
        if (jPushMessage.getErrorCode() == 0) {
            LogUtils.logInfo(TAG, "tag:别名操作成功, sequence:" + sequence + ", alias:" + jPushMessage.getAlias());
        } else {
            LogUtils.logInfo(TAG, "tag:别名操作失败, sequence:" + sequence + ", errorCode:" + jPushMessage.getErrorCode()
                    + (pushMessage == null ? "" : ", action:" + pushMessage.action + ", alias:" + pushMessage.alias));
        }
    }

    public void handleTagResult(Context context, JPushMessage jPushMessage) {
        LogUtils.logInfo(TAG, "tag:标签操作结果:" + jPushMessage);
    }

    public void handleCheckTagResult(Context context, JPushMessage jPushMessage) {
        LogUtils.logInfo(TAG, "tag:标签查询结果:" + jPushMessage);
    }

    public void handleMobileNumberResult(Context context, JPushMessage jPushMessage) {
        LogUtils.logInfo(TAG, "tag:手机号设置结果:" + jPushMessage);
    }
}
