/*
 * Binds the text, arrow icon and clickable container of the bought list's expand/collapse row to a
 * ViewHolder through the ButterKnife library, and nulls them again in unbind. The adapter sets the
 * text and icon from its expanded flag and attaches the toggle listener to the LinearLayout. A
 * missing or wrongly typed view makes the finder throw.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class RecyclerViewClientPersonContentAdapter$ViewHolder$$ViewBinder<T extends com.example.lhp.adapter.RecyclerViewClientPersonContentAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.tv_open_and_close = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_open_and_close, "field 'tv_open_and_close'"), R.id.tv_open_and_close, "field 'tv_open_and_close'"));
    target.iv_open_and_close = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_open_and_close, "field 'iv_open_and_close'"), R.id.iv_open_and_close, "field 'iv_open_and_close'"));
    target.ll_open_and_close = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_open_and_close, "field 'll_open_and_close'"), R.id.ll_open_and_close, "field 'll_open_and_close'"));
  }

  @Override
  public void unbind(T target)
  {
    target.tv_open_and_close = null;
    target.iv_open_and_close = null;
    target.ll_open_and_close = null;
  }
}
