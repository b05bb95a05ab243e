package com.example.lhp.JMessage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lhp.R;

/**
 * 聊天列表界面（ActivityChatList）的主视图：标题栏 + 会话列表的容器
 */
public class MainView extends LinearLayout {

    private View iv_actionbar_info_back;

    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_chat, this, true);
        ((TextView) findViewById(R.id.tv_actionbar_info_title)).setText(R.string.info);
        iv_actionbar_info_back = findViewById(R.id.iv_actionbar_info_back);
    }

    /**
     * 点击监听交给标题栏的返回按钮
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        iv_actionbar_info_back.setOnClickListener(listener);
    }
}
