/*
 * Binds the single time text view of a BeautyTabTimeHolder to its required view in the item layout
 * and clears it on unbind, so bind must come before any use of the field.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class BeautyTabTimeAdapter$BeautyTabTimeHolder$$ViewBinder<T extends BeautyTabTimeAdapter.BeautyTabTimeHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.beauty_tab_time_item_tv = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.beauty_tab_time_item_tv, "field 'beauty_tab_time_item_tv'"), R.id.beauty_tab_time_item_tv,
                "field 'beauty_tab_time_item_tv'");
    }

    @Override
    public void unbind(T target) {
        target.beauty_tab_time_item_tv = null;
    }
}
