/*
 * Binds and releases the three text views of a HeaderViewBuyedHolder through the ButterKnife
 * library, with the same ids as the bottom row because both use one layout. bind finds each view
 * by id in source and casts it to TextView, and unbind nulls the same fields. A missing or wrongly
 * typed view makes the finder throw.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class RecyclerViewClientPersonContentAdapter$HeaderViewBuyedHolder$$ViewBinder<T extends com.example.lhp.adapter.RecyclerViewClientPersonContentAdapter.HeaderViewBuyedHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.tv_buyed_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_buyed_name, "field 'tv_buyed_name'"), R.id.tv_buyed_name, "field 'tv_buyed_name'"));
    target.tv_buyed_time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_buyed_time, "field 'tv_buyed_time'"), R.id.tv_buyed_time, "field 'tv_buyed_time'"));
    target.tv_buyed_overdue_tag = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_buyed_overdue_tag, "field 'tv_buyed_overdue_tag'"), R.id.tv_buyed_overdue_tag, "field 'tv_buyed_overdue_tag'"));
  }

  /**
   * Clearing these fields releases the views held by the holder; each field set in bind must also
   * be cleared here.
   */
  @Override
  public void unbind(T target)
  {
    target.tv_buyed_name = null;
    target.tv_buyed_time = null;
    target.tv_buyed_overdue_tag = null;
  }
}
