/*
 * Lists plain strings as info rows and reports taps on them. addData appends strings and rebinds
 * everything. bindItem writes each string into the content text and tags the row with its
 * position. onClick turns that tag back into an index for the listener set through
 * setOnItemClickListener.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.MyApplication;
import com.example.lhp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询-的recycleview
 */
public class RecyclerViewInfoListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private View itemView;
    private Context context;
    private List<String> items = new ArrayList<>();
    private InfoItemClickListener itemClickListener = null;

    public RecyclerViewInfoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each new row gets this adapter as its click listener. Inflating with attachToRoot false lets
     * the RecyclerView add the row itself.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent,  int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_activity_infolsit, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((RecyclerViewInfoListAdapter.ViewHolder) viewHolder, i);
    }

    public void bindItem(RecyclerViewInfoListAdapter.ViewHolder holder, int i) {
        holder.tv_item_info_content.setText(""+items.get(i).toString());
        // The tag records the bound index, which onClick reads back.
        holder.itemView.setTag(i);
    }
    /**
     * recycleview listener
     * @param itemClickListener
     */
    public void setOnItemClickListener(InfoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * @param newCls updata the lists
     */
    public void addData(List<String> newCls)
    {
        // Appends after the existing items and removes nothing, so passing the same list twice
        // shows those rows twice.
        items.addAll(newCls);
        notifyDataSetChanged();
    }

    /*
    * listinterface
    */
    public interface InfoItemClickListener {
        public void onItemClick(View view, int postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // viewType is passed on, though createItemViewHolder ignores it because every row shares
        // one layout.
        return createItemViewHolder(viewGroup, type);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_info_head)
        ImageView iv_item_info_head;
        @Bind(R.id.tv_item_info_content)
        TextView tv_item_info_content;
        @Bind(R.id.tv_item_info_time)
        TextView tv_item_info_time;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, RecyclerViewInfoListAdapter.this.itemView);
        }
    }

    /**
     * clear items
     */
    public void clear() {
        // Notifies at once, so the RecyclerView drops the old rows right away.
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * item点击事件
     */
    @Override
    public void onClick(View view) {
        // A true result from isFastClick drops this tap before the listener sees it.
        if (MyApplication.getInstance().getLocalCache().isFastClick(view)) { // 快速双击事件
            return;
        }
        // 抛出自定义item单击事件
        if (itemClickListener != null) {
            // Reports the index stored on the row at its last binding.
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

}
