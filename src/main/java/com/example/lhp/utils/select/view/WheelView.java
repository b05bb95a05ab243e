package com.example.lhp.utils.select.view;

import android.content.Context;
import android.util.AttributeSet;

import com.example.lhp.utils.select.adapter.WheelAdapter;
import com.example.lhp.utils.select.listener.OnItemSelectedListener;
import com.example.lhp.view.DatePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：显示 WheelAdapter 各项的文字，滚动停止时回调选中项的下标。
 * 滚动与绘制沿用 DatePickerView。
 */
public class WheelView extends DatePickerView {
    private final List<String> texts = new ArrayList<>();
    private int initPosition;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsLoop(false);
    }

    /**
     * 是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        setIsLoop(cyclic);
    }

    /**
     * 初始选中的下标，在 setAdapter 前后调用均可
     */
    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        setSelected(initPosition);
    }

    public void setAdapter(WheelAdapter adapter) {
        texts.clear();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            texts.add(String.valueOf(adapter.getItem(i)));
        }
        setData(texts);
        setSelected(initPosition);
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(String text) {
                listener.onItemSelected(texts.indexOf(text));
            }
        });
    }
}
