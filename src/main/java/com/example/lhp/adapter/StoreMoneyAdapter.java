package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.bean.MoneyListBean;
import com.example.lhp.utils.AppUtils;

import java.util.List;

/**
 * 订单明细中购买的会员卡/产品，每行是名称×数量和金额
 */
public class StoreMoneyAdapter extends RecyclerView.Adapter<StoreMoneyAdapter.StoreMoneyHolder> {
    private Context context;
    private List<MoneyListBean.ConsumerList.BuyContentList> buyContents;

    public StoreMoneyAdapter(Context context, List<MoneyListBean.ConsumerList.BuyContentList> buyContents) {
        this.context = context;
        this.buyContents = buyContents;
    }

    @Override
    public int getItemCount() {
        return buyContents != null ? buyContents.size() : 0;
    }

    @Override
    public StoreMoneyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pay_money_item, parent, false);
        return new StoreMoneyHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreMoneyHolder holder, int position) {
        MoneyListBean.ConsumerList.BuyContentList buyContent = buyContents.get(position);
        holder.pay_money_item_name.setText(buyContent.getSetmealName() + " x" + buyContent.getBuyCount());
        holder.pay_money_item_money.setText(AppUtils.formatPrice(buyContent.getAmount()));
    }

    class StoreMoneyHolder extends RecyclerView.ViewHolder {
        TextView pay_money_item_name;
        TextView pay_money_item_money;

        public StoreMoneyHolder(View itemView) {
            super(itemView);
            pay_money_item_name = (TextView) itemView.findViewById(R.id.pay_money_item_name);
            pay_money_item_money = (TextView) itemView.findViewById(R.id.pay_money_item_money);
        }
    }
}
