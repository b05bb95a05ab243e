/*
 * Shows groups of beauty items: each outer row has a header image above a nested three-column grid
 * of that group's items. The outer list holds one inner list per group. For each row,
 * onBindViewHolder builds a fresh LoginPrefectItemAdapter for that group and passes in the row
 * position, so the inner adapter can report which group a tapped item belongs to.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.bean.LoginPrefectListBean;

import java.util.ArrayList;

/**
 * 描述:选择美容项目Adapter
 * 用途:选择美容项目Adapter
 */

public class LoginPrefectAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Holds one inner list per row: the outer size gives the row count, and each inner list fills
     * one nested grid.
     */
    private ArrayList<ArrayList<LoginPrefectListBean.BeautyItemsBean>> beautyItems;
    public LoginPrefectAdapter(Context context, ArrayList<ArrayList<LoginPrefectListBean.BeautyItemsBean>> beautyItems) {
        this.context=context;
        this.beautyItems=beautyItems;
    }

    @Override
    public int getItemCount() {

        if(beautyItems!=null&&beautyItems.size()>0){
            return beautyItems.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof LoginPrefectHolder) {
            LoginPrefectHolder loginPrefectHolder = (LoginPrefectHolder) holder;

            // Rows 0, 1 and 2 each get their own header drawable; at any other position the
            // background is not set here.
            if(position==0){
                loginPrefectHolder.login_prefect_item_imge.setBackgroundResource(R.drawable.beauty_type_one);
            }else if(position==1){
                loginPrefectHolder.login_prefect_item_imge.setBackgroundResource(R.drawable.beauty_type_two);
            }else if(position==2){
                loginPrefectHolder.login_prefect_item_imge.setBackgroundResource(R.drawable.beauty_type_three);
            }


            // Every bind builds a new inner adapter and layout manager, so the grid always shows
            // the current inner list. The inner adapter casts context to OnItemToggleListener, so
            // the context given here must implement that interface.
            LoginPrefectItemAdapter itemAdapter=new LoginPrefectItemAdapter(context,beautyItems.get(position),position);
            GridLayoutManager manager=new GridLayoutManager(context,3);
            loginPrefectHolder.login_prefect_item_rc.setAdapter(itemAdapter);
            loginPrefectHolder.login_prefect_item_rc.setLayoutManager(manager);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.login_prefect_ad_layout, parent, false);
        return new LoginPrefectHolder(view);
    }
    class LoginPrefectHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.login_prefect_item_imge)
        ImageView login_prefect_item_imge;
        @Bind(R.id.login_prefect_item_rc)
        RecyclerView login_prefect_item_rc;
        public LoginPrefectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
