// Stand-in for the JMessage IM SDK's ContentType: text = a text message, prompt = the notice that
// replaces a retracted message.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text,
    prompt
}
