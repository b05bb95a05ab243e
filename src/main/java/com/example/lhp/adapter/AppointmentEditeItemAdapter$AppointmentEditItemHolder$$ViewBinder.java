/*
 * Binds an AppointmentEditItemHolder's round avatar view and two ordered groups, imgs and tvs,
 * each built from two required views. Unbind clears all three fields.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.view.RoundImageView;

public class AppointmentEditeItemAdapter$AppointmentEditItemHolder$$ViewBinder<T extends AppointmentEditeItemAdapter.AppointmentEditItemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.iv_activity_appointment_edit_beautician_1 = (RoundImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.iv_activity_appointment_edit_beautician_1, "field 'iv_activity_appointment_edit_beautician_1'"),
                R.id.iv_activity_appointment_edit_beautician_1, "field 'iv_activity_appointment_edit_beautician_1'");
        // List order follows array order: index 0 is the iv_appointment_edit_1 view and index 1 is
        // the choose tag. onBindViewHolder relies on this order when it styles imgs.get(0) and
        // imgs.get(1).
        target.imgs = ButterKnife.Finder.listOf(new ImageView[]{(ImageView) finder.findRequiredView(source,
                R.id.iv_appointment_edit_1, "field 'imgs'"),
                (ImageView) finder.findRequiredView(source, R.id.iv_item_pagerecyclerview_choose_tag, "field 'imgs'")});
        // Likewise, tvs holds the name view at index 0 and the level view at index 1.
        target.tvs = ButterKnife.Finder.listOf(new TextView[]{(TextView) finder.findRequiredView(source,
                R.id.tv_item_pagerecyclerview_beautician_name, "field 'tvs'"),
                (TextView) finder.findRequiredView(source, R.id.tv_item_pagerecyclerview_beautician_level, "field 'tvs'")});
    }

    @Override
    public void unbind(T target) {
        target.iv_activity_appointment_edit_beautician_1 = null;
        target.imgs = null;
        target.tvs = null;
    }
}
