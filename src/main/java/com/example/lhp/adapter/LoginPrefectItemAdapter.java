/*
 * Shows one group's beauty items as selectable text chips and passes taps to the hosting Context.
 * The adapter keeps no selection state: each chip's style comes from the item's isSelect flag at
 * bind time. A tap only calls onItemToggled with the group index and the item index. The listener
 * must change the flag in the shared list and then refresh the view, because nothing here changes
 * the data or redraws it.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.bean.LoginPrefectListBean;
import com.example.lhp.listener.OnItemToggleListener;

import java.util.ArrayList;

/**
 * 用途:选择项目的点击
 */

public class LoginPrefectItemAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Holds the same list the outer adapter holds, not a copy, so a change the listener makes to
     * an item shows at the next bind.
     */
    ArrayList<LoginPrefectListBean.BeautyItemsBean> items;
    private OnItemToggleListener listener;
    /**
     * Gives this group's index in the outer adapter's list; every tap passes it on unchanged.
     */
    private int groupPosition;
    /**
     * The listener is the context itself. A context that is not an OnItemToggleListener makes
     * this constructor throw ClassCastException.
     */
    public LoginPrefectItemAdapter(Context context,  ArrayList<LoginPrefectListBean.BeautyItemsBean> items,int groupPosition) {
        this.context=context;
        this.items=items;
        this.groupPosition=groupPosition;
        // 传入的Context需实现OnItemToggleListener
        listener=(OnItemToggleListener)context;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero chips.
        if(items!=null&&items.size()>0){
            return  items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LoginPrefectItemHolder) {
            LoginPrefectItemHolder loginPrefectItemHolder=(LoginPrefectItemHolder)holder;
            loginPrefectItemHolder.login_prefect_item_item_tv.setText(items.get(position).getName());
            // A selected item gets the true_shap background with white text, and any other item
            // gets the false_shap background with #2D393C text. Both branches set both the
            // background and the text color, so a recycled chip never keeps the other state's
            // style.
            if(items.get(position).isSelect()){
                loginPrefectItemHolder.login_prefect_item_item_tv.setBackgroundResource(R.drawable.login_prefect_item_tv_true_shap);
                loginPrefectItemHolder.login_prefect_item_item_tv.setTextColor(Color.parseColor("#ffffff"));
            }else{
                loginPrefectItemHolder.login_prefect_item_item_tv.setBackgroundResource(R.drawable.login_prefect_item_tv_false_shap);
                loginPrefectItemHolder.login_prefect_item_item_tv.setTextColor(Color.parseColor("#2D393C"));
            }
            // Taps report the pair (groupPosition, bind-time position). For example, tapping the
            // third chip in the second group sends (1, 2).
            loginPrefectItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onItemToggled(groupPosition,position);
                    }
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.login_prefect_item_item, parent, false);
        return new LoginPrefectItemHolder(view);
    }
    class LoginPrefectItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.login_prefect_item_item_tv)
        TextView login_prefect_item_item_tv;
        public LoginPrefectItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
