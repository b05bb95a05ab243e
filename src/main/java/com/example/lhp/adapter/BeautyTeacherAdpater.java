/*
 * Shows a list of strings as rows in a RecyclerView, with one row per list element. Each new row
 * is inflated from the beauty_teacher_item layout and wrapped in a holder whose text view
 * ButterKnife binds. Binding a position then writes the string at that index into that text view.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;

import java.util.ArrayList;

public class BeautyTeacherAdpater extends RecyclerView.Adapter {
	private ArrayList<String> items;
	private Context context;

	/**
	 * Keeps a reference to the caller's list rather than a copy, so later changes to it show once
	 * the adapter is notified; a null list makes getItemCount throw.
	 */
	public BeautyTeacherAdpater(Context mContext, ArrayList<String> beautyTeacherItems) {
		this.items = beautyTeacherItems;
		this.context = mContext;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof BeautyTeacherHolder) {
			((BeautyTeacherHolder) viewHolder).beauty_teacher_item_tv.setText(items.get(position));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.beauty_teacher_item, parent, false);
		BeautyTeacherHolder holder = new BeautyTeacherHolder(view);
		return holder;
	}

	class BeautyTeacherHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.beauty_teacher_item_tv)
		TextView beauty_teacher_item_tv;

		public BeautyTeacherHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}
}
