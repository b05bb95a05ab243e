/*
 * Shows a list of time strings in a RecyclerView, one text row per entry. Each holder binds its
 * text view through ButterKnife when created, and each bind copies times at that position into it.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;

import java.util.ArrayList;

public class BeautyTabTimeAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> times;

    public BeautyTabTimeAdapter(Context context, ArrayList<String> times) {
        this.context = context;
        this.times = times;
    }

    @Override
    public int getItemCount() {
        // The times list is read without a null check, so it must be non-null before the adapter
        // is attached. Changes to the list show only after the caller sends a notify call.
        return times.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BeautyTabTimeHolder) {
            ((BeautyTabTimeHolder) holder).beauty_tab_time_item_tv.setText(times.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.beauty_tab_time_item,parent,false);
        return new BeautyTabTimeHolder(view);
    }

    class BeautyTabTimeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.beauty_tab_time_item_tv)
        TextView beauty_tab_time_item_tv;

        public BeautyTabTimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
