/*
 * Binds the three views of a BeautyTabHolder from its item view: a nested RecyclerView, a
 * container layout and a text view. Unbind sets all three back to null.
 */
package com.example.lhp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class BeautyTabLayoutAdapter$BeautyTabHolder$$ViewBinder<T extends BeautyTabLayoutAdapter.BeautyTabHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Cast to RecyclerView, so the view with this id in the layout must be a RecyclerView or a
        // subclass of it.
        target.beauty_tab_item_style = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.beauty_tab_item_style, "field 'beauty_tab_item_style'"), R.id.beauty_tab_item_style,
                "field 'beauty_tab_item_style'");
        target.beauty_tab_item_content_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.beauty_tab_item_content_ll, "field 'beauty_tab_item_content_ll'"), R.id.beauty_tab_item_content_ll,
                "field 'beauty_tab_item_content_ll'");
        target.beauty_tab_item_content_tv = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.beauty_tab_item_content_tv, "field 'beauty_tab_item_content_tv'"), R.id.beauty_tab_item_content_tv,
                "field 'beauty_tab_item_content_tv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all three fields lets the holder let go of the views once unbound.
        target.beauty_tab_item_style = null;
        target.beauty_tab_item_content_ll = null;
        target.beauty_tab_item_content_tv = null;
    }
}
