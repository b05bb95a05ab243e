/*
 * Shows the chat list screen by joining a view to a controller: after the base activity's onCreate
 * has run, the MainView from the layout is initialised, then passed with the support fragment
 * manager to a ChatListController, which also becomes the view's click listener.
 */
package com.example.lhp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.example.lhp.JMessage.controller.ChatListController;
import com.example.lhp.JMessage.view.MainView;
import com.example.lhp.R;
import com.example.lhp.base.BaseSwipeBackActivity;

/**
 *  聊天列表界面
 */
public class ActivityChatList extends BaseSwipeBackActivity{

    private MainView mainView;
    private ChatListController controller;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_chat;
    }

    public FragmentManager getChatFragmentManager() {
        return getSupportFragmentManager();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainView = (MainView) findViewById(R.id.main_view);
        // initView runs before the controller is built, so the controller receives a view that is
        // already prepared.
        mainView.initView();
        controller = new ChatListController(mainView,getSupportFragmentManager());
        mainView.setOnClickListener(controller);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
