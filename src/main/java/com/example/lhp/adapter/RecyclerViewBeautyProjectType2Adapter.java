/*
 * Shows beauty project categories as a list of rows, one per BeautyProject name, with one row
 * highlighted as selected. createItemView inflates the rows, and bindItem tags each with its
 * position and fills it. The row at selectedPosition gets green text and a visible marker view,
 * while every other row gets black text and a hidden marker. setSelectedPosition moves the
 * highlight and redraws every row, and onClick passes taps on a row to an optional listener with
 * that row's position.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.bean.BeautyProjectBean;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewBeautyProjectType2Adapter extends RecyclerView.Adapter<RecyclerViewBeautyProjectType2Adapter.ViewHolder> implements View.OnClickListener {
    //美容项目类别2
    private Context context;//上下文
    private ArrayList<BeautyProjectBean.BeautyProject> typeList = new ArrayList<>();//typeList
    private View inflatedView;
    private String lastName=null;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition=0;
    private OnItemClickListener itemClickListener = null;//item点击监听器
    public RecyclerViewBeautyProjectType2Adapter(Context context){
        this.context=context;
    }

    //item点击接口
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
    @Override
    public int getItemCount() {
        return typeList.size();
    }
    @Override
    public RecyclerViewBeautyProjectType2Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemView(viewGroup,i);
    }
    public ViewHolder createItemView(ViewGroup viewGroup, int i){
        inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_activity_beauty_project_type, viewGroup, false);
        inflatedView.setOnClickListener(this);
        ViewHolder viewHolder=new ViewHolder(inflatedView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewBeautyProjectType2Adapter.ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }
    /**
     * The tag is set before anything else so onClick can read the position even from a recycled
     * row.
     */
    public void bindItem(RecyclerViewBeautyProjectType2Adapter.ViewHolder viewHolder, int i){
        viewHolder.itemView.setTag(i);
        viewHolder.itemView.setTag(i);
        viewHolder.tv_month.setText(""+typeList.get(i).stairName);
        for (int j = 0; j < typeList.size(); j++) {
            // Only i and selectedPosition decide the outcome: with selectedPosition 2, row 2 turns
            // green with its marker shown, while rows 0 and 1 turn black with it hidden. Both
            // branches set both properties, so a recycled row never keeps the previous highlight.
            if (i==selectedPosition){
                viewHolder.tv_month.setTextColor(ContextCompat.getColor(context,R.color.text_color_green_09c5ad));
                viewHolder.vv_item_activity_beauty_project_type.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv_month.setTextColor(ContextCompat.getColor(context,R.color.text_color_black));
                viewHolder.vv_item_activity_beauty_project_type.setVisibility(View.GONE);
            }
        }

    }
    //item点击监听初始化
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
    public void addItems(List<BeautyProjectBean.BeautyProject> list){
        typeList.addAll(list);
        notifyDataSetChanged();
    }
    public void clearItems() {
        typeList.clear();
    }
    /**
     * Takes any int without a range check; a value that matches no row leaves every row
     * unhighlighted.
     */
    public void setSelectedPosition(int position){
        selectedPosition=position;
        notifyDataSetChanged();
    }
    @Override
    public void onClick(View view) {
        // Quick repeat taps on the same view, as judged by the app's local cache, are dropped
        // before the listener is told.
        if (MyApplication.getInstance().getLocalCache().isFastDoubleClick(view))
            return;
        if(itemClickListener != null){
            //注意这里使用getTag方法获取position
            itemClickListener.onItemClick(view, (int)view.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        //[绑定控件]
        //BindView_Start
        @Bind(R.id.tv_item_activity_beauty_project_type_name) TextView tv_month;
        @Bind(R.id.vv_item_activity_beauty_project_type) View vv_item_activity_beauty_project_type;
        //BindView_End




        public ViewHolder(View itemView) {
            super(itemView);
            // Binds against inflatedView, which createItemView sets to this same row just before
            // construction.
            ButterKnife.bind(this,inflatedView);
        }
    }

}
