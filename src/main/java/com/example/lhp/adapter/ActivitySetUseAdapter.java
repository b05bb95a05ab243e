/*
 * Shows a list of drawable resource ids as item backgrounds in a RecyclerView, one image view per
 * id. onCreateViewHolder inflates each row, and the holder binds its image view through
 * ButterKnife when it is built. onBindViewHolder then reads imageIds at the same position, so the
 * array passed to the constructor stays the only data source.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;

public class ActivitySetUseAdapter extends RecyclerView.Adapter {
    private Context context;
    private Integer[] imageIds;

    public ActivitySetUseAdapter(Context context, Integer[] ids) {
        this.context = context;
        imageIds = ids;
    }

    @Override
    public int getItemCount() {
        // A null or empty array yields zero rows, so onBindViewHolder is not asked to index into
        // it.
        return imageIds != null && imageIds.length > 0 ? imageIds.length : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivitySetUseHolder) {
            ((ActivitySetUseHolder) holder).ac_set_use_item_img.setBackgroundResource(imageIds[position]);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.ac_set_use_item_layout,parent,false);
        return new ActivitySetUseHolder(view);
    }

    class ActivitySetUseHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ac_set_use_item_img)
        ImageView ac_set_use_item_img;

        public ActivitySetUseHolder(View itemView) {
            super(itemView);
            // Fills ac_set_use_item_img from the item view before any bind can use it.
            ButterKnife.bind(this,itemView);
        }
    }
}
