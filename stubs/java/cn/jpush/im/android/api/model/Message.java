// Stand-in for the JMessage IM SDK's Message: one message of a conversation as the stand-in's
// in-memory IM service (JMessageClient) keeps it. For a single chat the target is the other user.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;

public class Message {
    private static int nextId = 1;

    private final int id;
    private final ConversationType targetType;
    private final Object targetInfo;
    private final UserInfo fromUser;
    private final long createTime;
    private MessageContent content;

    public Message(ConversationType targetType, Object targetInfo, UserInfo fromUser, MessageContent content) {
        synchronized (Message.class) {
            this.id = nextId++;
        }
        this.targetType = targetType;
        this.targetInfo = targetInfo;
        this.fromUser = fromUser;
        this.content = content;
        this.createTime = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    /**
     * UserInfo of the other user for a single chat, GroupInfo for a group chat.
     */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    /**
     * Used by the IM service when the sender retracts the message.
     */
    public void setContent(MessageContent content) {
        this.content = content;
    }
}
