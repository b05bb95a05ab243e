// Stand-in for the JShare SDK's Platform: the share target (Wechat.Name, WechatMoments.Name) a
// PlatActionListener result is about.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
