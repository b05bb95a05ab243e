/*
 * Shows a letter hint beside a side index bar: it inflates its own layout, listens to the SideBar
 * inside it, shows the touched letter in a text view and hides it on release, and passes both
 * events on to an outer listener when one is set.
 */
package com.example.lhp.view.chooseClient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lhp.R;

public class HintSideBar extends RelativeLayout implements SideBar.LetterChangeListener {
    private SideBar.LetterChangeListener chooseLetterListener;
    private TextView hintText;

    public HintSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before initViews, because the child views are looked up by id in the
        // layout this call attaches to this view.
        LayoutInflater.from(context).inflate(R.layout.view_hint_side_bar, this);
        initViews();
    }

    private void initViews(){
        SideBar sideBar = (SideBar) findViewById(R.id.sideBar);
        hintText = (TextView) findViewById(R.id.tv_hint);
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onLetterChanged(String letter) {
        hintText.setText(letter);
        hintText.setVisibility(VISIBLE);
        if (chooseLetterListener != null) {
            chooseLetterListener.onLetterChanged(letter);
        }
    }

    @Override
    public void onTouchReleased() {
        hintText.setVisibility(INVISIBLE);
        if (chooseLetterListener != null) {
            chooseLetterListener.onTouchReleased();
        }
    }

    /**
     * 设置触摸事件的监听器
     */
    public void setOnChooseLetterChangedListener(SideBar.LetterChangeListener listener) {
        this.chooseLetterListener = listener;
    }
}
