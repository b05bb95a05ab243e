/*
 * Puts the two views of a FragmentNewSortHolder row into the holder's fields and takes them out
 * again. bind looks up the image view and the text view by id in the source view and casts each
 * one to its field's type. A required lookup fails when its id is missing, so the row layout must
 * contain both ids.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class FragmentNewSortAdapter$FragmentNewSortHolder$$ViewBinder<T extends FragmentNewSortAdapter.FragmentNewSortHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_new_sort_layout_img, "field 'fragment_new_sort_layout_img'");
    target.fragment_new_sort_layout_img = finder.castView(view, R.id.fragment_new_sort_layout_img, "field 'fragment_new_sort_layout_img'");
    view = finder.findRequiredView(source, R.id.fragment_new_sort_layout_tv, "field 'fragment_new_sort_layout_tv'");
    target.fragment_new_sort_layout_tv = finder.castView(view, R.id.fragment_new_sort_layout_tv, "field 'fragment_new_sort_layout_tv'");
  }

  /**
   * Clears both view fields so the holder no longer holds the row's views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.fragment_new_sort_layout_img = null;
    target.fragment_new_sort_layout_tv = null;
  }
}
