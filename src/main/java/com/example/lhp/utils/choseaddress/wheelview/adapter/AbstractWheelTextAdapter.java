package com.example.lhp.utils.choseaddress.wheelview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 文字滚轮Adapter：每项的View由布局 itemResource 生成(为0时直接用TextView)，
 * 文字显示在其中的 itemTextResource 上(为0时布局本身就是TextView)。
 * 下标为 currentIndex 的项用 maxTextSize 字号，其余用 minTextSize。
 * 生成过的TextView都记录下来，可由 getTestViews 取得(用于改变选中项颜色)。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final int itemResource;
    private int itemTextResource;
    private final int currentIndex;
    private final int maxTextSize;
    private final int minTextSize;
    private final ArrayList<View> textViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentIndex, int maxTextSize, int minTextSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    /**
     * 第 index 项显示的文字
     */
    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    /**
     * 已生成的各项TextView
     */
    public ArrayList<View> getTestViews() {
        return textViews;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = itemResource == 0 ? new TextView(context) : inflater.inflate(itemResource, parent, false);
        }
        TextView textView = (TextView) (itemTextResource == 0 ? convertView : convertView.findViewById(itemTextResource));
        if (!textViews.contains(textView)) {
            textViews.add(textView);
        }
        CharSequence text = getItemText(index);
        textView.setText(text == null ? "" : text);
        textView.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
        return convertView;
    }
}
