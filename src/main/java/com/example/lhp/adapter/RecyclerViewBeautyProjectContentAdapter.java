/*
 * Lists beauty projects in a RecyclerView, one row per BeautyProject showing its stairName and
 * picture, and forwards taps on a row to an optional listener. createItemView inflates a row and
 * wraps it in a ViewHolder. bindItem then fills it from projectList at its position, which it also
 * stores as the row's tag for onClick to read. The picture is loaded with Picasso when the project
 * has a path, and on every bind it is sized to a square derived from the screen width.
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
import com.example.lhp.bean.BeautyProjectBean;
import com.example.lhp.utils.image.RoundedCornersTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click handler for every row it inflates, so onClick works out the row from the
 * view's tag.
 */
public class RecyclerViewBeautyProjectContentAdapter extends RecyclerView.Adapter<RecyclerViewBeautyProjectContentAdapter.ViewHolder> implements View.OnClickListener {
    //美容项目内容
    private Context context;//上下文
    private ArrayList<BeautyProjectBean.BeautyProject> projectList = new ArrayList<>();//projectList
    /**
     * Last inflated row; the ViewHolder constructor binds against it, so createItemView must set
     * it right before building the holder.
     */
    private View inflatedView;
    private String currentPath=null;
    private OnItemClickListener itemClickListener = null;//item点击监听器
    public RecyclerViewBeautyProjectContentAdapter(Context context){
        this.context=context;
    }

    //item点击接口
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
    @Override
    public int getItemCount() {
        return projectList.size();
    }
    @Override
    public RecyclerViewBeautyProjectContentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemView(viewGroup,i);
    }
    public ViewHolder createItemView(ViewGroup viewGroup, int i){
        inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_activity_beauty_project_content, viewGroup, false);
        inflatedView.setOnClickListener(this);
        ViewHolder viewHolder=new ViewHolder(inflatedView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewBeautyProjectContentAdapter.ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }
    public void bindItem(RecyclerViewBeautyProjectContentAdapter.ViewHolder viewHolder, int i){
        // Position tag read back in onClick; it is set on every bind so a recycled row reports its
        // new position.
        viewHolder.itemView.setTag(i);
        viewHolder.tv_item_activity_beauty_project_content.setText(projectList.get(i).stairName);
        // An empty path skips the Picasso load and shows the default image.
        if(!TextUtils.isEmpty(projectList.get(i).projectPath)&&!projectList.get(i).projectPath.equals("")) {
            if (((int)viewHolder.itemView.getTag())==i){
            Picasso.with(context).load(projectList.get(i).projectPath).transform(new RoundedCornersTransform(10)).tag("PhotoTag").placeholder(R.drawable.default200200).error(R.drawable.default200200).into(viewHolder.iv_item_activity_beauty_project_content_head1);
        }
        } else {
            // Stops a load still pending for a recycled holder, so an earlier project's picture
            // cannot arrive after the default is set.
            Picasso.with(context).cancelRequest(viewHolder.iv_item_activity_beauty_project_content_head1);
            viewHolder.iv_item_activity_beauty_project_content_head1.setImageResource(R.drawable.default200200);
        }

            // Resizes the image's current params so that only the size changes; its margins and
            // gravity stay.
            ViewGroup.LayoutParams Params = viewHolder.iv_item_activity_beauty_project_content_head1.getLayoutParams();
            // The side length is half the screen width in pixels minus 90, so 1080 gives 450; it
            // is used for both width and height, which makes the picture square.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            Params.width =width/2-90;
            Params.height =width/2-90;
            viewHolder.iv_item_activity_beauty_project_content_head1.setLayoutParams( Params );




    }
    //item点击监听初始化
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
    /**
     * Appends in order, keeping duplicates, then rebinds every row.
     */
    public void addItems(List<BeautyProjectBean.BeautyProject> list){
        projectList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Empties the list and refreshes the rows.
     */
    public void clearItems() {
        projectList.clear();
        notifyDataSetChanged();
    }
    @Override
    public void onClick(View view) {
        // Fast repeated taps on the same view, as judged by the app's local cache, are ignored.
        if (MyApplication.getInstance().getLocalCache().isFastDoubleClick(view))
            return;
        // The cast unboxes the Integer position that bindItem stored on the row.
        if(itemClickListener != null){
            //注意这里使用getTag方法获取position
            itemClickListener.onItemClick(view, (int)view.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        //[绑定控件]
        //BindView_Start
        @Bind(R.id.iv_item_activity_beauty_project_content_head1) ImageView iv_item_activity_beauty_project_content_head1;
        @Bind(R.id.tv_item_activity_beauty_project_content) TextView tv_item_activity_beauty_project_content;
        //BindView_End




        public ViewHolder(View itemView) {
            super(itemView);
            // Relies on inflatedView holding the same view that was just passed in as itemView.
            ButterKnife.bind(this,inflatedView);
        }
    }

    /**
     * Rebinds every row from projectList without changing the list.
     */
    public void refresh() { notifyDataSetChanged(); }
}
