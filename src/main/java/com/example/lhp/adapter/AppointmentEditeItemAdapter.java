/*
 * Shows one page of up to three staff members from a shared staff list, with the page fixed by
 * pageIndex at construction. Each row reads the list at pageIndex * 3 + position and styles itself
 * by the entry's isSelect flag. It shows the nickname or falls back to the staff name, loads a
 * circular avatar with Picasso, and reports the absolute list index to the click listener.
 * Selection state lives in the StaffList entries, so a caller changes isSelect and then rebinds.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.bean.AppointmentEditBean;
import com.example.lhp.listener.OnIndexChangeListener;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.image.CircleTransformation;
import com.example.lhp.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AppointmentEditeItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnIndexChangeListener listener;
    /**
     * Offset into staffList in steps of three; page 2 starts at index 6.
     */
    private int pageIndex = 0;
    private ArrayList<AppointmentEditBean.StaffList> staffList;

    public AppointmentEditeItemAdapter(Context context, ArrayList<AppointmentEditBean.StaffList> staffList, int pageIndex) {
        this.context = context;
        this.staffList = staffList;
        this.pageIndex = pageIndex;
    }

    // Each page shows up to three staff members.
    @Override
    public int getItemCount() {
        if (this.staffList == null || this.staffList.size() <= 0) {
            return 0;
        }
        // Trace with 7 staff: page 1 needs 6, and 7 >= 6 gives 3 rows (indexes 3 to 5). Page 2
        // needs 9, so the count is 7 % 3 = 1 row (index 6). With 6 staff and page 2, the remainder
        // is 0 and the page is empty.
        return this.staffList.size() >= (this.pageIndex + 1) * 3 ? 3 : this.staffList.size() % 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AppointmentEditItemHolder) {
            AppointmentEditItemHolder itemHolder = (AppointmentEditItemHolder) holder;
            LogUtils.logInfo("tag", "onBindViewHolder======");
            // The same absolute index is reported on click, so both places compute pageIndex * 3 +
            // position.
            AppointmentEditBean.StaffList beautyData = this.staffList.get((this.pageIndex * 3) + position);
            LogUtils.logInfo("tag", "onBindViewHolder======" + ((this.pageIndex * 3) + position) + "====" + beautyData.isSelect);
            // Both branches set all four styles, so a recycled holder does not keep the look of
            // its previous entry.
            if (beautyData.isSelect) {
                itemHolder.imgs.get(0).setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_beautician_headview));
                itemHolder.tvs.get(0).setTextColor(ContextCompat.getColor(this.context, R.color.text_color_green));
                itemHolder.imgs.get(1).setBackground(ContextCompat.getDrawable(this.context, R.drawable.score_red));
                itemHolder.tvs.get(1).setTextColor(ContextCompat.getColor(this.context, R.color.score_pink));
            } else {
                itemHolder.imgs.get(0).setBackground(ContextCompat.getDrawable(this.context, R.color.window_background_color));
                itemHolder.tvs.get(0).setTextColor(ContextCompat.getColor(this.context, R.color.text_color));
                itemHolder.tvs.get(1).setTextColor(ContextCompat.getColor(this.context, R.color.text_color));
                itemHolder.imgs.get(1).setBackground(ContextCompat.getDrawable(this.context, R.drawable.score_white));
            }
            // A null or empty nickname falls back to serviceStaffName.
            if (TextUtils.isEmpty(beautyData.nickname)) {
                itemHolder.tvs.get(0).setText(beautyData.serviceStaffName);
            } else {
                itemHolder.tvs.get(0).setText(beautyData.nickname);
            }
            itemHolder.tvs.get(1).setText(beautyData.grade);
            // The default portrait shows both while loading and on failure. The tag groups these
            // requests so Picasso can pause or cancel them together.
            Picasso.with(this.context).load(beautyData.staffHeadImg).tag("PageGridView").transform(new CircleTransformation()).placeholder(R.drawable.defaultportrait).error(R.drawable.defaultportrait).into(itemHolder.iv_activity_appointment_edit_beautician_1);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setOnItemClickListener has been called.
                    if (AppointmentEditeItemAdapter.this.listener != null) {
                        AppointmentEditeItemAdapter.this.listener.onIndexChanged((AppointmentEditeItemAdapter.this.pageIndex * 3) + position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnIndexChangeListener l) {
        this.listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_pagerecyclerciew, parent, false);
        return new AppointmentEditItemHolder(view);
    }

    class AppointmentEditItemHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.iv_appointment_edit_1, R.id.iv_item_pagerecyclerview_choose_tag})
        List<ImageView> imgs;
        @Bind(R.id.iv_activity_appointment_edit_beautician_1)
        RoundImageView iv_activity_appointment_edit_beautician_1;
        @Bind({R.id.tv_item_pagerecyclerview_beautician_name, R.id.tv_item_pagerecyclerview_beautician_level})
        List<TextView> tvs;

        public AppointmentEditItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
