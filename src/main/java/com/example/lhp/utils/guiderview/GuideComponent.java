package com.example.lhp.utils.guiderview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 引导层上的说明组件：一段白色提示文字和“我知道了”，显示在高亮区域下方(高亮区域在屏幕下半部时显示在上方)。
 * 点击组件关闭引导层。子类只需换提示文字。
 */
public class GuideComponent {
    private final String hint;

    public GuideComponent() {
        this("这里是您的卡项，左右滑动卡片可切换查看");
    }

    protected GuideComponent(String hint) {
        this.hint = hint;
    }

    /**
     * 生成组件的View
     */
    View getView(Context context) {
        TextView textView = new TextView(context);
        textView.setText(hint + "\n\n我知道了");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
