/*
 * Binds the five views of a staff grid cell into a PageGridViewAapter.MyVH: name text, level text,
 * portrait image, portrait background image and choose-tag image. bind runs from ButterKnife.bind
 * in the MyVH constructor, with source being the view passed there. Each id goes through
 * findRequiredView and then castView, so a missing id or a view of the wrong type fails at once,
 * with the field name in the message. unbind sets all five fields back to null.
 */
package com.example.lhp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class PageGridViewAapter$MyVH$$ViewBinder<T extends PageGridViewAapter.MyVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_pagerecyclerview_beautician_name, "field 'tv_item_pagerecyclerview_beautician_name'");
    target.tv_item_pagerecyclerview_beautician_name = finder.castView(view, R.id.tv_item_pagerecyclerview_beautician_name, "field 'tv_item_pagerecyclerview_beautician_name'");
    view = finder.findRequiredView(source, R.id.tv_item_pagerecyclerview_beautician_level, "field 'tv_item_pagerecyclerview_beautician_level'");
    target.tv_item_pagerecyclerview_beautician_level = finder.castView(view, R.id.tv_item_pagerecyclerview_beautician_level, "field 'tv_item_pagerecyclerview_beautician_level'");
    view = finder.findRequiredView(source, R.id.iv_activity_appointment_edit_beautician_1, "field 'iv_activity_appointment_edit_beautician_1'");
    target.iv_activity_appointment_edit_beautician_1 = finder.castView(view, R.id.iv_activity_appointment_edit_beautician_1, "field 'iv_activity_appointment_edit_beautician_1'");
    view = finder.findRequiredView(source, R.id.iv_appointment_edit_1, "field 'iv_appointment_edit_1'");
    target.iv_appointment_edit_1 = finder.castView(view, R.id.iv_appointment_edit_1, "field 'iv_appointment_edit_1'");
    view = finder.findRequiredView(source, R.id.iv_item_pagerecyclerview_choose_tag, "field 'iv_item_pagerecyclerview_choose_tag'");
    target.iv_item_pagerecyclerview_choose_tag = finder.castView(view, R.id.iv_item_pagerecyclerview_choose_tag, "field 'iv_item_pagerecyclerview_choose_tag'");
  }

  /**
   * Once these are null, binding this holder again would fail on the first view access.
   */
  @Override public void unbind(T target) {
    target.tv_item_pagerecyclerview_beautician_name = null;
    target.tv_item_pagerecyclerview_beautician_level = null;
    target.iv_activity_appointment_edit_beautician_1 = null;
    target.iv_appointment_edit_1 = null;
    target.iv_item_pagerecyclerview_choose_tag = null;
  }
}
