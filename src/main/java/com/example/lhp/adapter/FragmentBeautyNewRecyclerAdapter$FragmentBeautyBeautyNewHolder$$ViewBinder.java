/*
 * Copies the five row views of a FragmentBeautyNewRecyclerAdapter holder out of an inflated item
 * layout into the holder's fields, and clears them again. ButterKnife.bind on the holder reaches
 * bind, which looks up each view by its R.id under source and assigns it to the matching field.
 * unbind sets the same five fields to null. Both methods must stay in step with the holder's @Bind
 * fields: a field added there needs a find-and-cast pair here and a null assignment in unbind.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class FragmentBeautyNewRecyclerAdapter$FragmentBeautyBeautyNewHolder$$ViewBinder<T extends FragmentBeautyNewRecyclerAdapter.FragmentBeautyBeautyNewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first calls findRequiredView, which in ButterKnife throws if no view with that id
   * exists under source. It then calls castView, which converts the view to the field's declared
   * type (TextView, Button or ImageView). The quoted text only names the field in the resulting
   * error message.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_recycler_item_name, "field 'fragment_beauty_new_recycler_item_name'");
    target.fragment_beauty_new_recycler_item_name = finder.castView(view, R.id.fragment_beauty_new_recycler_item_name, "field 'fragment_beauty_new_recycler_item_name'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_recycler_item_time, "field 'fragment_beauty_new_recycler_item_time'");
    target.fragment_beauty_new_recycler_item_time = finder.castView(view, R.id.fragment_beauty_new_recycler_item_time, "field 'fragment_beauty_new_recycler_item_time'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_recycler_item_count, "field 'fragment_beauty_new_recycler_item_count'");
    target.fragment_beauty_new_recycler_item_count = finder.castView(view, R.id.fragment_beauty_new_recycler_item_count, "field 'fragment_beauty_new_recycler_item_count'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_recycler_item_pre, "field 'fragment_beauty_new_recycler_item_pre'");
    target.fragment_beauty_new_recycler_item_pre = finder.castView(view, R.id.fragment_beauty_new_recycler_item_pre, "field 'fragment_beauty_new_recycler_item_pre'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_recycler_item_give_img, "field 'fragment_beauty_new_recycler_item_give_img'");
    target.fragment_beauty_new_recycler_item_give_img = finder.castView(view, R.id.fragment_beauty_new_recycler_item_give_img, "field 'fragment_beauty_new_recycler_item_give_img'");
  }

  /**
   * Drops the holder's references to the five row views, so the holder no longer points into the
   * row's view tree.
   */
  @Override
  public void unbind(T target) {
    target.fragment_beauty_new_recycler_item_name = null;
    target.fragment_beauty_new_recycler_item_time = null;
    target.fragment_beauty_new_recycler_item_count = null;
    target.fragment_beauty_new_recycler_item_pre = null;
    target.fragment_beauty_new_recycler_item_give_img = null;
  }
}
