/*
 * Supplies a paged grid of staff cells, of which one is shown as selected, and records the
 * selected member's id and name. The mode is fixed at construction: the first constructor fills
 * staffList, and the second fills existStaffList and sets existMode. getItemCount, getData,
 * getEmpty and bindMyViewHolder all choose their list by existMode. A tap arrives through
 * onItemClick, which stores selectPosition and redraws every cell; binding the selected cell then
 * writes its id and name into the fields that the getters return. Entries with serviceStaffId 0
 * are drawn as blank cells.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.bean.AppointmentEditBean;
import com.example.lhp.bean.AppointmentLoadEditExistBean;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.image.CircleTransformation;
import com.example.lhp.view.PageGridView.PageGridView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * PageGridView的Adapter
 */
public class PageGridViewAapter extends PageGridView.PagingAdapter implements PageGridView.PageGridItemClickListener {
    /**
     * In normal mode the constructor and addStaffList copy entries into this list, so it never
     * holds the caller's list object itself.
     */
    private List<AppointmentEditBean.StaffList> staffList = new ArrayList<>();
    private List<AppointmentLoadEditExistBean.StaffList> existStaffList = new ArrayList<>();
    private Context context;
    private HashMap<Integer, Boolean> selectedStates = null;
    private ItemClickListener clickListener;
    /**
     * Keeps its initial value until a selected cell with a nonzero id is bound; the id is stored
     * as text, so 12 becomes "12".
     */
    private String selectedStaffId = "";
    /**
     * Stays null until a selected cell with a nonzero id is bound.
     */
    private String selectedStaffName;
    private boolean existMode = false;// true时使用existStaffList
    /**
     * Defaults to 0, so the first cell counts as selected before any tap. If entry 0 has id 0, it
     * is drawn blank and no selection is recorded.
     */
    private int selectPosition = 0;
    private String selectedTag = null;
    /**
     * getEmpty returns this object or emptyExistStaff, chosen by existMode.
     */
    private AppointmentEditBean.StaffList emptyStaff = new AppointmentEditBean.StaffList();
    private AppointmentLoadEditExistBean.StaffList emptyExistStaff = new AppointmentLoadEditExistBean.StaffList();
    /**
     * Holds the most recently inflated cell. MyVH binds its views from this field, so
     * createMyViewHolder must set it before it builds the holder.
     */
    private View itemView;
    /**
     * One third of the screen width in pixels, so three cells fit across; a 1080 px wide screen
     * gives 360.
     */
    private int itemWidth;


    /**
     * Copies the given entries, so later changes to the caller's list do not reach the grid. A
     * null list throws from addAll.
     */
    public PageGridViewAapter(List<AppointmentEditBean.StaffList> staffList, Context context) {
        this.staffList.addAll(staffList);
        this.context = context;
        itemWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
        selectedStates = new HashMap<Integer, Boolean>();
    }

    /**
     * The existMode argument alone decides which list is read, so passing false would make the
     * adapter read the empty staffList.
     */
    public PageGridViewAapter(List<AppointmentLoadEditExistBean.StaffList> staffList, Context context, boolean existMode) {
        this.existStaffList.addAll(staffList);
        this.context = context;
        this.existMode = existMode;
        itemWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
        selectedStates = new HashMap<Integer, Boolean>();
    }

    @Override
    public int getItemCount() {
        return existMode ? existStaffList.size() : staffList.size();
    }

    /**
     * Inflating with the parent but attachToRoot false gives the view layout params from that
     * parent, which are then given the fixed width.
     */
    public MyVH createMyViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pagerecyclerciew, parent, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = itemWidth;
        itemView.setLayoutParams(params);

