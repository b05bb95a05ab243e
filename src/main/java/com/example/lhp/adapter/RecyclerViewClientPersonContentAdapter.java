/*
 * Drives a RecyclerView that shows either a client's bought packages or their reservations, and
 * viewMode, fixed at construction, picks which. In bought mode (viewMode up to 2) rows before
 * position are current items, the row at position is an expand/collapse toggle, and rows after it
 * show the rest of buyedList with an overdue tag; getItemCount returns displayCount, which
 * updatePosition and the toggle set. In reservation mode every row is a HeaderViewHolder filled
 * from reserveList. Data arrives through addBuyedItems or addReserveItems, and clicks on toggle or
 * reservation rows reach OnItemClickListener with the row index kept in the view's tag.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.bean.ClientUserServiceState1;
import com.example.lhp.bean.ClientUserServiceState345;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.image.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购
 * 已预约
 */
public class RecyclerViewClientPersonContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * These hold the views most recently inflated in onCreateViewHolder. Each holder constructor
     * binds from the matching field rather than its itemView, so the field must be assigned just
     * before the holder is built. headerBuyedView also takes the reservation row when viewMode is
     * above 2.
     */
    private View headerBuyedView = null;
    private View bottomBuyedView = null;
    private View buyedItemView = null;
    private Context context = null;
    //已购的数据
    private List<ClientUserServiceState1.CanUse> buyedList = new ArrayList<>();
    private List<ClientUserServiceState1.CanUse> canUseList = new ArrayList<>();
    //存放所有的数据，已预约
    private List<ClientUserServiceState345.ReserveVOWarps> reserveList = new ArrayList<>();
    /**
     * These view types apply to bought mode only; reservation mode returns TYPE_BUYED_HEADER for
     * every row, and onCreateViewHolder does not read it there.
     */
    public static final int TYPE_BUYED_HEADER = 0;
    public static final int TYPE_BUYED_ITEM = 1;
    public static final int TYPE_BUYED_BOTTOM = 2;
    /**
     * Index of the toggle row, equal to the number of rows above it, and set only by
     * updatePosition. Example: with 5 items and position 3, rows 0 to 2 show items 0 to 2, row 3
     * is the toggle and, when expanded, rows 4 and 5 show items 3 and 4.
     */
    private int position;
    //仍旧缩减的剩余的个数
    private int remainingCount;

    /**
     * While this is null, row clicks are ignored.
     */
    private OnItemClickListener onItemClickListener = null;
    //不大于2时显示已购列表，否则显示预约列表
    private int viewMode = 1;

    /**
     * Holds the key from the latest reservation bind: image path plus row index, so path "a.jpg"
     * at row 2 gives "a.jpg2". It is set as the image view's tag.
     */
    private String imageKey = null;

    /**
     * viewMode is assigned only here, so one adapter instance stays in one mode.
     */
    public RecyclerViewClientPersonContentAdapter(Context context,int viewMode) {
        this.context = context;
        this.viewMode = viewMode;
    }

    /**
     * The parameter shadows the field, and this.position is the toggle index. A row below it is a
     * current item, the row equal to it is the toggle, and a row above it is an overdue row. With
     * position 3, row 2 gives HEADER, row 3 ITEM and row 4 BOTTOM.
     */
    @Override
    public int getItemViewType(int position) {
        if(viewMode <= 2) {
            LogUtils.logInfo("tag","tag:position:"+this.position);
            if (position < this.position) {
                return TYPE_BUYED_HEADER;
            } else if (position == this.position) {
                return TYPE_BUYED_ITEM;
            } else {
                return TYPE_BUYED_BOTTOM;
            }

        }
        // Reservation rows all share one kind, and the else branch of onCreateViewHolder never
        // reads this value.
        return TYPE_BUYED_HEADER;
    }
    /**
     * Shared by every toggle row; true while all bought items are listed. updatePosition resets it
     * to false.
     */
    private boolean expanded = false;

    /**
     * Header and bottom rows use the same layout and differ only in how onBindViewHolder sets the
     * overdue tag. Only toggle rows and reservation rows get the adapter as click listener. An
     * unknown type in bought mode returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder u = null;
        if (viewMode <= 2) {
            if (viewType == TYPE_BUYED_HEADER) {
                headerBuyedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_client_person_content_buyed_haved, parent, false);
                u = new HeaderViewBuyedHolder(headerBuyedView);
            } else if (viewType == TYPE_BUYED_ITEM) {
                buyedItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_client_person_content_buyed, parent, false);
                // Row clicks go to the adapter's onClick, which reports the tag set in
                // onBindViewHolder; the expand/collapse action has its own listener on
                // ll_open_and_close.
                buyedItemView.setOnClickListener(this);
                u = new ViewHolder(buyedItemView);
            } else if (viewType == TYPE_BUYED_BOTTOM) {
                bottomBuyedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_client_person_content_buyed_haved, parent, false);
                u = new BottomViewHolder(bottomBuyedView);
            }
        } else {
            headerBuyedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_client_person_content, parent, false);
            headerBuyedView.setOnClickListener(this);
            u = new HeaderViewHolder(headerBuyedView);
        }
        return u;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (viewMode <= 2) {
            // Current rows map one to one onto buyedList, so row r shows entry r with the overdue
            // tag hidden.
            if (holder instanceof HeaderViewBuyedHolder) {
                ((HeaderViewBuyedHolder) holder).tv_buyed_overdue_tag.setVisibility(View.GONE);
                ((HeaderViewBuyedHolder) holder).tv_buyed_name.setText(buyedList.get(position).setmealName);
                // accountType 6 and 7 show the remaining count and 8 shows the validity period;
                // any other type leaves the text the view already held.
                switch (buyedList.get(position).accountType) {
                    case 6:
                        ((HeaderViewBuyedHolder) holder).tv_buyed_time.setText(context.getResources().getString(R.string.how_many_num_) + buyedList.get(position).surplusCount);

                        break;
                    case 7:
                        ((HeaderViewBuyedHolder) holder).tv_buyed_time.setText(context.getResources().getString(R.string.how_many_num_) + buyedList.get(position).surplusCount);

                        break;
                    case 8:
                        ((HeaderViewBuyedHolder) holder).tv_buyed_time.setText(context.getResources().getString(R.string.validity_period_) + buyedList.get(position).setmealTime);

                        break;
                }

            } else if (holder instanceof BottomViewHolder) {

                // Bottom rows sit after the toggle row, so row r shows entry r - 1; with position
                // 3, row 4 shows item 3. Here the overdue tag is shown.
                LogUtils.logInfo("tag", "tag:BottomViewHolder");
                LogUtils.logInfo("tag", "tag:possssss:" + position);
                LogUtils.logInfo("tag", "tag:possssss:setmealName:" + buyedList.get(buyedList.size() - 1).setmealName);

                ((BottomViewHolder) holder).tv_buyed_overdue_tag.setVisibility(View.VISIBLE);
                ((BottomViewHolder) holder).tv_buyed_name.setText(buyedList.get(position - 1).setmealName);
                switch (buyedList.get(position - 1).accountType) {
                    case 6:
                        ((BottomViewHolder) holder).tv_buyed_time.setText(context.getResources().getString(R.string.how_many_num_) + buyedList.get(position - 1).surplusCount);

                        break;
                    case 7:
                        ((BottomViewHolder) holder).tv_buyed_time.setText(context.getResources().getString(R.string.how_many_num_) + buyedList.get(position - 1).surplusCount);

                        break;
                    case 8:
                        ((BottomViewHolder) holder).tv_buyed_time.setText(context.getResources().getString(R.string.validity_period_) + buyedList.get(position - 1).setmealTime);

                        break;
                }
            } else if (holder instanceof ViewHolder) {
                // The toggle row's index is passed to the listener by onClick.
                holder.itemView.setTag(position);
                ((ViewHolder) holder).tv_open_and_close.setText(context.getResources().getString(expanded ? R.string.close_end_time : R.string.open_end_time));
                ((ViewHolder) holder).iv_open_and_close.setImageDrawable(ContextCompat.getDrawable(context, expanded ? R.drawable.up_my : R.drawable.down_my));

                ((ViewHolder) holder).ll_open_and_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click for which isFastClick returns true is dropped before any state
                        // changes.
                        if (MyApplication.getInstance().getLocalCache().isFastClick(v)) {
                            return;
                        }
                        // Collapsing shows rows up to and including the toggle (position + 1).
                        // Expanding shows every item plus the toggle row (size + 1). With 5 items
                        // and position 3 that gives 4 rows collapsed and 6 expanded.
                        if (expanded) {
                            ((ViewHolder) holder).tv_open_and_close.setText(context.getResources().getString(R.string.open_end_time));
                            expanded = !expanded;
                            // The qualified name is needed because onBindViewHolder's parameter
                            // shadows the position field.
                            displayCount = RecyclerViewClientPersonContentAdapter.this.position + 1;
                            ((ViewHolder) holder).iv_open_and_close.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.down_my));
                        } else {
                            ((ViewHolder) holder).tv_open_and_close.setText(context.getResources().getString(R.string.close_end_time));
                            expanded = !expanded;
                            displayCount = buyedList.size() + 1;
                            ((ViewHolder) holder).iv_open_and_close.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.up_my));

                        }
                        // A full refresh is needed because the row count changes and each row's
                        // type is worked out again from position.
                        notifyDataSetChanged();
                    }
                });

            }

        } else {
            // Keeps the row index for onClick, which hands it to the listener as a reserveList
            // index.
            holder.itemView.setTag(position);
            imageKey = reserveList.get(position).serviceImgPath + position;
            ((HeaderViewHolder) holder).iv_item_activity_client_person_content_img.setTag(imageKey);
            ((HeaderViewHolder) holder).rl_item_activity_client_person_cpntent_order_number.setVisibility(View.VISIBLE);

            // Only viewMode 3 shows the go-to arrow; higher modes hide it.
            if (viewMode == 3) {
                ((HeaderViewHolder) holder).iv_item_activity_client_person_content_go_to.setVisibility(View.VISIBLE);
            } else {
                ((HeaderViewHolder) holder).iv_item_activity_client_person_content_go_to.setVisibility(View.GONE);
            }
            ((HeaderViewHolder) holder).rl_item_activity_client_person_haved_buy.setVisibility(View.GONE);
            ((HeaderViewHolder) holder).rl_item_activity_client_person_haved_appointment.setVisibility(View.VISIBLE);
            ((HeaderViewHolder) holder).vv_item_activity_client_person_cpntent_order_number.setVisibility(View.VISIBLE);

            ((HeaderViewHolder) holder).tv_service_state_order_num.setText(context.getResources().getString(R.string.order_number) + reserveList.get(position).reservenum);
            ((HeaderViewHolder) holder).tv_service_state_name.setText("" + reserveList.get(position).serviceName);
            ((HeaderViewHolder) holder).tv_service_state_card_item.setText("" + reserveList.get(position).reserveDateString);
            // accountType 6 shows a fixed string without the package name, while 3, 5, 7 and 8
            // append the same suffix to setmealName. Any other type keeps the previous text.
            switch (reserveList.get(position).accountType) {
                case 3:
                    ((HeaderViewHolder) holder).tv_service_state_buy_card_time.setText(reserveList.get(position).setmealName + context.getResources().getString(R.string.order_number_use_one_num));
                    break;
                case 5:
                    ((HeaderViewHolder) holder).tv_service_state_buy_card_time.setText(reserveList.get(position).setmealName + context.getResources().getString(R.string.order_number_use_one_num));

                    break;
                case 6:
                    ((HeaderViewHolder) holder).tv_service_state_buy_card_time.setText(context.getResources().getString(R.string.order_number_use_one_num_project));

                    break;
                case 7:
                    ((HeaderViewHolder) holder).tv_service_state_buy_card_time.setText(reserveList.get(position).setmealName + context.getResources().getString(R.string.order_number_use_one_num));

                    break;
                case 8:
                    ((HeaderViewHolder) holder).tv_service_state_buy_card_time.setText(reserveList.get(position).setmealName + context.getResources().getString(R.string.order_number_use_one_num));

                    break;
            }
            ((HeaderViewHolder) holder).tv_service_state_surplus_num.setText("" + reserveList.get(position).serviceStaffName);


            // For an empty path, any pending Picasso load into this recycled image view is
            // cancelled first, so a request from an earlier row cannot replace the default image
            // afterwards.
            if (TextUtils.isEmpty(reserveList.get(position).serviceImgPath) || reserveList.get(position).serviceImgPath.equals("")) {
                Picasso.with(context).cancelRequest(((HeaderViewHolder) holder).iv_item_activity_client_person_content_img);
                ((HeaderViewHolder) holder).iv_item_activity_client_person_content_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default200200));
            } else {
                // Otherwise Picasso loads the image with corners rounded by
                // RoundedCornersTransform(10) and default200200 as placeholder and error image.
                // The group tag "dataList345" lets Picasso's pause, resume and cancel-by-tag calls
                // target these loads.
                if ((int) holder.itemView.getTag() == position)
                    Picasso.with(context).load(reserveList.get(position).serviceImgPath).transform(new RoundedCornersTransform(10)).tag("dataList345").placeholder(R.drawable.default200200).error(R.drawable.default200200).into(((HeaderViewHolder) holder).iv_item_activity_client_person_content_img);
            }


            // event 0 and 3 use the black work-time colour and 1 and 2 use green; any other event
            // leaves the previous text and colour.
            switch (reserveList.get(position).event) {
                case 0:
                    ((HeaderViewHolder) holder).tv_item_activity_client_person_content_appointmentstate.setText(R.string.appointment_cancel);
                    ((HeaderViewHolder) holder).tv_item_activity_client_person_content_appointmentstate.setTextColor(ContextCompat.getColor(context, R.color.text_color_black_itemwork_time));
                    break;
                case 1:
                    ((HeaderViewHolder) holder).tv_item_activity_client_person_content_appointmentstate.setText(R.string.appointment_have);
                    ((HeaderViewHolder) holder).tv_item_activity_client_person_content_appointmentstate.setTextColor(ContextCompat.getColor(context, R.color.text_color_green));
                    break;
                case 2:
                    ((HeaderViewHolder) holder).tv_item_activity_client_person_content_appointmentstate.setText(R.string.wait_for_confirmed);
                    ((HeaderViewHolder) holder).tv_item_activity_client_person_content_appointmentstate.setTextColor(ContextCompat.getColor(context, R.color.text_color_green));
                    break;
                case 3:
                    ((HeaderViewHolder) holder).tv_item_activity_client_person_content_appointmentstate.setText(R.string.appointment_complete);
                    ((HeaderViewHolder) holder).tv_item_activity_client_person_content_appointmentstate.setTextColor(ContextCompat.getColor(context, R.color.text_color_black_itemwork_time));

                    break;
            }
        }
    }

    /**
     * Bought mode returns displayCount, not buyedList.size(), and it stays 0 until updatePosition
     * runs.
     */
    @Override
    public int getItemCount() {
        if (viewMode <= 2) {
            return displayCount;
        } else {
            return reserveList.size();
        }
    }

    /**
     * position must not exceed buyedList.size(), or binding the current rows reads past the list.
     * This collapses the list to position + 1 rows without notifying, so call refresh()
     * afterwards. Example: 5 items and updatePosition(3) give remainingCount 2 and 4 visible rows.
     */
    public void updatePosition(int position) {
        this.position = position;
        remainingCount = buyedList.size() - position;
        displayCount = this.position + 1;
        expanded = false;
    }

    /**
     * Appends without changing displayCount, so new entries appear only after updatePosition or an
     * expand toggle.
     */
    public void addBuyedItems(List<ClientUserServiceState1.CanUse> list) {
        buyedList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The row count follows reserveList.size(), so the new rows show after this notify.
     */
    public void addReserveItems(List<ClientUserServiceState345.ReserveVOWarps> list) {
        reserveList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Only toggle rows and reservation rows call this. The cast unboxes the Integer tag stored in
     * onBindViewHolder.
     */
    @Override
    public void onClick(View v) {
        LogUtils.logInfo("yang","onClick============");
        if (onItemClickListener != null) {
            LogUtils.logInfo("yang","onClick============if==========");
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 设置单击事件监听
     *
     * @param onItemClickListener 监听
     */
    public void setOnItemClickListener(RecyclerViewClientPersonContentAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 单击事件监听
     */
    public interface OnItemClickListener {
        /**
         * In bought mode only the toggle row reports, giving its index position; in reservation
         * mode the value indexes reserveList.
         */
        public void onItemClick(View view, int position);
    }

    /**
     * In reservation mode the count follows reserveList.size(), so no counter needs resetting.
     */
    public void clearItems() {
        // Only the list for the current mode is cleared; in buyed mode displayCount is reset to 0, and expanded is kept.
        if (viewMode <= 2) {
            buyedList.clear();
            displayCount = 0;
        } else {
            reserveList.clear();

        }
        notifyDataSetChanged();
    }

    /**
     * Row count for bought mode, set by updatePosition and the toggle and zeroed by clearItems.
     */
    private int displayCount = 0;

    /**
     * Current bought row, filled from buyedList at its own row index.
     */
    public class HeaderViewBuyedHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_buyed_name)
        TextView tv_buyed_name;

        @Bind(R.id.tv_buyed_time)
        TextView tv_buyed_time;

        @Bind(R.id.tv_buyed_overdue_tag)
        TextView tv_buyed_overdue_tag;

        public HeaderViewBuyedHolder(View itemView) {
            super(itemView);
            // headerBuyedView is the view just inflated for this holder, so it is the same as
            // itemView at this point.
            ButterKnife.bind(this, headerBuyedView);

        }
    }

    /**
     * Overdue bought row, with the same layout and ids as HeaderViewBuyedHolder; only the overdue
     * tag's visibility differs.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_buyed_name)
        TextView tv_buyed_name;

        @Bind(R.id.tv_buyed_time)
        TextView tv_buyed_time;

        @Bind(R.id.tv_buyed_overdue_tag)
        TextView tv_buyed_overdue_tag;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, bottomBuyedView);
        }
    }

    /**
     * Expand/collapse row that sits between the current and the overdue items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_open_and_close)

        TextView tv_open_and_close;

        @Bind(R.id.iv_open_and_close)
        ImageView iv_open_and_close;

        @Bind(R.id.ll_open_and_close)
        LinearLayout ll_open_and_close;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, buyedItemView);
        }
    }


    /**
     * Reservation row, used for every row when viewMode is above 2.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_item_activity_client_person_cpntent_order_number)
        RelativeLayout rl_item_activity_client_person_cpntent_order_number;

        @Bind(R.id.tv_item_activity_client_person_content_appointment)
        TextView tv_item_activity_client_person_content_appointment;

        @Bind(R.id.tv_item_activity_client_person_content_appointmentstate)
        TextView tv_item_activity_client_person_content_appointmentstate;

        @Bind(R.id.iv_item_activity_client_person_content_go_to)
        ImageView iv_item_activity_client_person_content_go_to;

        @Bind(R.id.iv_item_activity_client_person_content_img)
        ImageView iv_item_activity_client_person_content_img;

        @Bind(R.id.tv_service_state_name)
        TextView tv_service_state_name;

        @Bind(R.id.tv_service_state_card_item)
        TextView tv_service_state_card_item;

        @Bind(R.id.tv_service_state_buy_card_time)
        TextView tv_service_state_buy_card_time;

        @Bind(R.id.tv_service_state_surplus_num)
        TextView tv_service_state_surplus_num;

        @Bind(R.id.iv_service_state_surplus_num_piont)
        ImageView iv_service_state_surplus_num_piont;

        @Bind(R.id.iv_service_state_card_item)
        ImageView iv_service_state_card_item;

        @Bind(R.id.tv_service_state_order_num)
        TextView tv_service_state_order_num;

        @Bind(R.id.rl_item_activity_client_person_haved_appointment)
        RelativeLayout rl_item_activity_client_person_haved_appointment;

        @Bind(R.id.rl_item_activity_client_person_haved_buy)
        RelativeLayout rl_item_activity_client_person_haved_buy;

        @Bind(R.id.tv_item_activity_client_haved_buy_content)
        TextView tv_item_activity_client_haved_buy_content;

        @Bind(R.id.tv_item_activity_client_haved_buy_time)
        TextView tv_item_activity_client_haved_buy_time;

        @Bind(R.id.vv_item_activity_client_person_cpntent_order_numb)
        View vv_item_activity_client_person_cpntent_order_number;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // headerBuyedView holds the reservation row just inflated in onCreateViewHolder's else
            // branch.
            ButterKnife.bind(this, headerBuyedView);

        }
    }

    /**
     * Needed after updatePosition, which changes displayCount without notifying.
     */
    public void refresh() { notifyDataSetChanged(); }
}
