package com.example.lhp.JMessage.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.lhp.MainActivity;

/**
 * 接收极光IM的聊天事件（创建时向 JMessageClient 注册）。收到在线消息时通知 MainActivity 显示消息 tab 的红点，
 * 反馈会话 feedback_Android 的消息除外。
 */
public class ChatEventReceiver {

    private Context context;

    public ChatEventReceiver(Context context) {
        this.context = context;
        JMessageClient.registerEventReceiver(this);
    }

    public void onEvent(MessageEvent event) {
        Message msg = event.getMessage();
        if (msg.getTargetType() == ConversationType.single
                && ((UserInfo) msg.getTargetInfo()).getUserName().equals("feedback_Android")) {
            return;
        }
        Intent intent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION_MAIN);
        intent.putExtra(MainActivity.MESSAGE_KEY, "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
