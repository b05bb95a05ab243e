/*
 * Shows a client's services in a RecyclerView, one row per ServiceData, and reports row taps to an
 * optional listener. onCreateViewHolder inflates a row, registers the adapter itself as its click
 * handler and wraps it in a ViewHolder whose fields are bound from the row just inflated.
 * onBindViewHolder then fills that holder from the list entry at its position. The row's position
 * is stored as its view tag during binding, and onClick reads it back to pass to the listener.
 * addItems and clearItems change the backing list and ask the RecyclerView to redraw every row.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.bean.ClientUserServiceState12;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.image.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the adapter and the single click handler shared by all the rows it inflates.
 */
public class RecyclerViewAppointmentAdapter extends RecyclerView.Adapter<RecyclerViewAppointmentAdapter.ViewHolder> implements View.OnClickListener {
    //预约，服务
    private Context context;//上下文
    /**
     * Backing list of rows; getItemCount and bindItem read it, and only addItems and clearItems
     * change it.
     */
    private List<ClientUserServiceState12.ServiceData> serviceList = new ArrayList<ClientUserServiceState12.ServiceData>();
    /**
     * Last row view inflated; the ViewHolder constructor binds its fields against this, so it must
     * be set just before each holder is built.
     */
    private View inflatedView;
    private String currentImagePath=null;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener itemClickListener = null;//item点击监听器
    public RecyclerViewAppointmentAdapter(Context context){
        this.context=context;
    }

