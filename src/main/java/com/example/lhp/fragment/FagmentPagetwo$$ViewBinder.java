/*
 * Binds rl_pricture from a FagmentPagetwo layout into the fragment's field and clears it on
 * unbind; unlike the third page's binder, this one attaches no click listener.
 */
package com.example.lhp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class FagmentPagetwo$$ViewBinder<T extends FagmentPagetwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_pricture, "field 'rl_pricture'");
    target.rl_pricture = (RelativeLayout) finder.castView(view, R.id.rl_pricture, "field 'rl_pricture'");
  }

  @Override public void unbind(T target) {
    target.rl_pricture = null;
  }
}
