/*
 * Lists payment lines, each with a name and a formatted amount. Both texts of a row take one of
 * two fixed colors, chosen by isObvious. onCreateViewHolder inflates pay_money_item into a
 * PayMoneyHolder, whose constructor binds the two TextViews; onBindViewHolder fills them from the
 * PayOtherBean at that position. The constructor keeps the given list itself, so its current
 * contents decide what appears.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.bean.PayOtherBean;
import com.example.lhp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PayMoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<PayOtherBean> payOthers;

    public PayMoneyAdapter(Context context, ArrayList<PayOtherBean> payOthers) {
        this.context = context;
        this.payOthers = payOthers;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing, and so does an empty one.
        return payOthers != null && payOthers.size() > 0 ? payOthers.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_money_item, parent, false);
        return new PayMoneyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PayMoneyHolder) {
            PayMoneyHolder payMoneyHolder = (PayMoneyHolder) holder;
            payMoneyHolder.tvs.get(0).setText(payOthers.get(position).getName());
            // Both branches set both colors, because a recycled row would otherwise keep the
            // previous row's color.
            if (payOthers.get(position).isObvious()) {
                payMoneyHolder.tvs.get(0).setTextColor(Color.parseColor("#09c5ad"));
                payMoneyHolder.tvs.get(1).setTextColor(Color.parseColor("#09c5ad"));
            } else {
                payMoneyHolder.tvs.get(0).setTextColor(Color.parseColor("#5e6c6f"));
                payMoneyHolder.tvs.get(1).setTextColor(Color.parseColor("#5e6c6f"));
            }
            payMoneyHolder.tvs.get(0).setText(payOthers.get(position).getName());
            // The pay amount goes through Double.valueOf before AppUtils.formatPrice turns it into
            // the displayed text.
            payMoneyHolder.tvs.get(1).setText(AppUtils.formatPrice(Double.valueOf(payOthers.get(position).getPayMoney())));

        }
    }

    /**
     * The constructor binds tvs before any onBindViewHolder call reads it.
     */
    class PayMoneyHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.pay_money_item_name, R.id.pay_money_item_money})
        List<TextView> tvs;

        public PayMoneyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
