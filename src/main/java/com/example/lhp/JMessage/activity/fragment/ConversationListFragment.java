package com.example.lhp.JMessage.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.example.lhp.JMessage.utils.ConversationComparator;
import com.example.lhp.JMessage.utils.ExtraConversationComparator;
import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.bean.SystemInfoCurrectBean;
import com.example.lhp.utils.LogUtils;
import com.http.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 会话列表（MainActivity 的消息 tab）：置顶（extra 不为空）的会话在前，其余按最后消息时间排序，
 * 隐藏反馈会话 feedback_Android，显示名称、最后一条消息、时间和未读数。收到消息、离线消息和会话刷新事件时重新加载。
 */
public class ConversationListFragment extends Fragment {

    private View rootView;
    private TextView tv_conv_list_system_message;
    private ListView lv_conv_list;
    private TextView tv_conv_list_empty;

    private List<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;
    /**
     * 最新的系统消息（getCurrentMessage 的结果），界面创建前收到时先保存
     */
    private String systemMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        View actionBar = rootView.findViewById(R.id.ll_action_bar_info);
        TextView tv_actionbar_title = (TextView) rootView.findViewById(R.id.tv_actionbar_info_title);
        rootView.findViewById(R.id.iv_actionbar_info_back).setVisibility(View.GONE);
        tv_actionbar_title.setText(R.string.info);
        // 在 ActivityChatList 中由 MainView 显示标题栏
        if (!(getActivity() instanceof MainActivity)) {
            actionBar.setVisibility(View.GONE);
        }
        tv_conv_list_system_message = (TextView) rootView.findViewById(R.id.tv_conv_list_system_message);
        lv_conv_list = (ListView) rootView.findViewById(R.id.lv_conv_list);
        tv_conv_list_empty = (TextView) rootView.findViewById(R.id.tv_conv_list_empty);
        adapter = new ConversationAdapter();
        lv_conv_list.setAdapter(adapter);
        showSystemMessage();
        loadConversations();
        JMessageClient.registerEventReceiver(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadConversations();
        }
    }

    /**
     * 重新读取会话列表：按时间排序，去掉反馈会话，置顶会话按置顶顺序放在最前
     */
    private void loadConversations() {
        List<Conversation> topConversations = new ArrayList<>();
        List<Conversation> list = new ArrayList<>();
        List<Conversation> all = JMessageClient.getConversationList();
        if (all != null) {
            Collections.sort(all, new ConversationComparator());
            for (Conversation c : all) {
                if (c.getTargetId().equals("feedback_Android")) {
                    continue;
                }
                if (!TextUtils.isEmpty(c.getExtra())) {
                    topConversations.add(c);
                } else {
                    list.add(c);
                }
            }
        }
        Collections.sort(topConversations, new ExtraConversationComparator());
        list.addAll(0, topConversations);
        conversations = list;
        adapter.notifyDataSetChanged();
        lv_conv_list.setVisibility(conversations.isEmpty() ? View.GONE : View.VISIBLE);
        tv_conv_list_empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(MessageEvent event) {
        loadConversations();
    }

    public void onEventMainThread(OfflineMessageEvent event) {
        loadConversations();
    }

    public void onEventMainThread(ConversationRefreshEvent event) {
        loadConversations();
    }

    /**
     * getCurrentMessage 的结果：显示最新的一条系统消息
     */
    public void handleMessageResponse(HttpRequest httpRequest) {
        SystemInfoCurrectBean bean = httpRequest.fromJson3(SystemInfoCurrectBean.class);
        if (bean != null && bean.result && !TextUtils.isEmpty(bean.message)) {
            systemMessage = TextUtils.isEmpty(bean.createDate) ? bean.message : bean.createDate + "  " + bean.message;
            showSystemMessage();
        }
    }

    public void handleMessageError(HttpRequest httpRequest) {
        LogUtils.logInfo("tag", "conversation=====getCurrentMessage失败：" + httpRequest.getMessage());
    }

    private void showSystemMessage() {
        if (tv_conv_list_system_message != null && systemMessage != null) {
            tv_conv_list_system_message.setText(systemMessage);
            tv_conv_list_system_message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 最后一条消息的文字
     */
    private static String getLatestText(Conversation conversation) {
        Message message = conversation.getLatestMessage();
        if (message == null) {
            return "";
        }
        MessageContent content = message.getContent();
        if (content instanceof TextContent) {
            return ((TextContent) content).getText();
        } else if (content instanceof PromptContent) {
            return ((PromptContent) content).getPromptText();
        }
        return "";
    }

    private class ConversationAdapter extends BaseAdapter {
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_list, parent, false);
            }
            Conversation conversation = conversations.get(position);
            TextView tv_item_conv_name = (TextView) convertView.findViewById(R.id.tv_item_conv_name);
            TextView tv_item_conv_time = (TextView) convertView.findViewById(R.id.tv_item_conv_time);
            TextView tv_item_conv_content = (TextView) convertView.findViewById(R.id.tv_item_conv_content);
            TextView tv_item_conv_unread = (TextView) convertView.findViewById(R.id.tv_item_conv_unread);
            tv_item_conv_name.setText(conversation.getTitle());
            tv_item_conv_content.setText(getLatestText(conversation));
            tv_item_conv_time.setText(conversation.getLatestMessage() == null ? "" : dateFormat.format(new Date(conversation.getLastMsgDate())));
            int unread = conversation.getUnReadMsgCnt();
            if (unread > 0) {
                // 超过99条显示99+
                tv_item_conv_unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
                tv_item_conv_unread.setVisibility(View.VISIBLE);
            } else {
                tv_item_conv_unread.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
