/*
 * Wires the views of FragmentBeautyNew's layout into the target's matching fields through Butter
 * Knife's view-binder contract. bind looks up each view by resource id in source, casts it to the
 * field's declared type and assigns it. The two views of the unconfirmed-order bar also get click
 * listeners that forward to the target's OnClick. unbind clears the same nineteen fields, so after
 * it runs any further view access through those fields from the target finds null.
 */
package com.example.lhp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;
import com.example.lhp.mzbanner.MZBannerView;
import com.example.lhp.view.MyScrollview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class FragmentBeautyNew$$ViewBinder<T extends FragmentBeautyNew> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. A layout missing one of these ids stops binding at that field,
   * with an error built from the description string, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for each lookup. Each pair finds the view, then casts it,
    // and the cast fails with the same description if the view's class does not match the field's
    // type.
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_banner, "field 'fragment_beauty_new_banner'");
    target.fragment_beauty_new_banner = finder.castView(view, R.id.fragment_beauty_new_banner, "field 'fragment_beauty_new_banner'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_detailed_ll, "field 'fragment_beauty_new_detailed_ll'");
    target.fragment_beauty_new_detailed_ll = finder.castView(view, R.id.fragment_beauty_new_detailed_ll, "field 'fragment_beauty_new_detailed_ll'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_title_banner, "field 'fragment_beauty_new_title_banner'");
    target.fragment_beauty_new_title_banner = finder.castView(view, R.id.fragment_beauty_new_title_banner, "field 'fragment_beauty_new_title_banner'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_recycler, "field 'fragment_beauty_new_recycler'");
    target.fragment_beauty_new_recycler = finder.castView(view, R.id.fragment_beauty_new_recycler, "field 'fragment_beauty_new_recycler'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_refreshlayout, "field 'fragment_beauty_refreshlayout'");
    target.fragment_beauty_refreshlayout = finder.castView(view, R.id.fragment_beauty_refreshlayout, "field 'fragment_beauty_refreshlayout'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_detailed, "field 'fragment_beauty_new_detailed'");
    target.fragment_beauty_new_detailed = finder.castView(view, R.id.fragment_beauty_new_detailed, "field 'fragment_beauty_new_detailed'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_card_num, "field 'fragment_beauty_new_card_num'");
    target.fragment_beauty_new_card_num = finder.castView(view, R.id.fragment_beauty_new_card_num, "field 'fragment_beauty_new_card_num'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_no_submit_ll, "field 'fragment_beauty_new_no_submit_ll'");
    target.fragment_beauty_new_no_submit_ll = finder.castView(view, R.id.fragment_beauty_new_no_submit_ll, "field 'fragment_beauty_new_no_submit_ll'");
    // The description names both the field and the OnClick method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_no_submit_tv, "field 'fragment_beauty_new_no_submit_tv' and method 'OnClick'");
    target.fragment_beauty_new_no_submit_tv = finder.castView(view, R.id.fragment_beauty_new_no_submit_tv, "field 'fragment_beauty_new_no_submit_tv'");
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap reaches OnClick once. Passing the view on lets OnClick
    // tell the two bar views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.OnClick(v);
      }
    });
    // Same pattern as the text view above; both views route into the one OnClick, which switches
    // on the view id.
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_no_submit_close, "field 'fragment_beauty_new_no_submit_close' and method 'OnClick'");
    target.fragment_beauty_new_no_submit_close = finder.castView(view, R.id.fragment_beauty_new_no_submit_close, "field 'fragment_beauty_new_no_submit_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_beauty_no_card_ll, "field 'fragment_beauty_no_card_ll'");
    target.fragment_beauty_no_card_ll = finder.castView(view, R.id.fragment_beauty_no_card_ll, "field 'fragment_beauty_no_card_ll'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_card_detailed_ll, "field 'fragment_beauty_new_card_detailed_ll'");
    target.fragment_beauty_new_card_detailed_ll = finder.castView(view, R.id.fragment_beauty_new_card_detailed_ll, "field 'fragment_beauty_new_card_detailed_ll'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_no_card_tv, "field 'fragment_beauty_no_card_tv'");
    target.fragment_beauty_no_card_tv = finder.castView(view, R.id.fragment_beauty_no_card_tv, "field 'fragment_beauty_no_card_tv'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_no_card_img, "field 'fragment_beauty_no_card_img'");
    target.fragment_beauty_no_card_img = finder.castView(view, R.id.fragment_beauty_no_card_img, "field 'fragment_beauty_no_card_img'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_title, "field 'fragment_beauty_new_title'");
    target.fragment_beauty_new_title = finder.castView(view, R.id.fragment_beauty_new_title, "field 'fragment_beauty_new_title'");
    view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_info_title'");
    target.tv_actionbar_info_title = finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_info_title'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_title_sort_recycler, "field 'fragment_beauty_new_title_sort_recycler'");
    target.fragment_beauty_new_title_sort_recycler = finder.castView(view, R.id.fragment_beauty_new_title_sort_recycler, "field 'fragment_beauty_new_title_sort_recycler'");
    view = finder.findRequiredView(source, R.id.fragment_beauty_scrollview, "field 'fragment_beauty_scrollview'");
    target.fragment_beauty_scrollview = finder.castView(view, R.id.fragment_beauty_scrollview, "field 'fragment_beauty_scrollview'");
    // This field is declared as a plain View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.fragment_beauty_new_bar_view, "field 'fragment_beauty_new_bar_view'");
    target.fragment_beauty_new_bar_view = view;
  }

  /**
   * Nulls exactly the fields bind assigned, dropping the target's references to the layout. The
   * click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.fragment_beauty_new_banner = null;
    target.fragment_beauty_new_detailed_ll = null;
    target.fragment_beauty_new_title_banner = null;
    target.fragment_beauty_new_recycler = null;
    target.fragment_beauty_refreshlayout = null;
    target.fragment_beauty_new_detailed = null;
    target.fragment_beauty_new_card_num = null;
    target.fragment_beauty_new_no_submit_ll = null;
    target.fragment_beauty_new_no_submit_tv = null;
    target.fragment_beauty_new_no_submit_close = null;
    target.fragment_beauty_no_card_ll = null;
    target.fragment_beauty_new_card_detailed_ll = null;
    target.fragment_beauty_no_card_tv = null;
    target.fragment_beauty_no_card_img = null;
    target.fragment_beauty_new_title = null;
    target.tv_actionbar_info_title = null;
    target.fragment_beauty_new_title_sort_recycler = null;
    target.fragment_beauty_scrollview = null;
    target.fragment_beauty_new_bar_view = null;
  }
}
