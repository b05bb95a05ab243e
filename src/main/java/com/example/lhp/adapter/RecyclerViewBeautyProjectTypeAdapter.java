/*
 * Shows top-level categories and keeps one of them highlighted. setData replaces the item list and
 * appendData extends it, each followed by a full rebind. onBindViewHolder writes a row's name and
 * compares the row's position with selectedPosition: a match gets text_color_green_09c5ad and a
 * visible marker, any other row gets text_color_black with the marker gone. Each row stores its
 * position as a view tag, which onClick reads to report the tapped row, and setSelectedPosition
 * moves the highlight and rebinds every row. The static scrollToPosition helper moves a row toward
 * the top of a RecyclerView.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import java.util.HashMap;
import java.util.List;

/**
 * 一级分类的recycleview
 */
public class RecyclerViewBeautyProjectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
		View.OnClickListener {

	private View itemView;
	private Context context;
	private BeautyProjectItemClickListener itemClickListener = null;
	private List<BeautyProjectBean.BeautyProject> items = new ArrayList<>();//当前页面数据
	private LayoutInflater inflater;
	private HashMap<Integer, Boolean> checkedStates; // 布局选中状态集合
	/**当前点击的位置*/
	private int selectedPosition;

	public RecyclerViewBeautyProjectTypeAdapter(Context context) {
		this.context = context;
		// Row 0 is highlighted until setSelectedPosition is called.
		this.selectedPosition=0;
	}

	/**
	 * RecyclerView滚动到指定位置
	 * @param mLinearLayoutManager
	 * @param recyclerView
	 * @param pos
	 */
	public static void scrollToPosition(LinearLayoutManager mLinearLayoutManager, RecyclerView recyclerView, int pos){
		int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();//获取第一个可见view的position
		int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();//获取最后一个可见view的position

		// A row at or above the first visible one is handed to the framework's scrollToPosition,
		// which brings a row above the screen in at the top edge.
		if(pos <= firstItem ){
			recyclerView.scrollToPosition(pos);
		}else if( pos <= lastItem){
			//当要置顶的项在当前显示的项中，计算它离置顶位置有多远，然后滚动这段距离
			int top = recyclerView.getChildAt(pos - firstItem).getTop();
			// Example: with firstItem 3 and pos 5 the child index is 2; if that child's top is 240
			// px, scrolling by 240 moves it to the top edge.
			recyclerView.scrollBy(0,top);
		}else{
			// A row below the last visible one is only brought into view, so it may end up at the
			// bottom rather than the top.
			recyclerView.scrollToPosition(pos);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// onClick later reads this tag back as the clicked index.
		viewHolder.itemView.setTag(position);
		((ViewHolder) viewHolder).tv_month.setText(""+items.get(position).stairName);

		for (int i = 0; i < items.size(); i++) {
			if (position == selectedPosition) {
				((ViewHolder) viewHolder).tv_month.setTextColor(ContextCompat.getColor(context,R.color
						.text_color_green_09c5ad));
				((ViewHolder) viewHolder).vv_item_activity_beauty_project_type.setVisibility(View
						.VISIBLE);
			} else {
				((ViewHolder) viewHolder).tv_month.setTextColor(ContextCompat.getColor(context,R.color
						.text_color_black));
				((ViewHolder) viewHolder).vv_item_activity_beauty_project_type.setVisibility(View
						.GONE);
			}
		}
	}

	/**
	 * recycleview listener
	 *
	 * @param itemClickListener_
	 */
	public void setOnItemClickListener(BeautyProjectItemClickListener itemClickListener_) {
		itemClickListener = itemClickListener_;
	}

	/**
	 * @param datas
	 *            updata the lists
	 */
	public void setData(List<BeautyProjectBean.BeautyProject> datas) {
		// The entries are copied into the adapter's own list, so later changes to datas do not
		// reach the adapter.
		items.clear();
		items.addAll(datas);
		notifyDataSetChanged();
	}

	public int getSelectedPosition(){
		return selectedPosition;
	}
	/*
	 * listinterface
	 */
	public interface BeautyProjectItemClickListener {
		public void onItemClick(View view, int postion);
	}

	/*
	 * @see
	 * android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android
	 * .view.ViewGroup, int)
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		// The inflater is created once from the first parent's context and reused for every later
		// row.
		if (inflater == null) {
			inflater = LayoutInflater.from(viewGroup.getContext());
		}
		itemView = inflater.inflate(R.layout.item_activity_beauty_project_type, viewGroup, false);
		// The adapter itself is the click listener of every row, so one onClick serves them all.
		itemView.setOnClickListener(this);
		return new ViewHolder(itemView);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		//一级分类名称
		@Bind(R.id.tv_item_activity_beauty_project_type_name)
		TextView tv_month;
		@Bind(R.id.vv_item_activity_beauty_project_type)
		View vv_item_activity_beauty_project_type;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, RecyclerViewBeautyProjectTypeAdapter.this.itemView);
		}
	}

	/**
	 *
	 * @param appendItems
	 *            appenddata
	 */
	public void appendData(List<BeautyProjectBean.BeautyProject> appendItems) {
		// New items go after the existing ones, and the whole list is rebound rather than only the
		// added range.
		items.addAll(appendItems);
		notifyDataSetChanged();
	}

	/**
	 * clear items
	 */
	public void clear() {
		items.clear();
	}

	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
		// 这句话关系到字体颜色和选中标记的改变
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
			// The cast unboxes the Integer tag from onBindViewHolder, so the listener gets the
			// position the row was last bound to.
			itemClickListener.onItemClick(view, (int) view.getTag());
		}
	}

}
