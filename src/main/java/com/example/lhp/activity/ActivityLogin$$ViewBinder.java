/*
 * Binds the login screen's views into ActivityLogin's fields and hooks up its two clickable
 * labels. bind looks up each view by id in source through the finder, casts it to the field's
 * declared type and stores it on target. The login and get-code labels also get a debouncing
 * listener that forwards to target.onClick, where the clicked id decides the action. unbind nulls
 * every field that bind set, so the activity stops holding the views.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class ActivityLogin$$ViewBinder<T extends ActivityLogin> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the inflated
        // layout, so every id looked up here must exist in the login layout.
        view = finder.findRequiredView(source, R.id.ac_login_id, "field 'ac_login_id'");
        target.ac_login_id = finder.castView(view, R.id.ac_login_id, "field 'ac_login_id'");
        view = finder.findRequiredView(source, R.id.ll_activity_login_sms, "field 'll_activity_login_sms'");
        target.ll_activity_login_sms = finder.castView(view, R.id.ll_activity_login_sms, "field 'll_activity_login_sms'");
        view = finder.findRequiredView(source, R.id.et_login_phonenumber, "field 'et_login_phonenumber'");
        target.et_login_phonenumber = finder.castView(view, R.id.et_login_phonenumber, "field 'et_login_phonenumber'");
        view = finder.findRequiredView(source, R.id.et_reset_sms, "field 'et_reset_sms'");
        target.et_reset_sms = finder.castView(view, R.id.et_reset_sms, "field 'et_reset_sms'");
        view = finder.findRequiredView(source, R.id.iv_login_show, "field 'iv_login_show'");
        target.iv_login_show = finder.castView(view, R.id.iv_login_show, "field 'iv_login_show'");
        view = finder.findRequiredView(source, R.id.tv_login_login, "field 'tv_login_login' and method 'onClick'");
        target.tv_login_login = finder.castView(view, R.id.tv_login_login, "field 'tv_login_login'");
        // The listener goes on the raw view after the cast. Both labels share target.onClick,
        // which switches on the clicked view's id, so each needs its own case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login_get_sms, "field 'tv_login_get_sms' and method 'onClick'");
        target.tv_login_get_sms = finder.castView(view, R.id.tv_login_get_sms, "field 'tv_login_get_sms'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ac_login_id = null;
        target.ll_activity_login_sms = null;
        target.et_login_phonenumber = null;
        target.et_reset_sms = null;
        target.iv_login_show = null;
        target.tv_login_login = null;
        target.tv_login_get_sms = null;
    }
}
