// Stand-in for the JMessage IM SDK's MessageEvent: an online message arrived for the logged-in
// user. Delivered by JMessageClient to the registered event receivers.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
