/*
 * Routes every message the handler receives on its given looper to one MessageCallback. When the
 * callback is null, messages are dropped, so the owner decides both the thread and the handling.
 */
package com.example.lhp.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ActivityHandler extends Handler {
    private MessageCallback callback;

    public ActivityHandler(MessageCallback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.callback != null) {
            this.callback.onMessage(msg);
        }
    }

    public interface MessageCallback {
        public void onMessage(Message msg);
    }
}
