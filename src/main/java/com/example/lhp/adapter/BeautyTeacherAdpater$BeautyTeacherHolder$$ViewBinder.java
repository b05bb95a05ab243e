/*
 * Fills the text view field of a teacher list holder from its row view, and clears that field
 * again on unbind.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class BeautyTeacherAdpater$BeautyTeacherHolder$$ViewBinder<T extends BeautyTeacherAdpater.BeautyTeacherHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails when the row has no view with this id, and castView then casts
		// the found view to the field's TextView type.
		target.beauty_teacher_item_tv =
				finder.castView((View) finder.findRequiredView(source, R.id.beauty_teacher_item_tv,
						"field 'beauty_teacher_item_tv'"), R.id.beauty_teacher_item_tv, "field 'beauty_teacher_item_tv'");
	}

	@Override
	public void unbind(T target) {
		target.beauty_teacher_item_tv = null;
	}
}
