/*
 * Connects the six widgets of an AdapterMyPreItem row holder, five text views and one button, to
 * the views in its item layout, and nulls them all again on unbind. Each lookup is required, so a
 * layout missing any of these ids fails at bind time instead of leaving a field null.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class AdapterMyPreItem$AdapterMyPreItemHolder$$ViewBinder<T extends AdapterMyPreItem.AdapterMyPreItemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each field is found by id and then cast to its declared type. The quoted name identifies
        // the field in the error raised when the view is absent or of another type.
        target.my_pre_list_item_number = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.my_pre_list_item_number, "field 'my_pre_list_item_number'"), R.id.my_pre_list_item_number,
                "field 'my_pre_list_item_number'");
        target.my_pre_list_item_name = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.my_pre_list_item_name, "field 'my_pre_list_item_name'"), R.id.my_pre_list_item_name,
                "field 'my_pre_list_item_name'");
        target.my_pre_list_item_time = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.my_pre_list_item_time, "field 'my_pre_list_item_time'"), R.id.my_pre_list_item_time,
                "field 'my_pre_list_item_time'");
        target.my_pre_list_item_card = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.my_pre_list_item_card, "field 'my_pre_list_item_card'"), R.id.my_pre_list_item_card,
                "field 'my_pre_list_item_card'");
        target.my_pre_list_item_teacher = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.my_pre_list_item_teacher, "field 'my_pre_list_item_teacher'"), R.id.my_pre_list_item_teacher,
                "field 'my_pre_list_item_teacher'");
        // The submit control is declared as a Button, so it is cast to Button rather than
        // TextView.
        target.my_pre_list_item_submit = (Button) finder.castView((View) finder.findRequiredView(source,
                R.id.my_pre_list_item_submit, "field 'my_pre_list_item_submit'"), R.id.my_pre_list_item_submit,
                "field 'my_pre_list_item_submit'");
    }

    @Override
    public void unbind(T target) {
        // Unbind clears every field that bind set, so the holder no longer holds the views.
        target.my_pre_list_item_number = null;
        target.my_pre_list_item_name = null;
        target.my_pre_list_item_time = null;
        target.my_pre_list_item_card = null;
        target.my_pre_list_item_teacher = null;
        target.my_pre_list_item_submit = null;
    }
}
