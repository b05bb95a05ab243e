/*
 * Shows orders in a RecyclerView, one row per order, and each row contains a nested RecyclerView
 * of that order's items driven by an OrderItemAdapter. onCreateViewHolder inflates
 * order_item_layout into an OrderHolder, whose constructor binds the order number, time and
 * item-list views. onBindViewHolder then fills those views for one position. The constructor keeps
 * the list it is given rather than a copy, so the row count follows that list's current size.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.bean.MyOrderListBean;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<MyOrderListBean.OrderListBean> orders = null;
    private Context context;
    private OrderItemAdapter itemAdapter;

    public OrderAdapter(Context context, ArrayList<MyOrderListBean.OrderListBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        // A null orders list throws here; an empty one shows no rows.
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_item_layout, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderHolder) {
            OrderHolder orderHolder = (OrderHolder) holder;
            // The nested list gets a new vertical layout manager on every bind, replacing whatever
            // a recycled row had.
            orderHolder.order_item_recycler.setLayoutManager(new LinearLayoutManager(context));
            // Each bind builds a new OrderItemAdapter over that order's items and stores it in
            // itemAdapter, so the field only refers to the adapter of the most recently bound row.
            itemAdapter = new OrderItemAdapter(context, (ArrayList) orders.get(position).getOrderItems());
            orderHolder.order_item_recycler.setAdapter(itemAdapter);
            // The order number is appended to the order_number string resource, so the resource
            // supplies any label text before the number.
            orderHolder.order_item_number.setText(context.getResources().getString(R.string.order_number) + orders.get(position).getOrderNum());
            orderHolder.order_item_time.setText(orders.get(position).getPayDate());
        }
    }

    class OrderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_item_number)
        TextView order_item_number;
        @Bind(R.id.order_item_time)
        TextView order_item_time;
        @Bind(R.id.order_item_recycler)
        RecyclerView order_item_recycler;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
