// Stand-in for the JMessage IM SDK's JMessageClient. The IM service is kept in memory in this
// process: accounts (user name, password, profile, avatar, global no-disturb setting), each
// account's conversations and messages on this device, and messages held for a logged-out user.
// Results reach the callbacks on the main thread, like the SDK's; events go to the receivers
// registered with registerEventReceiver (see cn.jpush.im.android.eventbus.EventBus).
//
// Service side (what the JIGUANG server would do; hosts and tests call these):
//   deliverMessage(from, to, text)     another user sends a text message to `to`: MessageEvent when
//                                      `to` is logged in here, else held and given on its next
//                                      login as OfflineMessageEvent (one per conversation);
//   retractMessage(message)            the sender retracts it: MessageRetractEvent;
//   loginOnOtherDevice(userName)       the account logs in on another device: this session ends and
//                                      LoginStateChangeEvent(user_logout) is delivered;
//   readOnOtherDevice(userName, target) the account read that conversation on another device:
//                                      unread count 0 and ConversationRefreshEvent(UNREAD_CNT_UPDATED).
// Accounts are created by the app's backend, which hands the user name and password to the app:
// the service therefore takes the first password an account logs in with as its password.
//
// Error codes: 871300 not logged in, 871301 invalid parameter, 801004 wrong password,
// 871305 avatar upload failed.
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final String TAG = "JMessageClient";

    /**
     * 一个 IM 账号：服务端的资料和设置，以及它在本设备上的会话
     */
    private static final class Account {
        final UserInfo info;
        // null until the first login
        String password;
        int noDisturbGlobal;
        // 会话，按对方用户名
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        // 未登录时收到的消息
        final List<Message> offlineMessages = new ArrayList<>();

        Account(UserInfo info) {
            this.info = info;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static Account me;
    private static Context appContext;
    private static String appKey = "";
    private static boolean debugMode;
    private static int notificationFlag;

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        // The app key comes from the manifest meta-data JPUSH_APPKEY, as in the SDK.
        try {
            ApplicationInfo ai = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.get("JPUSH_APPKEY") != null) {
                appKey = String.valueOf(ai.metaData.get("JPUSH_APPKEY"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "init: " + e);
        }
        log("init, appKey=" + appKey);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Notification flags (sound / vibrate / LED bits) for incoming messages; kept only.
     */
    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
        log("notification flag " + flag);
    }

    public static void registerEventReceiver(Object receiver) {
        EventBus.getDefault().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        EventBus.getDefault().unregister(receiver);
    }

    public static synchronized void login(String userName, String password, final BasicCallback callback) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            result(callback, 871301, "invalid parameter");
            return;
        }
        Account account = account(userName);
        if (account.password == null) {
            account.password = password;
        } else if (!account.password.equals(password)) {
            result(callback, 801004, "invalid password");
            return;
        }
        me = account;
        log("login " + userName);
        // Messages held while logged out become unread messages of their conversations.
        final Map<Conversation, List<Message>> offline = new LinkedHashMap<>();
        for (Message message : account.offlineMessages) {
            Conversation conversation = conversationWith(account, message.getFromUser());
            conversation.addMessage(message, true);
            if (!offline.containsKey(conversation)) {
                offline.put(conversation, new ArrayList<Message>());
            }
            offline.get(conversation).add(message);
        }
        account.offlineMessages.clear();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success");
                for (Map.Entry<Conversation, List<Message>> e : offline.entrySet()) {
                    EventBus.getDefault().post(new OfflineMessageEvent(e.getKey(), e.getValue()));
                }
            }
        });
    }

    public static synchronized void logout() {
        if (me != null) {
            log("logout " + me.info.getUserName());
        }
        me = null;
    }

    /**
     * 当前登录用户的信息，未登录时为 null
     */
    public static synchronized UserInfo getMyInfo() {
        return me == null ? null : me.info;
    }

    public static synchronized void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (me == null) {
            result(callback, 871300, "user not login");
            return;
        }
        if (field == null || info == null) {
            result(callback, 871301, "invalid parameter");
            return;
        }
        if (field == UserInfo.Field.nickname) {
            me.info.setNickname(info.getNickname());
        }
        result(callback, 0, "Success");
    }

    /**
     * Uploads the image as the logged-in user's avatar: the service keeps a copy under the app's
     * files dir, which becomes the user's avatar file.
     */
    public static synchronized void updateUserAvatar(File avatar, BasicCallback callback) {
        if (me == null) {
            result(callback, 871300, "user not login");
            return;
        }
        if (avatar == null || !avatar.isFile()) {
            result(callback, 871301, "invalid parameter: avatar file not exist");
            return;
        }
        String mediaId = "avatar/" + me.info.getUserName() + "_" + System.currentTimeMillis();
        File stored = avatar;
        if (appContext != null) {
            stored = new File(appContext.getFilesDir(), mediaId.replace('/', File.separatorChar) + ".png");
            try {
                copy(avatar, stored);
            } catch (IOException e) {
                result(callback, 871305, "upload avatar failed: " + e.getMessage());
                return;
            }
        }
        me.info.setAvatar(mediaId, stored);
        result(callback, 0, "Success");
    }

    /**
     * 全局免打扰：1 = 开启，0 = 关闭
     */
    public static synchronized void getNoDisturbGlobal(final IntegerCallback callback) {
        final boolean loggedIn = me != null;
        final int value = loggedIn ? me.noDisturbGlobal : 0;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    callback.gotResult(0, "Success", value);
                } else {
                    callback.gotResult(871300, "user not login", null);
                }
            }
        });
    }

    public static synchronized void setNoDisturbGlobal(int noDisturb, BasicCallback callback) {
        if (me == null) {
            result(callback, 871300, "user not login");
            return;
        }
        if (noDisturb != 0 && noDisturb != 1) {
            result(callback, 871301, "invalid parameter");
            return;
        }
        me.noDisturbGlobal = noDisturb;
        result(callback, 0, "Success");
    }

    /**
     * 当前用户的会话列表（新的副本，最近有消息的在前），未登录时为 null
     */
    public static synchronized List<Conversation> getConversationList() {
        if (me == null) {
            return null;
        }
        List<Conversation> list = new ArrayList<>(me.conversations.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
        return list;
    }

    /**
     * 与该用户的单聊会话，不存在或未登录时为 null。appKey 为空时不比较 appKey。
     */
    public static synchronized Conversation getSingleConversation(String userName, String appKey) {
        if (me == null || userName == null) {
            return null;
        }
        Conversation conversation = me.conversations.get(userName);
        if (conversation != null && !TextUtils.isEmpty(appKey) && !appKey.equals(conversation.getTargetAppKey())) {
            return null;
        }
        return conversation;
    }

    /**
     * Backs Conversation.createSingleConversation: the existing conversation with that user, or a
     * new empty one; null when not logged in.
     */
    public static synchronized Conversation createSingleConversation(String userName, String appKey) {
        if (me == null || TextUtils.isEmpty(userName)) {
            return null;
        }
        return conversationWith(me, account(userName).info);
    }

    public static synchronized boolean deleteSingleConversation(String userName, String appKey) {
        return getSingleConversation(userName, appKey) != null && me.conversations.remove(userName) != null;
    }

    /**
     * 所有会话的未读消息数之和
     */
    public static synchronized int getAllUnReadMsgCount() {
        int count = 0;
        if (me != null) {
            for (Conversation conversation : me.conversations.values()) {
                count += conversation.getUnReadMsgCnt();
            }
        }
        return count;
    }

    // ---- service side ----------------------------------------------------------------------

    /**
     * The IM service delivers a text message from fromUserName to toUserName.
     */
    public static synchronized Message deliverMessage(String fromUserName, String toUserName, String text) {
        Account from = account(fromUserName);
        Account to = account(toUserName);
        Message message = new Message(ConversationType.single, from.info, from.info, new TextContent(text));
        if (to == me) {
            conversationWith(to, from.info).addMessage(message, true);
            log("message from " + fromUserName);
            EventBus.getDefault().post(new MessageEvent(message));
        } else {
            to.offlineMessages.add(message);
        }
        return message;
    }

    /**
     * The sender retracts a delivered message: its content becomes a prompt.
     */
    public static synchronized void retractMessage(Message message) {
        message.setContent(new PromptContent("对方撤回了一条消息"));
        if (me != null) {
            Conversation conversation = me.conversations.get(message.getFromUser().getUserName());
            if (conversation != null && conversation.getAllMessage().contains(message)) {
                EventBus.getDefault().post(new MessageRetractEvent(conversation, message));
            }
        }
    }

    /**
     * The account logs in on another device: if it is logged in here, this session ends.
     */
    public static synchronized void loginOnOtherDevice(String userName) {
        if (me != null && me.info.getUserName().equals(userName)) {
            UserInfo info = me.info;
            me = null;
            log("user_logout: " + userName + " logged in on another device");
            EventBus.getDefault().post(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, info));
        }
    }

    /**
     * The account read its conversation with targetUserName on another device.
     */
    public static synchronized void readOnOtherDevice(String userName, String targetUserName) {
        Account account = accounts.get(userName);
        Conversation conversation = account == null ? null : account.conversations.get(targetUserName);
        if (conversation != null) {
            conversation.resetUnreadCount();
            if (account == me) {
                EventBus.getDefault().post(new ConversationRefreshEvent(conversation, ConversationRefreshEvent.Reason.UNREAD_CNT_UPDATED));
            }
        }
    }

    // ---- internals -------------------------------------------------------------------------

    private static Account account(String userName) {
        Account account = accounts.get(userName);
        if (account == null) {
            account = new Account(new UserInfo(userName, appKey));
            accounts.put(userName, account);
        }
        return account;
    }

    private static Conversation conversationWith(Account owner, UserInfo target) {
        Conversation conversation = owner.conversations.get(target.getUserName());
        if (conversation == null) {
            conversation = new Conversation(ConversationType.single, target);
            owner.conversations.put(target.getUserName(), conversation);
        }
        return conversation;
    }

    private static void result(final BasicCallback callback, final int code, final String desc) {
        log("result " + code + " " + desc);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, desc);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void copy(File from, File to) throws IOException {
        to.getParentFile().mkdirs();
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
