/*
 * Lists the user's coupons, one card per coupon. onBindViewHolder fills seven text views by fixed
 * index from the coupon bean and uses fixed fallback text when the price requirement or the
 * service requirement is empty. It then styles the card by status code. Status 1 gets the colored
 * look with the tag image hidden; any other value greys the text and shows the tag image. The list
 * belongs to the caller: clear empties it in place, and refreshItems redraws the rows.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.example.lhp.bean.MyTicketBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的优惠券的查询我的优惠券的
 * 用途:我的优惠券的查询我的优惠券的
 */

public class MyTicketAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Holds the caller's own list; getItemCount calls size() on it directly, so it must never be
     * null.
     */
    private ArrayList<MyTicketBean.UserCouponItemsBean> coupons;
    public MyTicketAdapter(Context context,ArrayList<MyTicketBean.UserCouponItemsBean> coupons) {
        this.context=context;
        this.coupons=coupons;

    }

    @Override
    public int getItemCount() {

        if(coupons.size()>0){
            return coupons.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof MyTicketHolder){
            MyTicketBean.UserCouponItemsBean userCouponItemsBean=coupons.get(position);
            MyTicketHolder myTicketHolder=(MyTicketHolder)holder;
            // Concatenating with "" turns the face value into a string, so setText shows it as
            // text; for example, 20 shows "20".
            myTicketHolder.textViews.get(0).setText(""+userCouponItemsBean.getFaceValue());
            // TextUtils.isEmpty is true for both null and "", so either one leads to the fixed
            // fallback text.
            if(!TextUtils.isEmpty(userCouponItemsBean.getPriceRequest())){
                myTicketHolder.textViews.get(1).setText(userCouponItemsBean.getPriceRequest());
            }else{
                myTicketHolder.textViews.get(1).setText("无满减限制");
            }

            myTicketHolder.textViews.get(2).setText(userCouponItemsBean.getCouponName());

            // Follows the same null-or-empty rule as the price requirement, with a different
            // fallback text.
            if(!TextUtils.isEmpty(userCouponItemsBean.getRequirements())){
                myTicketHolder.textViews.get(3).setText(userCouponItemsBean.getRequirements());
            }else{
                myTicketHolder.textViews.get(3).setText("全场通用");
            }
            // Joins the start date and the end date between fixed labels and shows them exactly as
            // the bean returns them, without formatting.
            myTicketHolder.textViews.get(4).setText("有效期："+userCouponItemsBean.getUseStartDate()+"至"+userCouponItemsBean.getUseEndDate());
            myTicketHolder.textViews.get(5).setText("适用店："+userCouponItemsBean.getStoreName());

            // This sets the remark row's visibility for every status. The status branch below
            // decides the final state: status 1 sets it the same way again, and any other status
            // hides the row even when the remark has text.
            if(!TextUtils.isEmpty(userCouponItemsBean.getRemark())){
                myTicketHolder.textViews.get(6).setVisibility(View.VISIBLE);
                myTicketHolder.textViews.get(6).setText(userCouponItemsBean.getRemark());
            }else{
                myTicketHolder.textViews.get(6).setVisibility(View.GONE);
            }
            // Status 1 gives the usable style. In the other branch, 2 sets used_icon and 3 sets
            // out_date_icon. Any other value shows the tag image without setting its background
            // here.
            int status=userCouponItemsBean.getStatus();
            if(status==1){
                myTicketHolder.textViews.get(0).setTextColor(Color.parseColor("#09c5ad"));
                myTicketHolder.textViews.get(1).setTextColor(Color.parseColor("#2D393C"));
                myTicketHolder.textViews.get(2).setTextColor(Color.parseColor("#2D393C"));
                myTicketHolder.textViews.get(3).setTextColor(Color.parseColor("#2D393C"));
                myTicketHolder.textViews.get(4).setTextColor(Color.parseColor("#848f92"));
                myTicketHolder.textViews.get(5).setTextColor(Color.parseColor("#848f92"));
                myTicketHolder.textViews.get(6).setTextColor(Color.parseColor("#848f92"));
                // The money text takes the same color as the face value it sits beside.
                myTicketHolder.my_ticket_money_ttt.setTextColor(Color.parseColor("#09c5ad"));
                // The tag image is hidden for status 1; a card recycled from another status would
                // otherwise keep showing it.
                myTicketHolder.my_ticket_no_user_tag_img.setVisibility(View.GONE);
                // The remark row stays visible only when the remark has text.
                myTicketHolder.textViews.get(6).setVisibility(TextUtils.isEmpty(userCouponItemsBean.getRemark())?View.GONE:View.VISIBLE);
            }else{
                // Sets every text to #bfc9cc except the remark, which is hidden rather than
                // recolored.
                myTicketHolder.textViews.get(0).setTextColor(Color.parseColor("#bfc9cc"));
                myTicketHolder.textViews.get(1).setTextColor(Color.parseColor("#bfc9cc"));
                myTicketHolder.textViews.get(2).setTextColor(Color.parseColor("#bfc9cc"));
                myTicketHolder.textViews.get(3).setTextColor(Color.parseColor("#bfc9cc"));
                myTicketHolder.textViews.get(4).setTextColor(Color.parseColor("#bfc9cc"));
                myTicketHolder.textViews.get(5).setTextColor(Color.parseColor("#bfc9cc"));
                myTicketHolder.textViews.get(6).setVisibility(View.GONE);
                myTicketHolder.my_ticket_money_ttt.setTextColor(Color.parseColor("#bfc9cc"));
                // The tag image is shown for every status other than 1, including values other
                // than 2 and 3.
                myTicketHolder.my_ticket_no_user_tag_img.setVisibility(View.VISIBLE);
                if(status==2){
                    myTicketHolder.my_ticket_no_user_tag_img.setBackgroundResource(R.drawable.used_icon);
                }else if(status==3){
                    myTicketHolder.my_ticket_no_user_tag_img.setBackgroundResource(R.drawable.out_date_icon);
                }

            }


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_ticket_no_user_item_layout, parent, false);
        return new MyTicketHolder(view);
    }



    /**
     * Empties the caller's list in place, so the caller sees it empty too. This does not notify
     * the RecyclerView, so call refreshItems afterwards.
     */
    public void clear(){
        coupons.clear();
    }
    class MyTicketHolder extends RecyclerView.ViewHolder {

        /**
         * The list follows this id order, and onBindViewHolder relies on each index meaning what
         * this order gives it.
         */
        @Bind({R.id.my_ticket_money_tv,R.id.my_ticket_money_full_money_tv,R.id.my_ticket_name_tv,R.id.my_ticket_user_service_tv,R.id.my_ticket_time_tv,R.id.my_ticket_user_store_tv,R.id.my_ticket_action_content_tv})
        List<TextView> textViews;
        @Bind(R.id.my_ticket_no_user_tag_img)
        ImageView my_ticket_no_user_tag_img;
        @Bind(R.id.my_ticket_money_ttt)
        TextView my_ticket_money_ttt;
        public MyTicketHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Redraws every card from the current list. Call this after clear or after any other change
     * the caller makes to the list.
     */
    public void refreshItems() { notifyDataSetChanged(); }
}
