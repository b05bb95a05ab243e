package com.example.lhp.JMessage.event;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 会话事件：草稿、创建会话、删除会话。通过 JMessageClient 注册的接收者的 onEventMainThread(ConversationEvent) 收到。
 */
public class ConversationEvent {

    public enum Type {
        draft,
        createConversation,
        deleteConversation
    }

    private final Type type;
    private final Conversation conversation;
    private final String title;

    public ConversationEvent(Type type, Conversation conversation, String title) {
        this.type = type;
        this.conversation = conversation;
        this.title = title;
    }

    public Type getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getTitle() {
        return title;
    }
}
