/*
 * Shows the user's coupons and styles each one by its use state. addData appends coupon entries
 * and rebinds all rows. bindItem uses useFlag and validityFlag to choose between an available look
 * and a greyed look, then writes the validity period. Each row carries its position as a tag so
 * onClick can tell the listener which coupon was tapped. clear and clearData empty the list and
 * refresh at once.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.example.lhp.bean.ConponsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券的recycleview
 */
public class RecyclerViewMyCouponsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private View itemView;
    private Context context;
    /**
     * Holds the coupons in display order; positions in this list are the indices reported to the
     * click listener.
     */
    private List<ConponsListBean.ReserveServiceList> items = new ArrayList<>();
    private String  label=null;
    private CouponItemClickListener itemClickListener = null;

    public RecyclerViewMyCouponsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * viewType is not used, because every coupon shares one layout; the adapter is each row's
     * click listener.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent,  int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_coupons, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((RecyclerViewMyCouponsAdapter.ViewHolder) viewHolder, i);
    }

    public void bindItem(RecyclerViewMyCouponsAdapter.ViewHolder holder, int i) {
        holder.itemView.setTag(i);

        // useFlag 0 selects the available style: the coupons_canuse background, the time-type
        // badge hidden, and all four texts in window_background_color. Any other value gives the
        // greyed style below.
        if (items.get(i).useFlag==0){
            holder.rl_item_adapter_coupons_bg.setBackground(ContextCompat.getDrawable(context,R.drawable.coupons_canuse));
            holder.iv_item_adapter_coupons_time_type.setVisibility(View.GONE);

            holder.tv_item_adapter_coupons_moneynum.setTextColor(ContextCompat.getColor(context,R.color.window_background_color));
            holder.tv_item_adapter_coupons_name.setTextColor(ContextCompat.getColor(context,R.color.window_background_color));
            holder.tv_item_adapter_coupons_time.setTextColor(ContextCompat.getColor(context,R.color.window_background_color));
            holder.tv_item_adapter_coupons_money_tag.setTextColor(ContextCompat.getColor(context,R.color.window_background_color));
        }else {
            // In the greyed style validityFlag picks the badge: true shows time_used and false
            // shows time_failure.
            if (items.get(i).validityFlag){
                holder.iv_item_adapter_coupons_time_type.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.time_used));
            }else {
                holder.iv_item_adapter_coupons_time_type.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.time_failure));
            }

            // Both branches set the background, the badge visibility and all four text colours, so
            // a recycled row never keeps the look of the coupon it showed before.
            holder.rl_item_adapter_coupons_bg.setBackground(ContextCompat.getDrawable(context,R.drawable.coupons_no_use));
            holder.iv_item_adapter_coupons_time_type.setVisibility(View.VISIBLE);
            holder.tv_item_adapter_coupons_moneynum.setTextColor(ContextCompat.getColor(context,R.color.text_color_c3c3c3));
            holder.tv_item_adapter_coupons_name.setTextColor(ContextCompat.getColor(context,R.color.text_color_c3c3c3));
            holder.tv_item_adapter_coupons_time.setTextColor(ContextCompat.getColor(context,R.color.text_color_c3c3c3));
            holder.tv_item_adapter_coupons_money_tag.setTextColor(ContextCompat.getColor(context,R.color.text_color_c3c3c3));
        }

        // Example: with useStartDate A and useEndDate B, the text is the valid_time string
        // followed by A-B; the empty string adds nothing.
        holder.tv_item_adapter_coupons_time.setText(context.getResources().getString(R.string.valid_time)+""+items.get(i).useStartDate+"-"+items.get(i).useEndDate);
    }
    /**
     * recycleview listener
     * @param itemClickListener
     */
    public void setOnItemClickListener(CouponItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * @param newCls updata the lists
     */
    public void addData(List<ConponsListBean.ReserveServiceList> newCls)
    {
        // Entries are appended after the current ones, and the full list is rebound.
        items.addAll(newCls);
        notifyDataSetChanged();
    }

    /*
    * listinterface
    */
    public interface CouponItemClickListener {
        public void onItemClick(View view, int postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createItemViewHolder(viewGroup, type);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //背景
        @Bind(R.id.rl_item_adapter_coupons_bg)
        RelativeLayout rl_item_adapter_coupons_bg;
        //金额数字
        @Bind(R.id.tv_item_adapter_coupons_moneynum)
        TextView tv_item_adapter_coupons_moneynum;
        //优惠券名称
        @Bind(R.id.tv_item_adapter_coupons_name)
        TextView tv_item_adapter_coupons_name;
        //优惠券时间
        @Bind(R.id.tv_item_adapter_coupons_time)
        TextView tv_item_adapter_coupons_time;
        //优惠券tag 包括金额
        @Bind(R.id.tv_item_adapter_coupons_money_tag)
        TextView tv_item_adapter_coupons_money_tag;
        //时限标志
        @Bind(R.id.iv_item_adapter_coupons_time_type)
        ImageView iv_item_adapter_coupons_time_type;



        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, RecyclerViewMyCouponsAdapter.this.itemView);
        }
    }

    /**
     * clear items
     */
    public void clear() {
        // Notifies at once, so the RecyclerView drops the old rows right away.
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * item点击事件
     */
    @Override
    public void onClick(View view) {
        // When isFastClick returns true, the tap is dropped and the listener is not called.
        if (MyApplication.getInstance().getLocalCache().isFastClick(view)) { // 快速双击事件
            return;
        }
        // 抛出自定义item单击事件
        if (itemClickListener != null) {
            // The tag is the Integer written in bindItem, unboxed back to the coupon's index.
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * Has the same effect as clear: the list is emptied and the RecyclerView is told at once.
     */
    public void clearData() { clear(); }
}