    //item点击接口
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
    @Override
    public int getItemCount() {
        return serviceList.size();
    }
    @Override
    public RecyclerViewAppointmentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemView(viewGroup,i);
    }
    public ViewHolder createItemView(ViewGroup viewGroup, int i){
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent,
        // while the parent still supplies the row's layout params.
        inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_activity_help_client_appointment, viewGroup, false);
        inflatedView.setOnClickListener(this);
        ViewHolder viewHolder=new ViewHolder(inflatedView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewAppointmentAdapter.ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }
    public void bindItem(RecyclerViewAppointmentAdapter.ViewHolder viewHolder, int i){
        // Stores the position as an Integer tag on the row; onClick casts it back, so this must
        // run on every bind or a recycled row would report its old position.
        viewHolder.itemView.setTag(i);
        // Path joined with the position, for example "a.jpg" at position 3 gives "a.jpg3"; a null
        // path becomes "null3".
        currentImagePath=serviceList.get(i).serviceImgPath+i;
        viewHolder.iv_item_activity_help_client_appointment_service_img.setTag(currentImagePath);
        // Cancels any load still pending for this image view and shows the default picture, so a
        // recycled holder does not show, or later receive, the previous row's image.
        Picasso.with(context).cancelRequest(viewHolder.iv_item_activity_help_client_appointment_service_img);
        viewHolder.iv_item_activity_help_client_appointment_service_img.setImageResource(R.drawable.default200200);


        // String concatenation turns the value into text, so a null name shows as the word null
        // rather than failing.
        viewHolder.tv_item_activity_help_client_appointment_service_name.setText(""+serviceList.get(i).serviceName);
        viewHolder.tv_item_activity_help_client_appointment_service_card.setText(""+serviceList.get(i).setmealName);
        // accountType picks which of the card line and the surplus count line are shown and what
        // goes in the time line; each dot image follows its text.
        switch (serviceList.get(i).accountType){
            // Types 3, 5 and 8 show the card line and hide the surplus count; the time line shows
            // only the part of serviceTime after "~", so "A~B" yields B, and a serviceTime with no
            // "~" makes index 1 out of bounds and throws.
            case 3:
                viewHolder.tv_item_activity_help_client_appointment_service_card.setVisibility(View.VISIBLE);
                viewHolder.iv_service_state_service_card_piont.setVisibility(View.VISIBLE);

                viewHolder.tv_item_activity_help_client_appointment_service_surplus_num.setVisibility(View.GONE);
                viewHolder.iv_service_state_surplus_num_piont.setVisibility(View.GONE);

                //服务有效期
                viewHolder.tv_item_activity_help_client_appointment_service_time.setText(context.getResources().getString(R.string.validity_period_)+(serviceList.get(i).serviceTime.split("~")[1]));
                break;
            case 5:
                viewHolder.tv_item_activity_help_client_appointment_service_card.setVisibility(View.VISIBLE);
                viewHolder.iv_service_state_service_card_piont.setVisibility(View.VISIBLE);

                viewHolder.tv_item_activity_help_client_appointment_service_surplus_num.setVisibility(View.GONE);
                viewHolder.iv_service_state_surplus_num_piont.setVisibility(View.GONE);

                //服务有效期
                viewHolder.tv_item_activity_help_client_appointment_service_time.setText(context.getResources().getString(R.string.validity_period_)+(serviceList.get(i).serviceTime.split("~")[1]));
                break;
            // Type 6 hides the card line and shows the surplus count as the how_many_num text,
            // leftCount and the ci text; the time line shows the whole serviceTime after the
            // create_time text.
            case 6:
                LogUtils.logInfo("tag","tag:6666:");
                viewHolder.tv_item_activity_help_client_appointment_service_card.setVisibility(View.GONE);
                viewHolder.iv_service_state_service_card_piont.setVisibility(View.GONE);

                viewHolder.tv_item_activity_help_client_appointment_service_surplus_num.setVisibility(View.VISIBLE);
                viewHolder.iv_service_state_surplus_num_piont.setVisibility(View.VISIBLE);
                //剩余数量
                viewHolder.tv_item_activity_help_client_appointment_service_surplus_num.setText(context.getResources().getString(R.string.how_many_num)+""+serviceList.get(i).leftCount+context.getResources().getString(R.string.ci));


                //购买日期
                viewHolder.tv_item_activity_help_client_appointment_service_time.setText(context.getResources().getString(R.string.create_time)+(serviceList.get(i).serviceTime));

                break;
            // Type 7 shows both the card line and the surplus count, with the whole serviceTime
            // after the buy_time text.
            case 7:
                viewHolder.tv_item_activity_help_client_appointment_service_card.setVisibility(View.VISIBLE);
                viewHolder.iv_service_state_service_card_piont.setVisibility(View.VISIBLE);

                //购买时间
                viewHolder.tv_item_activity_help_client_appointment_service_time.setText(context.getResources().getString(R.string.buy_time)+(serviceList.get(i).serviceTime));

                viewHolder.iv_service_state_surplus_num_piont.setVisibility(View.VISIBLE);
                viewHolder.tv_item_activity_help_client_appointment_service_surplus_num.setVisibility(View.VISIBLE);
                //剩余数量
                viewHolder.tv_item_activity_help_client_appointment_service_surplus_num.setText(context.getResources().getString(R.string.how_many_num)+""+serviceList.get(i).leftCount+context.getResources().getString(R.string.ci));

                break;
            case 8:
                viewHolder.tv_item_activity_help_client_appointment_service_card.setVisibility(View.VISIBLE);
                viewHolder.iv_service_state_service_card_piont.setVisibility(View.VISIBLE);

                viewHolder.tv_item_activity_help_client_appointment_service_surplus_num.setVisibility(View.GONE);
                viewHolder.iv_service_state_surplus_num_piont.setVisibility(View.GONE);
                //服务有效期
                viewHolder.tv_item_activity_help_client_appointment_service_time.setText(context.getResources().getString(R.string.validity_period_)+(serviceList.get(i).serviceTime.split("~")[1]));
                break;
            // Any other type leaves visibility and the time line as the holder last had them,
            // which for a recycled holder is the previous row's state.
            default:
                break;
        }
        // Runs after the switch so a stopped service overrides it whatever its type: card line
        // shown, surplus count hidden, and the time line replaced by the stop_time_ text and
        // stopTime.
        if(serviceList.get(i).isStop){
            viewHolder.tv_item_activity_help_client_appointment_service_card.setVisibility(View.VISIBLE);
            viewHolder.iv_service_state_service_card_piont.setVisibility(View.VISIBLE);

            viewHolder.tv_item_activity_help_client_appointment_service_surplus_num.setVisibility(View.GONE);
            viewHolder.iv_service_state_surplus_num_piont.setVisibility(View.GONE);
            viewHolder.tv_item_activity_help_client_appointment_service_time.setText(context.getResources().getString(R.string.stop_time_)+serviceList.get(i).stopTime);
        }

        // TextUtils.isEmpty already returns true for both null and an empty string, so a missing
        // or empty path keeps the default image set above.
        if(!TextUtils.isEmpty(serviceList.get(i).serviceImgPath)&&!serviceList.get(i).serviceImgPath.equals(""))
        if (((int)viewHolder.itemView.getTag())==i){
            // Loads with corners rounded by RoundedCornersTransform(10), under the shared tag
            // "PhotoTag" which lets Picasso pause or cancel this group of requests together; the
            // default picture shows while loading and on failure.
            Picasso.with(context).load(serviceList.get(i).serviceImgPath).transform(new RoundedCornersTransform(10)).tag("PhotoTag").placeholder(R.drawable.default200200).error(R.drawable.default200200).into(viewHolder.iv_item_activity_help_client_appointment_service_img);
        }

    }
    //item点击监听初始化
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
    /**
     * Appends without checking for duplicates, then redraws every row rather than only the new
     * range.
     */
    public void addItems(List<ClientUserServiceState12.ServiceData> list){
        serviceList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Empties the list. The rows refresh right away.
     */
    public void clearItems() {
        serviceList.clear();
        notifyDataSetChanged();
    }
    @Override
    public void onClick(View view) {
        // Taps that the app's local cache judges too close to the previous one on this view are
        // dropped.
        if (MyApplication.getInstance().getLocalCache().isFastDoubleClick(view))
            return;
        // The view here is a row view whose tag bindItem set to its position, so the cast to int
        // unboxes that Integer.
        if(itemClickListener != null){
            //注意这里使用getTag方法获取position
            itemClickListener.onItemClick(view, (int)view.getTag());
        }
    }

    /**
     * An inner, non-static class, so its constructor can read the adapter's inflatedView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        //[绑定控件]
        //BindView_Start
        @Bind(R.id.iv_item_activity_help_client_appointment_service_img) ImageView iv_item_activity_help_client_appointment_service_img;
        @Bind(R.id.tv_item_activity_help_client_appointment_service_name) TextView tv_item_activity_help_client_appointment_service_name;
        @Bind(R.id.tv_item_activity_help_client_appointment_service_card) TextView tv_item_activity_help_client_appointment_service_card;
        @Bind(R.id.tv_item_activity_help_client_appointment_service_time) TextView tv_item_activity_help_client_appointment_service_time;
        @Bind(R.id.tv_item_activity_help_client_appointment_service_surplus_num) TextView tv_item_activity_help_client_appointment_service_surplus_num;

        @Bind(R.id.iv_service_state_surplus_num_piont) ImageView iv_service_state_surplus_num_piont;
        @Bind(R.id.iv_service_state_service_card_piont) ImageView iv_service_state_service_card_piont;
        //BindView_End




        public ViewHolder(View itemView) {
            super(itemView);
            // Binds against inflatedView rather than itemView; the two are the same view only
            // because createItemView passes in the view it just stored there.
            ButterKnife.bind(this,inflatedView);
        }
    }

    /**
     * Same as notifyDataSetChanged: every visible row is rebound from serviceList.
     */
    public void notifyDataChanged() { notifyDataSetChanged(); }
}
