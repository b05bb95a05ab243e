// Stand-in for the JMessage IM SDK's GetAvatarBitmapCallback: result of UserInfo.getAvatarBitmap,
// called on the main thread; bitmap is null on failure.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {

    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap);
}
