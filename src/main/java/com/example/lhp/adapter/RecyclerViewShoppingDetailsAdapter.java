/*
 * Lists spending records with a name, a date and a signed amount. addData appends records and
 * rebinds all rows. bindItem writes the texts, shrinks the trailing 元 sign with a size span,
 * colours the amount by its sign, and tags the row with its position so onClick can report the
 * tapped record to the listener. clear empties the list and refreshes, and refresh rebinds all
 * rows without changing them.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.bean.ClientShoppingDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费明细的recycleview
 */
public class RecyclerViewShoppingDetailsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private View itemView;
    private Context context;
    /**
     * Records in display order; the index of each one is the position passed to the click
     * listener.
     */
    private List<ClientShoppingDetail.CostDetail> items = new ArrayList<>();
    private ShoppingDetailItemClickListener itemClickListener = null;

    public RecyclerViewShoppingDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent,  int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_activity_shopping_details, parent, false);
        itemView.setOnClickListener(this);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((RecyclerViewShoppingDetailsAdapter.ViewHolder) viewHolder, i);
    }

    public void bindItem(RecyclerViewShoppingDetailsAdapter.ViewHolder holder, int i) {
        holder.tv_item_activity_shopping_details_name.setText(items.get(i).costName);
        holder.tv_item_activity_shopping_details_time.setText(items.get(i).costDateString);

        // The amount is turned into text with 元 appended as its last character, which the span
        // below relies on.
        String amountText = items.get(i).costNum+"元";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(amountText);
        // A size of 15 with dip set to true means 15 density-independent pixels, scaled for the
        // screen.
        AbsoluteSizeSpan yuanSpan = new AbsoluteSizeSpan(15,true);
        int length = amountText.length();
        // Example: for the text -8元 the length is 3, so the span covers index 2 to 3, which is
        // only the 元 sign; the digits keep the TextView's own size.
        spannableString.setSpan(yuanSpan,length-1,length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        holder.tv_item_activity_shopping_details_money.setText(spannableString);
        // Zero and positive amounts use text_color_green and negative ones use red_money. Both
        // cases set a colour, so recycled rows never keep the previous one.
        if (items.get(i).costNum>=0){
            holder.tv_item_activity_shopping_details_money.setTextColor(ContextCompat.getColor(context,R.color.text_color_green));
        }else {
            holder.tv_item_activity_shopping_details_money.setTextColor(ContextCompat.getColor(context,R.color.red_money));
        }
        // onClick reads this tag back as the record's index.
        holder.itemView.setTag(i);
    }
    /**
     * recycleview listener
     * @param itemClickListener
     */
    public void setOnItemClickListener(ShoppingDetailItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * @param newCls updata the lists
     */
    public void addData(List<ClientShoppingDetail.CostDetail> newCls)
    {
        // New records follow the existing ones; passing the same records again shows them twice.
        items.addAll(newCls);
        notifyDataSetChanged();
    }

    /*
    * listinterface
    */
    public interface ShoppingDetailItemClickListener {
        public void onItemClick(View view, int postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createItemViewHolder(viewGroup, type);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_activity_shopping_details_name)
        TextView tv_item_activity_shopping_details_name;
        @Bind(R.id.tv_item_activity_shopping_details_time)
        TextView tv_item_activity_shopping_details_time;
        @Bind(R.id.tv_item_activity_shopping_details_money)
        TextView tv_item_activity_shopping_details_money;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, RecyclerViewShoppingDetailsAdapter.this.itemView);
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
        if (MyApplication.getInstance().getLocalCache().isFastClick(view)) { // 快速双击事件
            return;
        }
        // 抛出自定义item单击事件
        if (itemClickListener != null) {
            // The listener gets the index stored at the row's last binding.
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * Rebinds every row from the current items without adding or removing any.
     */
    public void refresh() { notifyDataSetChanged(); }
}
