/*
 * Copies the four views of a FragmentMyAdapter row (icon, title, badge container and badge text)
 * out of an inflated row into the holder's fields, and clears them again. bind resolves each view
 * by id under source and casts it to the field's type; unbind sets the same four fields to null.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class FragmentMyAdapter$FragmentMyHolder$$ViewBinder<T extends FragmentMyAdapter.FragmentMyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes findRequiredView or castView throw, naming the
   * field from the quoted text.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_my_item_image, "field 'fragment_my_item_image'");
    target.fragment_my_item_image = finder.castView(view, R.id.fragment_my_item_image, "field 'fragment_my_item_image'");
    view = finder.findRequiredView(source, R.id.fragment_my_item_name, "field 'fragment_my_item_name'");
    target.fragment_my_item_name = finder.castView(view, R.id.fragment_my_item_name, "field 'fragment_my_item_name'");
    view = finder.findRequiredView(source, R.id.fragment_my_item_tag_rl, "field 'fragment_my_item_tag_rl'");
    target.fragment_my_item_tag_rl = finder.castView(view, R.id.fragment_my_item_tag_rl, "field 'fragment_my_item_tag_rl'");
    view = finder.findRequiredView(source, R.id.fragment_my_item_tag_tv, "field 'fragment_my_item_tag_tv'");
    target.fragment_my_item_tag_tv = finder.castView(view, R.id.fragment_my_item_tag_tv, "field 'fragment_my_item_tag_tv'");
  }

  @Override
  public void unbind(T target) {
    target.fragment_my_item_image = null;
    target.fragment_my_item_name = null;
    target.fragment_my_item_tag_rl = null;
    target.fragment_my_item_tag_tv = null;
  }
}
