/*
 * Renders the items of one order inside an order row: name, type, current price, struck-through
 * old price, count and a rounded thumbnail. OrderAdapter creates one instance for each bound order
 * row and passes in that order's item list. onCreateViewHolder inflates order_item_item_layout
 * into an OrderItemHolder, and onBindViewHolder fills it by position, loading the image through
 * Picasso.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.bean.MyOrderListBean;
import com.example.lhp.utils.image.RoundedCornersTransform;
import com.example.lhp.view.EdgesRoundImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<MyOrderListBean.OrderListBean.OrderItemsBean> items = null;
    private Context context;

    public OrderItemAdapter(Context context, ArrayList<MyOrderListBean.OrderListBean.OrderItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null items list throws here; an empty one shows nothing.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_item_item_layout, parent, false);
        return new OrderItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderItemHolder) {
            OrderItemHolder orderItemHolder = (OrderItemHolder) holder;
            MyOrderListBean.OrderListBean.OrderItemsBean orderItemsBean = items.get(position);
            // Indexes follow the @Bind order on OrderItemHolder: 0 name, 1 type, 2 current price,
            // 3 old price, 4 count.
            orderItemHolder.textViews.get(0).setText(orderItemsBean.getName());
            orderItemHolder.textViews.get(1).setText(orderItemsBean.getTypeName());
            orderItemHolder.textViews.get(2).setText("¥" + orderItemsBean.getDiscountPrice());
            // The strike-through flag is OR-ed into the paint's existing flags, so other paint
            // flags stay as they were. Only index 3 ever receives it.
            orderItemHolder.textViews.get(3).getPaint().setFlags(orderItemHolder.textViews.get(3).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            orderItemHolder.textViews.get(3).setText("¥" + orderItemsBean.getOriginalPrice());
            // The count is prefixed with x, so a buy count of 2 reads "x2".
            orderItemHolder.textViews.get(4).setText("x" + orderItemsBean.getBuyCount());
            // With a null or empty URL no request is made and the placeholder is shown.
            if (!TextUtils.isEmpty(orderItemsBean.getImageUrl())) {
                // Corners are rounded with a radius of 10. The "PhotoTag" tag groups these
                // requests so Picasso can pause or cancel them together. default200200 is shown
                // while loading and if the load fails.
                Picasso.with(context).load(orderItemsBean.getImageUrl()).transform(new RoundedCornersTransform(10)).tag("PhotoTag")
                        .placeholder(R.drawable.default200200).error(R.drawable.default200200).into(orderItemHolder.order_item_item_img);
            } else {
                // Holders are recycled, so a load still pending for an earlier item could
                // otherwise land on this view after the default image is set.
                Picasso.with(context).cancelRequest(orderItemHolder.order_item_item_img);
                orderItemHolder.order_item_item_img.setImageResource(R.drawable.default200200);
            }
        }
    }

    /**
     * The constructor binds the views before any onBindViewHolder call reads them.
     */
    class OrderItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_item_item_img)
        EdgesRoundImageView order_item_item_img;
        @Bind({R.id.order_item_item_name, R.id.order_item_item_type, R.id.order_item_item_money, R.id.order_item_item_money_old,R.id.order_item_item_num})
        List<TextView> textViews;

        public OrderItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
