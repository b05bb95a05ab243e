/*
 * Finds the single chip text view of a LoginPrefectItemHolder by its required id and stores it in
 * the holder's field. unbind sets that field back to null.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class LoginPrefectItemAdapter$LoginPrefectItemHolder$$ViewBinder<T extends LoginPrefectItemAdapter.LoginPrefectItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_prefect_item_item_tv, "field 'login_prefect_item_item_tv'");
    target.login_prefect_item_item_tv = finder.<TextView>castView(view, R.id.login_prefect_item_item_tv, "field 'login_prefect_item_item_tv'");
  }

  @Override public void unbind(T target) {
    target.login_prefect_item_item_tv = null;
  }
}
