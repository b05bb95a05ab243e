/*
 * Wires the shopping-details screen's views into an ActivityShoppingDetails instance. bind looks
 * up each view by resource ID in the given source, casts it to the field's type and stores it, and
 * gives the back button a debounced click listener that forwards to target.OnClick. unbind sets
 * the same eight fields back to null, so the two run in that order and the activity must not touch
 * the fields after unbind.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivityShoppingDetails$$ViewBinder<T extends ActivityShoppingDetails> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting this description string when the ID is
        // missing from the layout, so a renamed or deleted view surfaces here rather than as a
        // later null dereference.
        view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
        target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
        // DebouncingOnClickListener drops further clicks while one is being handled; the activity
        // then applies its own fast-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_actionbar_title = finder.castView(finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
        target.ll_action_bar_info = finder.castView(finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
        target.ll_activity_infolist = finder.castView(finder.findRequiredView(source, R.id.ll_activity_infolist, "field 'll_activity_infolist'"), R.id.ll_activity_infolist, "field 'll_activity_infolist'");
        target.pullLoadMoreRecyclerView_infoList = finder.castView(finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView_infoList, "field 'pullLoadMoreRecyclerView_infoList'"), R.id.pullLoadMoreRecyclerView_infoList, "field 'pullLoadMoreRecyclerView_infoList'");
        target.tv_infolist_have_no_date = finder.castView(finder.findRequiredView(source, R.id.tv_infolist_have_no_date, "field 'tv_infolist_have_no_date'"), R.id.tv_infolist_have_no_date, "field 'tv_infolist_have_no_date'");
        target.ll_infolist_have_no_date = finder.castView(finder.findRequiredView(source, R.id.ll_infolist_have_no_date, "field 'll_infolist_have_no_date'"), R.id.ll_infolist_have_no_date, "field 'll_infolist_have_no_date'");
        target.iv_infolist_have_no_date = finder.castView(finder.findRequiredView(source, R.id.iv_infolist_have_no_date, "field 'iv_infolist_have_no_date'"), R.id.iv_infolist_have_no_date, "field 'iv_infolist_have_no_date'");
    }

    @Override
    public void unbind(T target) {
        target.iv_actionbar_info_back = null;
        target.tv_actionbar_title = null;
        target.ll_action_bar_info = null;
        target.ll_activity_infolist = null;
        target.pullLoadMoreRecyclerView_infoList = null;
        target.tv_infolist_have_no_date = null;
        target.ll_infolist_have_no_date = null;
        target.iv_infolist_have_no_date = null;
    }
}
