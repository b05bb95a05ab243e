/*
 * Builds a list of rows from two parallel arrays, titles and icon resource ids, and reports the
 * index of a tapped row to an OnIndexChangeListener. Rows 0 and 1 can carry a numeric badge taken
 * from serviceCounts, which is supplied separately through setServiceCounts. The row count follows
 * titles alone, so icons must have at least as many entries. Each tap passes the application's
 * isFastClick check before the listener is called.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.bean.MyPreOrderNumBean;
import com.example.lhp.listener.OnIndexChangeListener;

import java.util.ArrayList;

public class FragmentMyAdapter extends RecyclerView.Adapter {
    private Context context;
    private String[] titles;
    /**
     * Drawable resource ids, indexed in step with titles and set as each row image's background.
     */
    private Integer[] icons;
    private OnIndexChangeListener clickListener;
    /**
     * Badge counts by row index; only entries 0 and 1 are ever displayed.
     */
    private ArrayList<MyPreOrderNumBean.ServiceCountsBean> serviceCounts;

    public FragmentMyAdapter(Context context, Integer[] icons, String[] titles) {
        this.context = context;
        this.icons = icons;
        this.titles = titles;
    }
    @Override
    public int getItemCount() {
        // A null or empty titles array gives no rows, whatever icons holds.
        if(titles != null && titles.length>0){
            return titles.length;
        }else {
            return 0;
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FragmentMyHolder) {
            FragmentMyHolder mHolder = (FragmentMyHolder) holder;
            mHolder.fragment_my_item_name.setText(titles[position]);
            mHolder.fragment_my_item_image.setBackgroundResource(icons[position]);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap for which isFastClick returns true is dropped. Any other tap calls
                    // clickListener, which must be set by then.
                    if (MyApplication.getInstance().getLocalCache().isFastClick(v)) {
                        return;
                    }
                    clickListener.onIndexChanged(position);
                }
             });
            // For example, with counts [3, 0], row 0 shows "3", while row 1 is first made visible
            // with "0" and then hidden by the zero check below.
            if(serviceCounts!=null &&serviceCounts.size()>position){
                if(position == 0){
                    mHolder.fragment_my_item_tag_rl.setVisibility(View.VISIBLE);
                    mHolder.fragment_my_item_tag_tv.setText(""+serviceCounts.get(0).getServiceCount());
                }else if(position == 1){
                    mHolder.fragment_my_item_tag_rl.setVisibility(View.VISIBLE);
                    mHolder.fragment_my_item_tag_tv.setText(""+serviceCounts.get(1).getServiceCount());
                }else {
                    mHolder.fragment_my_item_tag_rl.setVisibility(View.GONE);
                }
                // A zero count hides the badge even at positions 0 and 1. A row past the end of
                // serviceCounts hides its badge.
                if(serviceCounts.get(position).getServiceCount() == 0){
                    mHolder.fragment_my_item_tag_rl.setVisibility(View.GONE);
                }
            }else {
                mHolder.fragment_my_item_tag_rl.setVisibility(View.GONE);
            }
        }
    }
    public void setClickListener(OnIndexChangeListener clickListener) {
        this.clickListener = clickListener;
    }
    public void setServiceCounts(ArrayList<MyPreOrderNumBean.ServiceCountsBean> serviceCounts) {
        // Stored by reference without refreshing; rows show the new counts only when they are next
        // bound.
        this.serviceCounts = serviceCounts;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_my_item, parent, false);
        return new FragmentMyHolder(view);
    }
    /**
     * ButterKnife.bind in the constructor fills these four fields through
     * FragmentMyAdapter$FragmentMyHolder$$ViewBinder.
     */
    class FragmentMyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.fragment_my_item_image)
        ImageView fragment_my_item_image;
        @Bind(R.id.fragment_my_item_name)
        TextView fragment_my_item_name;
        @Bind(R.id.fragment_my_item_tag_rl)
        RelativeLayout fragment_my_item_tag_rl;
        @Bind(R.id.fragment_my_item_tag_tv)
        TextView fragment_my_item_tag_tv;

        public FragmentMyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
