// Stand-in for the JShare SDK's WeChat Moments (朋友圈) platform: its name for JShareInterface.share.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
