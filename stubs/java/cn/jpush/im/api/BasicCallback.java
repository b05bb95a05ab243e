// Stand-in for the JMessage IM SDK's BasicCallback: the result of an IM call (login, profile
// update, no-disturb setting, ...). The stand-in's JMessageClient calls it on the main thread;
// responseCode 0 = success, otherwise a JMessage error code with its description.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
