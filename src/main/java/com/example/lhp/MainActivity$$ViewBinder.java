package com.example.lhp;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.fl_activity_main_frame, "field 'fl_activity_main_frame'");
        target.fl_activity_main_frame = (FrameLayout) finder.castView(view, R.id.fl_activity_main_frame, "field 'fl_activity_main_frame'");
        view = (View) finder.findRequiredView(source, R.id.vv_fragment_my_info_tag, "field 'vv_fragment_my_info_tag'");
        target.vv_fragment_my_info_tag =  view;
        view = (View) finder.findRequiredView(source, R.id.iv_actionbar_content, "field 'iv_actionbar_content'");
        target.iv_actionbar_content = (ImageView) finder.castView(view, R.id.iv_actionbar_content, "field 'iv_actionbar_content'");
        view = (View) finder.findRequiredView(source, R.id.ll_main_fragment_beauty, "method 'OnClick' and method 'OnTouch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.OnTouch(touchedView, event);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_main_fragment_my, "method 'OnClick' and method 'OnTouch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.OnTouch(touchedView, event);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_main_fragment_message, "method 'OnClick' and method 'OnTouch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.OnTouch(touchedView, event);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_main_fragment_appointment, "method 'OnClick' and method 'OnTouch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.OnTouch(touchedView, event);
            }
        });
        target.tvsid = ButterKnife.Finder.listOf((TextView) finder.findRequiredView(source, R.id.tv_main_fragment_client, "field 'tvsid'"), (TextView) finder.findRequiredView(source, R.id.tv_main_fragment_appointment, "field 'tvsid'"), (TextView) finder.findRequiredView(source, R.id.tv_main_fragment_message, "field 'tvsid'"), (TextView) finder.findRequiredView(source, R.id.tv_main_fragment_my, "field 'tvsid'"));
        target.ivsid = ButterKnife.Finder.listOf((ImageView) finder.findRequiredView(source, R.id.iv_main_fragment_client, "field 'ivsid'"), (ImageView) finder.findRequiredView(source, R.id.iv_main_fragment_appointment, "field 'ivsid'"), (ImageView) finder.findRequiredView(source, R.id.iv_main_fragment_message, "field 'ivsid'"), (ImageView) finder.findRequiredView(source, R.id.iv_main_fragment_my, "field 'ivsid'"));
        target.tabLls = ButterKnife.Finder.listOf((LinearLayout) finder.findRequiredView(source, R.id.ll_main_fragment_beauty, "field 'tabLls'"), (LinearLayout) finder.findRequiredView(source, R.id.ll_main_fragment_appointment, "field 'tabLls'"), (LinearLayout) finder.findRequiredView(source, R.id.ll_main_fragment_message, "field 'tabLls'"), (LinearLayout) finder.findRequiredView(source, R.id.ll_main_fragment_my, "field 'tabLls'"));
    }

    @Override
    public void unbind(T target) {
        target.fl_activity_main_frame = null;
        target.vv_fragment_my_info_tag = null;
        target.iv_actionbar_content = null;
        target.tvsid = null;
        target.ivsid = null;
        target.tabLls = null;
    }
}
