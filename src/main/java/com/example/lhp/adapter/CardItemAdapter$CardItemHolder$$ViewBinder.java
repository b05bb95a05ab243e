/*
 * Fills the three view fields of a card list holder (the time text, the name text and the
 * background layout) from its row view, and sets them back to null on unbind.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class CardItemAdapter$CardItemHolder$$ViewBinder<T extends CardItemAdapter.CardItemHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each lookup fails if the row lacks a view with that id, so the row layout must contain
		// all three ids.
		target.card_item_layout_time =
				finder.castView((View) finder.findRequiredView(source, R.id.card_item_layout_time, "field 'card_item_layout_time'"),
						R.id.card_item_layout_time, "field 'card_item_layout_time'");
		target.card_item_layout_name =
				finder.castView((View) finder.findRequiredView(source, R.id.card_item_layout_name, "field 'card_item_layout_name'"),
						R.id.card_item_layout_name, "field 'card_item_layout_name'");
		target.fragment_beauty_new_banner_ll =
				finder.castView((View) finder.findRequiredView(source, R.id.fragment_beauty_new_banner_ll, "field 'fragment_beauty_new_banner_ll'"),
						R.id.fragment_beauty_new_banner_ll, "field 'fragment_beauty_new_banner_ll'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the holder's references to the row's views.
		target.card_item_layout_time = null;
		target.card_item_layout_name = null;
		target.fragment_beauty_new_banner_ll = null;
	}
}
