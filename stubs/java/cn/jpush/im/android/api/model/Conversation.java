// Stand-in for the JMessage IM SDK's Conversation: a chat with one other user, with its messages,
// unread count and app-defined extra, kept in memory by the stand-in's IM service (JMessageClient)
// for the logged-in user.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;

public class Conversation {
    private final ConversationType type;
    private final UserInfo targetInfo;
    private final List<Message> messages = new ArrayList<>();
    private String extra = "";
    private int unReadMsgCnt;
    private long lastMsgDate;

    public Conversation(ConversationType type, UserInfo targetInfo) {
        this.type = type;
        this.targetInfo = targetInfo;
        this.lastMsgDate = System.currentTimeMillis();
    }

    /**
     * 创建单聊会话；会话已存在时返回已有的会话。未登录时返回 null。
     */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.createSingleConversation(userName, appKey);
    }

    public ConversationType getType() {
        return type;
    }

    /**
     * 单聊为对方的用户名
     */
    public String getTargetId() {
        return targetInfo.getUserName();
    }

    public String getTargetAppKey() {
        return targetInfo.getAppKey();
    }

    /**
     * UserInfo of the other user (single chat).
     */
    public Object getTargetInfo() {
        return targetInfo;
    }

    /**
     * 会话标题：对方昵称，没有昵称时为用户名
     */
    public String getTitle() {
        return TextUtils.isEmpty(targetInfo.getNickname()) ? targetInfo.getUserName() : targetInfo.getNickname();
    }

    public synchronized String getExtra() {
        return extra;
    }

    public synchronized boolean updateConversationExtra(String extra) {
        this.extra = extra == null ? "" : extra;
        return true;
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public synchronized boolean resetUnreadCount() {
        unReadMsgCnt = 0;
        return true;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized long getLastMsgDate() {
        return lastMsgDate;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /**
     * Used by the IM service when a message of this conversation arrives.
     */
    public synchronized void addMessage(Message message, boolean unread) {
        messages.add(message);
        lastMsgDate = message.getCreateTime();
        if (unread) {
            unReadMsgCnt++;
        }
    }
}
