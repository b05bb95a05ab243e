/*
 * Connects the share screen's layout views to ActivityWebViewShare's fields and wires up its back
 * button. bind looks up each view by id in the given source, casts it to the field's type and
 * stores it on the activity. unbind clears the same six fields so the activity no longer holds
 * those views. The fields stay null until bind has run, so the activity can only use them
 * afterwards.
 */
package com.example.lhp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * description：这个类用于将view注册给类中的字段
 */

public class ActivityWebViewShare$$ViewBinder<T extends ActivityWebViewShare> implements ButterKnife.ViewBinder<T>{


    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {

        // findRequiredView throws with this description if the id is absent from the layout, so
        // binding stops at that view rather than leaving a silently null field.
        View view = finder.findRequiredView(source, R.id.iv_actionbar_info_back,"field 'iv_actionbar_info_back' and method 'OnClick'");

        ImageView imageView = finder.castView(view, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");

        activity.iv_actionbar_info_back = imageView;
        // The debouncing listener drops clicks that follow a previous one too closely, then
        // forwards the view to the activity's OnClick, which applies its own fast-click check as
        // well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {


                activity.OnClick(clickedView);
            }
        });

        // The description names the field tv_actionbar_title while the id is
        // tv_actionbar_info_title; this text only appears in error messages.
        View view1 = (View)finder.findRequiredView(source,R.id.tv_actionbar_info_title,"field 'tv_actionbar_title'");
        TextView textView = (TextView)finder.castView(view1,R.id.tv_actionbar_info_title,"field 'tv_actionbar_title'");
        activity.tv_actionbar_title = textView;

        View view2 = (View)finder.findRequiredView(source,R.id.ll_action_bar_info,"field 'll_action_bar_info'");
        LinearLayout linearLayout = (LinearLayout)finder.castView(view2,R.id.ll_action_bar_info,"field 'll_action_bar_info'");
        activity.ll_action_bar_info = linearLayout;

        View view3 = (View)finder.findRequiredView(source,R.id.ll_activity_share_webview,"field 'll_activity_share_webview'");
        LinearLayout linearLayout1 = (LinearLayout)finder.castView(view3,R.id.ll_activity_share_webview,"field 'll_activity_share_webview'");
        activity.ll_activity_share_webview = linearLayout1;

        View view4 = (View)finder.findRequiredView(source,R.id.ac_webview_refresh,"field 'ac_webview_refresh'");
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)finder.castView(view4,R.id.ac_webview_refresh,"field 'ac_webview_refresh'");
        activity.ac_webview_refresh = smartRefreshLayout;

        View view5 = (View)finder.findRequiredView(source,R.id.mWebView,"field 'mWebView'");
        WebView webView = (WebView)finder.castView(view5,R.id.mWebView,"field 'mWebView'");
        activity.mWebView = webView;
    }

    /**
     * Clears exactly the fields bind set; the click listener is not removed from the back view
     * here.
     */
    @Override
    public void unbind(T target) {

        target.iv_actionbar_info_back = null;
        target.tv_actionbar_title = null;
        target.ll_action_bar_info = null;
        target.ll_activity_share_webview = null;
        target.ac_webview_refresh = null;
        target.mWebView = null;

    }
}
