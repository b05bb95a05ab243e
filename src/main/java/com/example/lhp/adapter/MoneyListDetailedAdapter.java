/*
 * Lists money transactions, one row each with a title, a time and a signed amount. The sign and
 * color of the amount depend on JudgeFinallBean.isAddMoney applied to the entry's status. The
 * adapter reads the caller's list at bind time and has no refresh method of its own, so any redraw
 * after a change must come from a notify call made by the owner.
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
import com.example.lhp.bean.JudgeFinallBean;
import com.example.lhp.bean.MoneyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:金额具体的Adapter
 */

public class MoneyListDetailedAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Holds the caller's list as given; getItemCount treats null as empty.
     */
    private ArrayList<MoneyListBean.ConsumerList> consumers;
    public MoneyListDetailedAdapter(Context context, ArrayList<MoneyListBean.ConsumerList> consumers) {
        this.context=context;
        this.consumers=consumers;
    }

    @Override
    public int getItemCount() {

        if(consumers!=null&&consumers.size()>0){
            return  consumers.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  MoneyListDetailedHolder){
            MoneyListDetailedHolder moneyListDetailedHolder=(MoneyListDetailedHolder)holder;
            MoneyListBean.ConsumerList consumerList=consumers.get(position);
            // When an entry is null, this row's views are left as they were.
            if(consumerList!=null){
                moneyListDetailedHolder.textViews.get(0).setText(consumerList.getTitle());
                moneyListDetailedHolder.textViews.get(1).setText(consumerList.getOrderTime());
                // A true result shows a plus sign and the amount in #09C5AD; any other result
                // shows a minus sign in #2D393C. For example, an amount that prints as 30 shows as
                // "+¥30" or "-¥30".
                if(JudgeFinallBean.isAddMoney(consumerList.getStatus())){
                    moneyListDetailedHolder.textViews.get(2).setText("+\u00a5"+consumerList.getConsumerAmount());
                    moneyListDetailedHolder.textViews.get(2).setTextColor(Color.parseColor("#09C5AD"));
                }else{
                    moneyListDetailedHolder.textViews.get(2).setText("-\u00a5"+consumerList.getConsumerAmount());
                    moneyListDetailedHolder.textViews.get(2).setTextColor(Color.parseColor("#2D393C"));
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.money_list_detailed_item, parent, false);
        return new MoneyListDetailedHolder(view);
    }


    class MoneyListDetailedHolder extends RecyclerView.ViewHolder {


        /**
         * The list follows this id order: index 0 is the name, 1 the time and 2 the amount, and
         * onBindViewHolder depends on that order.
         */
        @Bind({R.id.money_list_detailed_item_name, R.id.money_list_detailed_item_time,R.id.money_list_detailed_item_data})
        List<TextView> textViews;
        public MoneyListDetailedHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
