/*
 * Binds five view fields and the back-button click of WebViewActivity at bind time, and nulls the
 * fields at unbind. Each field is found with findRequiredView, which fails when the id is absent,
 * and then passed through castView, which fails when the view is not of the field's type. The back
 * icon gets a DebouncingOnClickListener that passes the clicked view on to setOnclick, and the
 * activity applies its own fast-click check on top of that.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

public class WebViewActivity$$ViewBinder<T extends com.example.lhp.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.tv_actionbar_title = null;
        target.ll_action_bar_info = null;
        target.ac_webview_refresh = null;
        target.activity_webview = null;
        target.web_view = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
        // The field named tv_actionbar_title is filled from the id tv_actionbar_info_title.
        target.tv_actionbar_title = finder.castView(view, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
        view = finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
        target.ll_action_bar_info = finder.castView(view, R.id.ll_action_bar_info, "field 'll_action_bar_info'");
        view = finder.findRequiredView(source, R.id.ac_webview_refresh, "field 'ac_webview_refresh'");
        target.ac_webview_refresh = finder.castView(view, R.id.ac_webview_refresh, "field 'ac_webview_refresh'");
        view = finder.findRequiredView(source, R.id.activity_webview, "field 'activity_webview'");
        target.activity_webview = finder.castView(view, R.id.activity_webview, "field 'activity_webview'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
        target.web_view = finder.castView(view, R.id.web_view, "field 'web_view'");
        // Bound last; unbind does not clear this listener.
        view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "method 'setOnclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnclick(p0);
            }
        });
    }
}
