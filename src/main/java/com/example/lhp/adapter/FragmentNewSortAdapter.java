/*
 * Shows project-type entries in a RecyclerView, one row each with a name and an image that Picasso
 * loads with rounded corners. The caller passes the list to the constructor, and the adapter reads
 * that same list at every bind. After changing the list, the caller must call refreshItems to
 * redraw the rows. An OnIndexChangeListener given to setListener receives the row position when a
 * row is tapped; while no listener is set, taps do nothing.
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

import com.example.lhp.R;
import com.example.lhp.bean.BeautyNewEightBean;
import com.example.lhp.listener.OnIndexChangeListener;
import com.example.lhp.utils.image.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 描述:项目分类的适配器
 * 用途:用来展示项目分类的适配器
 */

public class FragmentNewSortAdapter  extends RecyclerView.Adapter{
    private Context context;
    /**
     * Holds the caller's own list, not a copy; getItemCount treats null as empty.
     */
    private ArrayList<BeautyNewEightBean.ProjectPathsBean> projectPaths;
    private OnIndexChangeListener listener;
    public FragmentNewSortAdapter(Context context, ArrayList<BeautyNewEightBean.ProjectPathsBean> projectPaths){
        this.context=context;
        this.projectPaths=projectPaths;

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder never reads a
        // null list.
        if(projectPaths!=null&&projectPaths.size()>0){
            return  projectPaths.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof FragmentNewSortHolder){
            FragmentNewSortHolder fragmentNewSortHolder=(FragmentNewSortHolder) holder;
            fragmentNewSortHolder.fragment_new_sort_layout_tv.setText(projectPaths.get(position).getProjectName());
            // Radius 10 goes to RoundedCornersTransform. The shared "PhotoTag" tag groups all
            // these loads so they can be paused or cancelled together through Picasso. The default
            // drawable shows while an image loads and also when its load fails.
            Picasso.with(context)
                    .load(projectPaths.get(position).getImgUrl())
                    .transform(new RoundedCornersTransform(10))
                    .tag("PhotoTag")
                    .placeholder(R.drawable.fragment_new_sort_default)
                    .error(R.drawable.fragment_new_sort_default)
                    .into(fragmentNewSortHolder.fragment_new_sort_layout_img);
            // Each bind sets a new click listener, replacing the one left on a recycled row. The
            // listener keeps the position from bind time, so a tap reports the position the row
            // had at its last bind.
            fragmentNewSortHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onIndexChanged(position);
                    }
                }
            });
        }

    }

    public void setListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_new_sort_layout, parent, false);
        return new FragmentNewSortHolder(view);
    }

    class FragmentNewSortHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.fragment_new_sort_layout_img)
        ImageView fragment_new_sort_layout_img;
        @Bind(R.id.fragment_new_sort_layout_tv)
        TextView fragment_new_sort_layout_tv;
        public FragmentNewSortHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Redraws every row. Call this after changing the shared list, because the adapter keeps no
     * copy of its own.
     */
    public void refreshItems() { notifyDataSetChanged(); }
}
