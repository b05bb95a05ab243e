/*
 * Binds the single view of a FagmentPagethree layout: bind finds rl_pricture in the inflated view,
 * stores it in the fragment's field and routes its clicks to the fragment's OnClick, and unbind
 * clears the field again.
 */
package com.example.lhp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class FagmentPagethree$$ViewBinder<T extends FagmentPagethree> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_pricture, "field 'rl_pricture' and method 'OnClick'");
    target.rl_pricture = (RelativeLayout) finder.castView(view, R.id.rl_pricture, "field 'rl_pricture'");
    // ButterKnife's debouncing listener collapses taps that come in quick succession into one
    // OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rl_pricture = null;
  }
}
