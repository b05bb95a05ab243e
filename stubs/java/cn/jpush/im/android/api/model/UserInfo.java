// Stand-in for the JMessage IM SDK's UserInfo: an IM account's profile (user name, app key,
// nickname, avatar) as the stand-in's in-memory IM service (JMessageClient) keeps it. The
// logged-in user's object is the one JMessageClient.getMyInfo returns.
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {

    /**
     * 可更新的用户信息字段（JMessageClient.updateMyInfo）
     */
    public enum Field {
        nickname
    }

    private final String userName;
    private final String appKey;
    private String nickname = "";
    // 头像的 media id，未设置头像时为 null
    private String avatar;
    private File avatarFile;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Changes only this object; JMessageClient.updateMyInfo sends it to the IM service.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The local copy of the avatar, or null when the user has none.
     */
    public File getAvatarFile() {
        return avatarFile;
    }

    /**
     * Set by the IM service (JMessageClient.updateUserAvatar).
     */
    public void setAvatar(String mediaId, File file) {
        this.avatar = mediaId;
        this.avatarFile = file;
    }

    /**
     * Decodes the avatar file; the callback runs on the main thread (871300-range codes on failure).
     */
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        final File file = avatarFile;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = file != null && file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
                if (bitmap != null) {
                    callback.gotResult(0, "Success", bitmap);
                } else {
                    callback.gotResult(871304, "avatar not exist", null);
                }
            }
        });
    }
}
