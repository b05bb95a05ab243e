// Stand-in for the JMessage IM SDK's GroupInfo: the target of a group conversation. The app only
// names the type (a static List<GroupInfo> in MyApplication); the stand-in has no group chats.
package cn.jpush.im.android.api.model;

public class GroupInfo {
}
