// Stand-in for the JMessage IM SDK's IntegerCallback: result of a call that reads an int setting
// (e.g. JMessageClient.getNoDisturbGlobal). Called on the main thread; value is null on failure.
package cn.jpush.im.android.api.callback;

public abstract class IntegerCallback {

    public abstract void gotResult(int responseCode, String responseMessage, Integer value);
}
