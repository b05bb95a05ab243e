/*
 * Fills a UserHolder's name, phone and row container fields from views found by id in the given
 * source, and clears them again on unbind.
 */
package com.example.lhp.view.chooseClient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class UserAdapter$UserHolder$$ViewBinder<T extends com.example.lhp.view.chooseClient.UserAdapter.UserHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout lacks the id, so
    // item_choose_client must contain all three views.
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tv_userName'");
    target.tv_userName = finder.castView(view, R.id.tv_userName, "field 'tv_userName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.ll_userInfo, "field 'll_userInfo'");
    target.ll_userInfo = finder.castView(view, R.id.ll_userInfo, "field 'll_userInfo'");
  }

  @Override public void unbind(T target) {
    target.tv_userName = null;
    target.tv_phone = null;
    target.ll_userInfo = null;
  }
}
