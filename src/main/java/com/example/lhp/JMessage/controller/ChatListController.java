package com.example.lhp.JMessage.controller;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.example.lhp.JMessage.activity.fragment.ConversationListFragment;
import com.example.lhp.JMessage.view.MainView;
import com.example.lhp.R;

/**
 * 聊天列表界面的控制器：把会话列表放进 MainView，处理标题栏的返回
 */
public class ChatListController implements View.OnClickListener {

    private MainView mainView;

    public ChatListController(MainView mainView, FragmentManager fragmentManager) {
        this.mainView = mainView;
        fragmentManager.beginTransaction()
                .add(R.id.fl_main_chat_container, new ConversationListFragment())
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_actionbar_info_back:
                ((Activity) mainView.getContext()).onBackPressed();
                break;
            default:
                break;
        }
    }
}
