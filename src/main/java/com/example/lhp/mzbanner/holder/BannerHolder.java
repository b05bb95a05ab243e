package com.example.lhp.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 自定义Holder接口，实现Holder接口来自己完全控制视图
 */

public interface BannerHolder<T> {
    /**
     * Hold的view
     */
    View createView(Context context);

    /**
     * 业务回来展示数据
     */
    void bindView(Context context, int position, T data);
}