        return new MyVH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from createMyViewHolder.
        bindMyViewHolder((MyVH) holder, position);
    }

    public void bindMyViewHolder(MyVH holder, final int position) {

        // Tagging the cell with its position lets code that holds only the view find the position
        // again.
        holder.itemView.setTag(position);

        if (existMode) {
            // Id 0 marks a blank cell. Every styled attribute is reset, the name is emptied and
            // the level shows "--". Any pending portrait load is cancelled, so a recycled cell
            // cannot receive an earlier member's image, and the default portrait is set.
            if (existStaffList.get(position).serviceStaffId == 0) {
                holder.iv_appointment_edit_1.setBackground(ContextCompat.getDrawable(context, R.color.window_background_color));
                holder.tv_item_pagerecyclerview_beautician_name.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                holder.tv_item_pagerecyclerview_beautician_level.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                holder.tv_item_pagerecyclerview_beautician_name.setText("");
                holder.tv_item_pagerecyclerview_beautician_level.setText("--");
                holder.iv_item_pagerecyclerview_choose_tag.setBackground(ContextCompat.getDrawable(context, R.drawable.score_white));
                Picasso.with(context).cancelRequest(holder.iv_activity_appointment_edit_beautician_1);
                holder.iv_activity_appointment_edit_beautician_1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.defaultportrait));
            } else {

                for (int j = 0; j < existStaffList.size(); j++) {
                    // For the selected cell, the id and name are recorded here. They reflect a new
                    // tap only after this cell is bound again following notifyDataSetChanged.
                    if (selectPosition == position) {
                        selectedStaffId = existStaffList.get(position).serviceStaffId + "";
                        selectedStaffName = existStaffList.get(position).serviceStaffName;
                        holder.iv_appointment_edit_1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_beautician_headview));
                        holder.tv_item_pagerecyclerview_beautician_name.setTextColor(ContextCompat.getColor(context, R.color.text_color_green));
                        holder.iv_item_pagerecyclerview_choose_tag.setBackground(ContextCompat.getDrawable(context, R.drawable.score_red));
                        holder.tv_item_pagerecyclerview_beautician_level.setTextColor(ContextCompat.getColor(context, R.color.score_pink));
                    } else {
                        // Unselected styling is set explicitly because recycled holders may still
                        // carry the selected look.
                        holder.iv_appointment_edit_1.setBackground(ContextCompat.getDrawable(context, R.color.window_background_color));
                        holder.tv_item_pagerecyclerview_beautician_name.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                        holder.tv_item_pagerecyclerview_beautician_level.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                        holder.iv_item_pagerecyclerview_choose_tag.setBackground(ContextCompat.getDrawable(context, R.drawable.score_white));
                    }
                    // The nickname is shown if present; a null or empty nickname falls back to
                    // serviceStaffName. Because of the + "", a null name shows the text null.
                    if (TextUtils.isEmpty(existStaffList.get(position).nickname) || existStaffList.get(position).nickname.equals(""))
                        holder.tv_item_pagerecyclerview_beautician_name.setText(existStaffList.get(position).serviceStaffName + "");
                    else
                        holder.tv_item_pagerecyclerview_beautician_name.setText(existStaffList.get(position).nickname + "");
                    holder.tv_item_pagerecyclerview_beautician_level.setText(existStaffList.get(position).grade + "");
                }
                // The portrait is cropped to a circle and tagged "PageGridView" so these loads can
                // be paused or cancelled together; defaultportrait is shown while loading and on
                // error.
                Picasso.with(context).load(existStaffList.get(position).staffHeadImg).tag("PageGridView").transform(new CircleTransformation()).placeholder(R.drawable.defaultportrait).error(R.drawable.defaultportrait).into(holder.iv_activity_appointment_edit_beautician_1);
            }
        } else {

            // Same blank-cell handling as in exist mode, reading staffList instead.
            if (staffList.get(position).serviceStaffId == 0) {

                LogUtils.logInfo("tag", "tag：定mData空数据");
                holder.iv_appointment_edit_1.setBackground(ContextCompat.getDrawable(context, R.color.window_background_color));
                holder.tv_item_pagerecyclerview_beautician_name.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                holder.iv_item_pagerecyclerview_choose_tag.setBackground(ContextCompat.getDrawable(context, R.drawable.score_white));
                holder.tv_item_pagerecyclerview_beautician_level.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                Picasso.with(context).cancelRequest(holder.iv_activity_appointment_edit_beautician_1);
                holder.iv_activity_appointment_edit_beautician_1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.defaultportrait));
                holder.tv_item_pagerecyclerview_beautician_name.setText("");
                holder.tv_item_pagerecyclerview_beautician_level.setText("--");
            } else {

                // Same selection styling and recording as in exist mode, reading staffList.
                for (int j = 0; j < staffList.size(); j++) {
                    if (selectPosition == position) {
                        selectedStaffId = staffList.get(position).serviceStaffId + "";
                        selectedStaffName = staffList.get(position).serviceStaffName;
                        holder.tv_item_pagerecyclerview_beautician_name.setTextColor(ContextCompat.getColor(context, R.color.text_color_green));
                        holder.iv_appointment_edit_1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_beautician_headview));
                        holder.iv_item_pagerecyclerview_choose_tag.setBackground(ContextCompat.getDrawable(context, R.drawable.score_red));
                        holder.tv_item_pagerecyclerview_beautician_level.setTextColor(ContextCompat.getColor(context, R.color.score_pink));
                    } else {
                        holder.tv_item_pagerecyclerview_beautician_name.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                        holder.iv_appointment_edit_1.setBackground(ContextCompat.getDrawable(context, R.color.window_background_color));
                        holder.iv_item_pagerecyclerview_choose_tag.setBackground(ContextCompat.getDrawable(context, R.drawable.score_white));
                        holder.tv_item_pagerecyclerview_beautician_level.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                    }
                    if (TextUtils.isEmpty(staffList.get(position).nickname) || staffList.get(position).nickname.equals(""))
                        holder.tv_item_pagerecyclerview_beautician_name.setText(staffList.get(position).serviceStaffName + "");
                    else
                        holder.tv_item_pagerecyclerview_beautician_name.setText(staffList.get(position).nickname + "");
                    holder.tv_item_pagerecyclerview_beautician_level.setText(staffList.get(position).grade + "");
                }
                Picasso.with(context).load(staffList.get(position).staffHeadImg).tag("PageGridView").transform(new CircleTransformation()).placeholder(R.drawable.defaultportrait).error(R.drawable.defaultportrait).into(holder.iv_activity_appointment_edit_beautician_1);
            }
        }

    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(PageGridView container, int position) {
        this.selectPosition = position;
        LogUtils.logInfo("tag", "tag:selectPosition:" + selectPosition);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMyViewHolder(parent, viewType);
    }

    /**
     * Appends and redraws. In exist mode the added entries are not shown, because reading follows
     * existMode.
     */
    public void addStaffList(List<AppointmentEditBean.StaffList> staffList) {
        this.staffList.addAll(staffList);
        notifyDataSetChanged();
    }


    public String getSelectedStaffId() {
        return selectedStaffId;
    }

    /**
     * Appends and redraws. When existMode is false the added entries are not shown.
     */
    public void addExistStaffList(List<AppointmentLoadEditExistBean.StaffList> existStaffList) {
        this.existStaffList.addAll(existStaffList);
        notifyDataSetChanged();
    }

    public String getSelectedStaffName() {
        return selectedStaffName;
    }

    /**
     * Empties both lists but leaves the selected id, name and position as they were.
     */
    public void clearAll() {
        existStaffList.clear();
        staffList.clear();
    }

    public interface ItemClickListener {
        void onItemClick(View v, ImageView chooseTab, int position);
    }

    @Override
    public List getData() {
        //这里返回你的数据源
        return existMode ? existStaffList : staffList;
    }

    @Override
    public Object getEmpty() {
        //返回空白项使用的对象
        return existMode ? emptyExistStaff : emptyStaff;
    }

    /**
     * 实现ViewHolder
     */
    public class MyVH extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_pagerecyclerview_beautician_name)
        TextView tv_item_pagerecyclerview_beautician_name;
        @Bind(R.id.tv_item_pagerecyclerview_beautician_level)
        TextView tv_item_pagerecyclerview_beautician_level;
        @Bind(R.id.iv_activity_appointment_edit_beautician_1)
        ImageView iv_activity_appointment_edit_beautician_1;
        @Bind(R.id.iv_appointment_edit_1)
        ImageView iv_appointment_edit_1;
        @Bind(R.id.iv_item_pagerecyclerview_choose_tag)
        ImageView iv_item_pagerecyclerview_choose_tag;


        /**
         * Binds from the adapter's itemView field, not from the view argument. When called from
         * createMyViewHolder, both refer to the same newly inflated cell.
         */
        public MyVH(View view) {
            super(view);
            ButterKnife.bind(this, PageGridViewAapter.this.itemView);

        }
    }

    /**
     * Returns the same value as getSelectedStaffId.
     */
    public String getStaffId() {
        return selectedStaffId;
    }

    /**
     * Returns the same value as getSelectedStaffName.
     */
    public String getStaffName() {
        return selectedStaffName;
    }


}
