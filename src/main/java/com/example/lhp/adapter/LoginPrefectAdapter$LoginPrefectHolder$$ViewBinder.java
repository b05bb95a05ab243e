/*
 * Fills a LoginPrefectHolder from its row layout. bind finds the header image and the nested
 * RecyclerView by id and casts each one to its field's type, and unbind sets both fields to null.
 * Both lookups are required, so the layout must contain both ids.
 */
package com.example.lhp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class LoginPrefectAdapter$LoginPrefectHolder$$ViewBinder<T extends LoginPrefectAdapter.LoginPrefectHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_prefect_item_imge, "field 'login_prefect_item_imge'");
    target.login_prefect_item_imge = finder.<ImageView>castView(view, R.id.login_prefect_item_imge, "field 'login_prefect_item_imge'");
    view = finder.findRequiredView(source, R.id.login_prefect_item_rc, "field 'login_prefect_item_rc'");
    target.login_prefect_item_rc = finder.<RecyclerView>castView(view, R.id.login_prefect_item_rc, "field 'login_prefect_item_rc'");
  }

  @Override public void unbind(T target) {
    target.login_prefect_item_imge = null;
    target.login_prefect_item_rc = null;
  }
}
