/*
 * Fills a nested RecyclerView with a fixed number of rows inflated from one layout, with no data
 * behind them and nothing set per position. Each row's holder keeps only its item view.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lhp.R;

public class BeautyTabLaoutItemAdapter extends RecyclerView.Adapter {
    private Context context;


    public BeautyTabLaoutItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is constant, so the list shows 30 rows whatever data exists elsewhere.
        return 30;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.beauty_tab_layout_item_item,parent,false);
        return new BeautyTabLaoutItemHolder(view);
    }

    class BeautyTabLaoutItemHolder extends RecyclerView.ViewHolder {

        public BeautyTabLaoutItemHolder(View itemView) {
            super(itemView);
        }
    }
}
