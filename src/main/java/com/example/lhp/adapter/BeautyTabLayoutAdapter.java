/*
 * Renders a list of tabs where each row shows a ResponseInfo's extra text above its own nested
 * RecyclerView of placeholder rows. Every bind builds a fresh LinearLayoutManager and
 * BeautyTabLaoutItemAdapter for the nested list. It also resets the content container's layout
 * params to full width with a fixed height and top margin.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.base.ResponseInfo;

import java.util.ArrayList;

public class BeautyTabLayoutAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<ResponseInfo> tabs;

    public BeautyTabLayoutAdapter(ArrayList<ResponseInfo> tabs, Context context) {
        this.tabs = tabs;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The tabs list must be non-null once the adapter is attached, because its size is read
        // directly.
        return this.tabs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BeautyTabHolder) {
            BeautyTabHolder beautyTabHolder = (BeautyTabHolder) holder;
            ResponseInfo info = this.tabs.get(position);
            beautyTabHolder.beauty_tab_item_content_tv.setText(info.getExtra());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
            BeautyTabLaoutItemAdapter beautyTabLaoutItemAdapter = new BeautyTabLaoutItemAdapter(this.context);
            beautyTabHolder.beauty_tab_item_style.setAdapter(beautyTabLaoutItemAdapter);
            beautyTabHolder.beauty_tab_item_style.setLayoutManager(linearLayoutManager);
            // The cast requires the content container's parent in beauty_tab_item to be a
            // FrameLayout; any other params type throws ClassCastException.
            FrameLayout.LayoutParams beautyTabItemContentLLL = (FrameLayout.LayoutParams) beautyTabHolder.beauty_tab_item_content_ll.getLayoutParams();
            // -1 is MATCH_PARENT. Height and top margin are raw pixels, so they do not scale with
            // screen density.
            beautyTabItemContentLLL.width = -1;
            beautyTabItemContentLLL.height = 160;
            beautyTabItemContentLLL.topMargin = 160;
            // setLayoutParams is needed so the changed params trigger a new layout pass.
            beautyTabHolder.beauty_tab_item_content_ll.setLayoutParams(beautyTabItemContentLLL);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BeautyTabHolder(LayoutInflater.from(this.context).inflate(R.layout.beauty_tab_item, parent, false));
    }

    class BeautyTabHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.beauty_tab_item_content_ll)
        LinearLayout beauty_tab_item_content_ll;
        @Bind(R.id.beauty_tab_item_content_tv)
        TextView beauty_tab_item_content_tv;
        @Bind(R.id.beauty_tab_item_style)
        RecyclerView beauty_tab_item_style;

        public BeautyTabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
