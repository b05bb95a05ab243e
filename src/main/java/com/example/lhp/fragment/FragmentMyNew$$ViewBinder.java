/*
 * Binds FragmentMyNew's view fields and click handlers to a view tree, and clears them again. bind
 * looks up each id in source through the finder, casts the view to the field's type and assigns
 * it, so every listed id must exist in the inflated layout. Two of the ids also get debounced
 * click listeners that forward to setOnclick. unbind nulls the same fields and leaves those
 * listeners on their views.
 */
package com.example.lhp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

/**
 * The bound T lets bind write the target's package-private fields directly; T must be
 * FragmentMyNew or a subclass of it.
 */
public class FragmentMyNew$$ViewBinder<T extends FragmentMyNew> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each description string only feeds the error
        // message that findRequiredView raises when an id is absent from source.
        View view;
        view = finder.findRequiredView(source, R.id.fragment_my_new_pre_recycler, "field 'fragment_my_new_pre_recycler'");
        // castView checks the found view against the field's declared type, so a layout that uses
        // a different widget class for this id fails here rather than later.
        target.fragment_my_new_pre_recycler = finder.castView(view, R.id.fragment_my_new_pre_recycler, "field 'fragment_my_new_pre_recycler'");
        view = finder.findRequiredView(source, R.id.fragment_my_new_beauty_recycler, "field 'fragment_my_new_beauty_recycler'");
        target.fragment_my_new_beauty_recycler = finder.castView(view, R.id.fragment_my_new_beauty_recycler, "field 'fragment_my_new_beauty_recycler'");
        view = finder.findRequiredView(source, R.id.fragment_my_new_account_recycler, "field 'fragment_my_new_account_recycler'");
        target.fragment_my_new_account_recycler = finder.castView(view, R.id.fragment_my_new_account_recycler, "field 'fragment_my_new_account_recycler'");
        view = finder.findRequiredView(source, R.id.tv_client_personinfo_content_name, "field 'tv_client_personinfo_content_name'");
        target.tv_client_personinfo_content_name = finder.castView(view, R.id.tv_client_personinfo_content_name, "field 'tv_client_personinfo_content_name'");
        view = finder.findRequiredView(source, R.id.rl_activity_client_personinfo_have_noimage, "field 'rl_activity_client_personinfo_have_noimage'");
        target.rl_activity_client_personinfo_have_noimage = finder.castView(view, R.id.rl_activity_client_personinfo_have_noimage, "field 'rl_activity_client_personinfo_have_noimage'");
        view = finder.findRequiredView(source, R.id.tv_item_client_personinfo_headview_no_image, "field 'tv_item_client_personinfo_headview_no_image'");
        target.tv_item_client_personinfo_headview_no_image = finder.castView(view, R.id.tv_item_client_personinfo_headview_no_image, "field 'tv_item_client_personinfo_headview_no_image'");
        view = finder.findRequiredView(source, R.id.iv_client_personinfo_content_headview, "field 'iv_client_personinfo_content_headview'");
        target.iv_client_personinfo_content_headview = finder.castView(view, R.id.iv_client_personinfo_content_headview, "field 'iv_client_personinfo_content_headview'");
        view = finder.findRequiredView(source, R.id.iv_item_client_personinfo_headview_no_image, "field 'iv_item_client_personinfo_headview_no_image'");
        target.iv_item_client_personinfo_headview_no_image = finder.castView(view, R.id.iv_item_client_personinfo_headview_no_image, "field 'iv_item_client_personinfo_headview_no_image'");
        view = finder.findRequiredView(source, R.id.fragment_my_new_pre_tv, "field 'fragment_my_new_pre_tv'");
        target.fragment_my_new_pre_tv = finder.castView(view, R.id.fragment_my_new_pre_tv, "field 'fragment_my_new_pre_tv'");
        view = finder.findRequiredView(source, R.id.iv_activity_client_personinfo_content_level, "field 'iv_activity_client_personinfo_content_level'");
        target.iv_activity_client_personinfo_content_level = finder.castView(view, R.id.iv_activity_client_personinfo_content_level, "field 'iv_activity_client_personinfo_content_level'");
        view = finder.findRequiredView(source, R.id.iv_activity_client_personinfo_content_level_white, "field 'iv_activity_client_personinfo_content_level_white'");
        target.iv_activity_client_personinfo_content_level_white = finder.castView(view, R.id.iv_activity_client_personinfo_content_level_white, "field 'iv_activity_client_personinfo_content_level_white'");
        view = finder.findRequiredView(source, R.id.tv_client_personinfo_content_credit, "field 'tv_client_personinfo_content_credit'");
        target.tv_client_personinfo_content_credit = finder.castView(view, R.id.tv_client_personinfo_content_credit, "field 'tv_client_personinfo_content_credit'");
        view = finder.findRequiredView(source, R.id.fragment_my_refreshlayout, "field 'fragment_my_refreshlayout'");
        target.fragment_my_refreshlayout = finder.castView(view, R.id.fragment_my_refreshlayout, "field 'fragment_my_refreshlayout'");
        // This id carries both a field and the click method, so its description names both, and
        // the same view gets a listener just below.
        view = finder.findRequiredView(source, R.id.fragment_my_img_rl, "field 'fragment_my_img_rl' and method 'setOnclick'");
        target.fragment_my_img_rl = finder.castView(view, R.id.fragment_my_img_rl, "field 'fragment_my_img_rl'");
        // DebouncingOnClickListener drops a click that follows too closely on another, so a double
        // tap opens one screen; doClick hands the view on so setOnclick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_my_new_pre_rc_arrow, "field 'fragment_my_new_pre_rc_arrow'");
        target.fragment_my_new_pre_rc_arrow = finder.castView(view, R.id.fragment_my_new_pre_rc_arrow, "field 'fragment_my_new_pre_rc_arrow'");
        // The settings icon has only the click method and no field, so it is looked up but never
        // stored, and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_fragment_my_set, "method 'setOnclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnclick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls each field that bind set, in the same order; the click listeners stay attached to
        // their views.
        target.fragment_my_new_pre_recycler = null;
        target.fragment_my_new_beauty_recycler = null;
        target.fragment_my_new_account_recycler = null;
        target.tv_client_personinfo_content_name = null;
        target.rl_activity_client_personinfo_have_noimage = null;
        target.tv_item_client_personinfo_headview_no_image = null;
        target.iv_client_personinfo_content_headview = null;
        target.iv_item_client_personinfo_headview_no_image = null;
        target.fragment_my_new_pre_tv = null;
        target.iv_activity_client_personinfo_content_level = null;
        target.iv_activity_client_personinfo_content_level_white = null;
        target.tv_client_personinfo_content_credit = null;
        target.fragment_my_refreshlayout = null;
        target.fragment_my_img_rl = null;
        target.fragment_my_new_pre_rc_arrow = null;
    }
}
