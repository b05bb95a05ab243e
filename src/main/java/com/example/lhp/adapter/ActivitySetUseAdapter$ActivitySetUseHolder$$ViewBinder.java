/*
 * Binds the single image view of an ActivitySetUseAdapter holder from its item view and clears
 * that reference again on unbind. Bind must run before the holder's image field is used.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class ActivitySetUseAdapter$ActivitySetUseHolder$$ViewBinder<T extends ActivitySetUseAdapter.ActivitySetUseHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ac_set_use_item_img = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.ac_set_use_item_img, "field 'ac_set_use_item_img'"), R.id.ac_set_use_item_img,
                "field 'ac_set_use_item_img'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference lets the view be released once the holder is unbound.
        target.ac_set_use_item_img = null;
    }
}
