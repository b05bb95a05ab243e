package com.example.lhp.utils.guiderview;

import android.view.View;

import com.example.lhp.utils.guiderview.style.GuideHighlight;
import com.example.lhp.utils.guiderview.style.GuideStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层构建器：设置要高亮的目标View、遮罩透明度、高亮区域的形状和边距、说明组件和监听，
 * 再由 build()/createGuide() 生成 GuideView。同一设置的几种写法(如 setHighTargetCorner 与 setHighlightCorner)效果相同。
 */
public class GuideBuilder {
    /**
     * 高亮形状：圆角矩形(默认)、圆形
     */
    public static final int SHAPE_ROUND_RECT = 0;
    public static final int SHAPE_CIRCLE = 1;

    View targetView;
    int highlightId;
    int alpha = 150;
    int offsetX, offsetY;
    int corner;
    int padding;
    int radius;
    int shape = SHAPE_ROUND_RECT;
    boolean overlayTarget;
    boolean outsideTouchDismiss;
    boolean autoDismiss = true;
    boolean fullScreen = true;
    GuideListener listener;
    final List<GuideComponent> components = new ArrayList<>();

    /**
     * 引导层显示和关闭的回调。onShown/onShow、onDismissed/onDismiss 是同一事件的两种写法：
     * GuideView 调用 onShown 和 onDismissed，它们默认转给 onShow 和 onDismiss，实现任意一种即可。
     */
    public interface GuideListener {
        default void onShown() {
            onShow();
        }

        default void onShow() {
        }

        default void onDismissed() {
            onDismiss();
        }

        default void onDismiss() {
        }
    }

    /**
     * 要高亮的View
     */
    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * 改为高亮Activity中该id的View(显示时查找)
     */
    public GuideBuilder setHighlightId(int id) {
        highlightId = id;
        return this;
    }

    /**
     * 遮罩的不透明度 0-255
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public GuideBuilder setHighTargetOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /**
     * 高亮圆角矩形的圆角半径(像素)
     */
    public GuideBuilder setHighlightCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        return setHighlightCorner(corner);
    }

    /**
     * 高亮区域比目标View向外扩出的距离(像素)
     */
    public GuideBuilder setHighlightPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        return setHighlightPadding(padding);
    }

    public GuideBuilder setPadding(int padding) {
        return setHighlightPadding(padding);
    }

    /**
     * 高亮形状：SHAPE_CIRCLE 为圆形，其他为圆角矩形
     */
    public GuideBuilder setHighlightStyle(int shape) {
        this.shape = shape;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int shape) {
        return setHighlightStyle(shape);
    }

    public GuideBuilder setShape(int shape) {
        return setHighlightStyle(shape);
    }

    /**
     * 圆形高亮的半径(像素)，为0时取能盖住目标View的半径
     */
    public GuideBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * 为true时目标View也被遮罩盖住(不挖出高亮区域)
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /**
     * 点击高亮区域以外的遮罩时是否关闭引导层
     */
    public GuideBuilder setOutsideTouchable(boolean dismiss) {
        outsideTouchDismiss = dismiss;
        return this;
    }

    public GuideBuilder setOutsideCancelable(boolean dismiss) {
        return setOutsideTouchable(dismiss);
    }

    public GuideBuilder setOutsideTouchDismiss(boolean dismiss) {
        return setOutsideTouchable(dismiss);
    }

    /**
     * 点击高亮区域时是否关闭引导层(默认是)
     */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setDismissOnTouch(boolean autoDismiss) {
        return setAutoDismiss(autoDismiss);
    }

    /**
     * true(默认)时引导层盖住整个窗口(含状态栏)，false时只盖住Activity的内容区域
     */
    public GuideBuilder setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public GuideBuilder setGuideListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder setOnGuideListener(GuideListener listener) {
        return setGuideListener(listener);
    }

    public GuideBuilder setOnVisibilityChangedListener(GuideListener listener) {
        return setGuideListener(listener);
    }

    /**
     * 添加说明组件
     */
    public GuideBuilder addComponent(GuideComponent component) {
        components.add(component);
        return this;
    }

    public GuideBuilder addHighlight(GuideHighlight highlight) {
        return addComponent(highlight);
    }

    public GuideBuilder setStyle(GuideStyle style) {
        return addComponent(style);
    }

    /**
     * 生成引导层，需先 setTargetView
     */
    public GuideView build() {
        return new GuideView(targetView.getContext(), this);
    }

    public GuideView createGuide() {
        return build();
    }
}
