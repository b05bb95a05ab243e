package com.example.lhp.JMessage.utils;

import java.util.Comparator;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 置顶会话排序：会话的 extra 记录置顶的序号（数字），序号大的（后置顶的）在前。
 * 先比长度再按字符比较，对非负整数即为数值大小，不需要解析。
 */
public class ExtraConversationComparator implements Comparator<Conversation> {

    @Override
    public int compare(Conversation o1, Conversation o2) {
        String extra1 = o1.getExtra();
        String extra2 = o2.getExtra();
        if (extra1.length() != extra2.length()) {
            return extra2.length() - extra1.length();
        }
        return extra2.compareTo(extra1);
    }
}
