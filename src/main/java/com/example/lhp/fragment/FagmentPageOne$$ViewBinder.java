package com.example.lhp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class FagmentPageOne$$ViewBinder<T extends FagmentPageOne> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_pricture, "field 'rl_pricture'");
    target.rl_pricture = finder.castView(view, R.id.rl_pricture, "field 'rl_pricture'");
  }

  @Override
  public void unbind(T target) {
    target.rl_pricture = null;
  }
}
