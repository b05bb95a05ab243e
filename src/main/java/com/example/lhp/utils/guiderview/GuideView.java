package com.example.lhp.utils.guiderview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 引导层：盖在Activity上的半透明遮罩，在目标View处挖出高亮区域，并显示说明组件。
 * 点击说明组件关闭；点击高亮区域、高亮区域外的遮罩、返回键是否关闭由 GuideBuilder 和 setCancelable 决定。
 */
public class GuideView extends FrameLayout {
    private final GuideBuilder config;
    private final RectF highlight = new RectF();
    private final Path maskPath = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean cancelable = true;
    private boolean checkLocationInWindow = true;

    GuideView(Context context, GuideBuilder config) {
        super(context);
        this.config = config;
        maskPaint.setColor(Math.max(0, Math.min(config.alpha, 255)) << 24);
        setWillNotDraw(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * 按返回键是否关闭引导层(默认是)
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * true(默认)时按窗口内坐标(getLocationInWindow)定位目标View，false时按屏幕坐标(getLocationOnScreen)
     */
    public void setCheckLocationInWindow(boolean checkLocationInWindow) {
        this.checkLocationInWindow = checkLocationInWindow;
    }

    /**
     * 在Activity上显示引导层
     */
    public void show(Activity activity) {
        ViewGroup parent = config.fullScreen ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        View target = config.highlightId != 0 ? activity.findViewById(config.highlightId) : null;
        if (target == null) {
            target = config.targetView;
        }
        int[] targetLocation = new int[2];
        int[] parentLocation = new int[2];
        if (checkLocationInWindow) {
            target.getLocationInWindow(targetLocation);
            parent.getLocationInWindow(parentLocation);
        } else {
            target.getLocationOnScreen(targetLocation);
            parent.getLocationOnScreen(parentLocation);
        }
        float left = targetLocation[0] - parentLocation[0] + config.offsetX;
        float top = targetLocation[1] - parentLocation[1] + config.offsetY;
        highlight.set(left, top, left + target.getWidth(), top + target.getHeight());
        highlight.inset(-config.padding, -config.padding);

        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        for (GuideComponent component : config.components) {
            View view = component.getView(getContext());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (highlight.centerY() < parent.getHeight() / 2f) {
                lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                lp.topMargin = (int) highlight.bottom + margin;
            } else {
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                lp.bottomMargin = parent.getHeight() - (int) highlight.top + margin;
            }
            addView(view, lp);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    private void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        if (config.listener != null) {
            config.listener.onDismissed();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!config.overlayTarget) {
            if (config.shape == GuideBuilder.SHAPE_CIRCLE) {
                float radius = config.radius > 0 ? config.radius
                        : (float) Math.hypot(highlight.width(), highlight.height()) / 2;
                maskPath.addCircle(highlight.centerX(), highlight.centerY(), radius, Path.Direction.CW);
            } else {
                maskPath.addRoundRect(highlight, config.corner, config.corner, Path.Direction.CW);
            }
        }
        canvas.drawPath(maskPath, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean inHighlight = highlight.contains(event.getX(), event.getY());
            if (inHighlight ? config.autoDismiss : config.outsideTouchDismiss) {
                dismiss();
            }
        }
        // 引导层显示时拦截所有触摸
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (cancelable && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
