package com.example.lhp.JMessage.utils;

import java.util.Comparator;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 会话排序：最后一条消息时间新的在前
 */
public class ConversationComparator implements Comparator<Conversation> {

    @Override
    public int compare(Conversation o1, Conversation o2) {
        long date1 = o1.getLastMsgDate();
        long date2 = o2.getLastMsgDate();
        if (date1 > date2) {
            return -1;
        } else if (date1 < date2) {
            return 1;
        }
        return 0;
    }
}
