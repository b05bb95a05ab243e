// Stand-in for the JMessage IM SDK's ConversationType: single = one-to-one chat, group = group chat.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single,
    group
}
