package com.example.lhp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.bean.ClientInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout 的标签adapter（个人信息中的美容需求标签）
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> items = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.login_prefect_item_item, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.login_prefect_item_item_tv);
        T t = items.get(position);
        if (t instanceof ClientInfoBean.BeautyPreferencesVOList) {
            textView.setText(((ClientInfoBean.BeautyPreferencesVOList) t).name);
        } else {
            textView.setText(String.valueOf(t));
        }
        // 已选的需求，使用选中的样式
        textView.setBackgroundResource(R.drawable.login_prefect_item_tv_true_shap);
        textView.setTextColor(Color.parseColor("#ffffff"));
        return view;
    }

    /**
     * 替换全部标签，调用方随后 notifyDataSetChanged
     */
    public void replaceItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }
}
