/*
 * Binds ll_fragment_message from a FragmentMessage layout into the fragment's field, failing
 * through findRequiredView if the id is missing, and sets it back to null on unbind.
 */
package com.example.lhp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class FragmentMessage$$ViewBinder<T extends FragmentMessage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_fragment_message, "field 'll_fragment_message'");
    target.ll_fragment_message = (LinearLayout) finder.castView(view, R.id.ll_fragment_message, "field 'll_fragment_message'");
  }

  @Override public void unbind(T target) {
    target.ll_fragment_message = null;
  }
}
