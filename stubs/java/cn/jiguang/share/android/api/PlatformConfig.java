// Stand-in for the JShare SDK's PlatformConfig: the app's credentials for each share platform,
// given to JShareInterface.init.
package cn.jiguang.share.android.api;

public class PlatformConfig {
    String wechatAppId;
    String wechatAppSecret;

    public PlatformConfig setWechat(String appId, String appSecret) {
        this.wechatAppId = appId;
        this.wechatAppSecret = appSecret;
        return this;
    }
}
