package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.bean.SystemInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息列表的recycleview
 */
public class RecyclerViewSystemInfoAdapter extends RecyclerView.Adapter<RecyclerViewSystemInfoAdapter.ViewHolder> {

    private Context context;
    private List<SystemInfoBean.MessageList> messages = new ArrayList<>();

    public RecyclerViewSystemInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_infolsit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SystemInfoBean.MessageList message = messages.get(position);
        // 标题和内容显示在同一行文字中
        holder.tv_item_info_content.setText(message.title == null ? message.message : message.title + "\n" + message.message);
        holder.tv_item_info_time.setText(message.createDate);
    }

    /**
     * 追加一页消息
     */
    public void addMessages(List<SystemInfoBean.MessageList> list) {
        messages.addAll(list);
    }

    /**
     * 清空消息并刷新界面
     */
    public void clear() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * 刷新列表
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_info_content;
        TextView tv_item_info_time;

        public ViewHolder(View view) {
            super(view);
            tv_item_info_content = (TextView) view.findViewById(R.id.tv_item_info_content);
            tv_item_info_time = (TextView) view.findViewById(R.id.tv_item_info_time);
        }
    }
}
