/*
 * Shows a list of card packages in a RecyclerView, inflating each row from card_item_layout and
 * binding its name, a status or time text and a background. The background comes from the
 * package's type id, and the text comes from its useable flag and package type. A stopped package
 * then overrides both with frozen text and a frozen background. A null or empty list gives no
 * rows.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.bean.CardSetmealListBean;

import java.util.ArrayList;

public class CardItemAdapter extends RecyclerView.Adapter {
	private ArrayList<CardSetmealListBean> items;
	private Context context;

	public CardItemAdapter(Context mContext, ArrayList<CardSetmealListBean> cardItems) {
		this.items = null;
		this.items = cardItems;
		this.context = mContext;
	}

	@Override
	public int getItemCount() {
		return items != null && items.size() > 0 ? items.size() : 0;
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof CardItemHolder) {
			CardItemHolder holder = (CardItemHolder) viewHolder;
			holder.card_item_layout_name.setText(items.get(position).getSetmealName());
			int typeId = items.get(position).getTypeId();
			// Type ids 0 to 5 each pick a drawable; any other id leaves whatever background the
			// recycled row had before.
			if (typeId == 0) {
				//无类型
				holder.fragment_beauty_new_banner_ll.setBackgroundResource(R.drawable.no_icon);
			} else if (typeId == 1) {
				holder.fragment_beauty_new_banner_ll.setBackgroundResource(R.drawable.jingluo_icon);
			} else if (typeId == 2) {
				holder.fragment_beauty_new_banner_ll.setBackgroundResource(R.drawable.face_icon);
			} else if (typeId == 3) {
				holder.fragment_beauty_new_banner_ll.setBackgroundResource(R.drawable.photoelectricity_icon);
			} else if (typeId == 4) {
				holder.fragment_beauty_new_banner_ll.setBackgroundResource(R.drawable.glamour_icon);
			} else if (typeId == 5) {
				holder.fragment_beauty_new_banner_ll.setBackgroundResource(R.drawable.cosmetology_icon);
			}
			// Useable values 0 and 1 set the text; any other value leaves the text from the row's
			// previous use. With useable 1, package type 7 shows a fixed label instead of a date,
			// and any other type shows the end time after its label.
			if (items.get(position).getUseable() == 0) {
				holder.card_item_layout_time.setText("未启用");
			} else if (items.get(position).getUseable() == 1) {

				if (items.get(position).getSetmealType() == 7) {
					holder.card_item_layout_time.setText("不限时");
				} else {
					holder.card_item_layout_time.setText("有效日期至: " + items.get(position).getSetmealEndTime());
				}
			}
			//其中IsStop表示禁用与否
			if (items.get(position).getIsStop() == 1) {
				if (!TextUtils.isEmpty(items.get(position).getStopTime())) {
					holder.card_item_layout_time.setText("冻结日期: " + items.get(position).getStopTime());
				} else {
					holder.card_item_layout_time.setText("已冻结");
				}
				holder.fragment_beauty_new_banner_ll.setBackgroundResource(R.drawable.freeze_bj);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.card_item_layout, parent, false);
		CardItemHolder holder = new CardItemHolder(view);
		return holder;

	}

	class CardItemHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.card_item_layout_name)
		TextView card_item_layout_name;
		@Bind(R.id.card_item_layout_time)
		TextView card_item_layout_time;
		@Bind(R.id.fragment_beauty_new_banner_ll)
		LinearLayout fragment_beauty_new_banner_ll;


		public CardItemHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
