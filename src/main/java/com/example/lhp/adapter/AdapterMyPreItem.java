/*
 * Lists reservation records in a RecyclerView and fills each row with the record's number, service
 * name, date, package and staff name. A submit button appears only when the adapter's status is
 * "2". The caller hands over the items list, sets the status and a click listener, and after a tap
 * can call removeItem to drop that row. refreshItems rebinds every row, for example after
 * setStatus.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.bean.JudgeFinallBean;
import com.example.lhp.bean.MyPreListBean;
import com.example.lhp.listener.OnIndexChangeListener;

import java.util.ArrayList;

public class AdapterMyPreItem extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, so removeItem also shrinks the list the caller passed in.
     */
    private ArrayList<MyPreListBean.ReserveVOWarpsBean> items;
    private OnIndexChangeListener listener;
    /**
     * Read on each bind, so a new value shows only after the rows are rebound.
     */
    private String status;

    public AdapterMyPreItem(Context context, ArrayList<MyPreListBean.ReserveVOWarpsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (this.items != null && this.items.size() > 0) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AdapterMyPreItemHolder) {
            MyPreListBean.ReserveVOWarpsBean itemData = this.items.get(position);
            AdapterMyPreItemHolder itemHolder = (AdapterMyPreItemHolder) holder;
            itemHolder.my_pre_list_item_number.setText("工单号：" + itemData.getReservenum());
            itemHolder.my_pre_list_item_name.setText(itemData.getServiceName());
            itemHolder.my_pre_list_item_time.setText(itemData.getReserveDateString());
            itemHolder.my_pre_list_item_card.setText(itemData.getSetmealName() + "消耗一次");
            // The staff label prefix depends on whether the card type counts as a beauty card.
            if (JudgeFinallBean.isBeautyCard(itemData.getCardType())) {
                itemHolder.my_pre_list_item_teacher.setText("美容师：" + itemData.getServiceStaffName());
            } else {
                itemHolder.my_pre_list_item_teacher.setText("美发师：" + itemData.getServiceStaffName());
            }
            // Any status other than "2", including null or empty, hides the button.
            if (TextUtils.isEmpty(this.status) || !this.status.equals("2")) {
                itemHolder.my_pre_list_item_submit.setVisibility(View.GONE);
            } else {
                itemHolder.my_pre_list_item_submit.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind and captures the position from that bind, so a
            // tap reports that index. After removeItem, the range notification rebinds the shifted
            // rows so that their captured positions match the list again. setListener must be
            // called before any tap, because the click calls the listener directly.
            itemHolder.my_pre_list_item_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdapterMyPreItem.this.listener.onIndexChanged(position);
                }
            });
        }
    }

    public void setListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.my_pre_list_item_layout, parent, false);
        return new AdapterMyPreItemHolder(view);
    }

    /**
     * Removes the entry, animates its removal and then rebinds the rows after it. For example,
     * with 5 items, removing position 1 leaves 4 and rebinds positions 1 to 3 (count 4 - 1 = 3).
     * Removing the last position skips the range update because no rows follow it.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
        if (position != this.items.size()) {
            notifyItemRangeChanged(position, this.items.size() - position);
        }
    }

    class AdapterMyPreItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.my_pre_list_item_card)
        TextView my_pre_list_item_card;
        @Bind(R.id.my_pre_list_item_name)
        TextView my_pre_list_item_name;
        @Bind(R.id.my_pre_list_item_number)
        TextView my_pre_list_item_number;
        @Bind(R.id.my_pre_list_item_submit)
        Button my_pre_list_item_submit;
        @Bind(R.id.my_pre_list_item_teacher)
        TextView my_pre_list_item_teacher;
        @Bind(R.id.my_pre_list_item_time)
        TextView my_pre_list_item_time;

        public AdapterMyPreItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void refreshItems() { notifyDataSetChanged(); }
}
