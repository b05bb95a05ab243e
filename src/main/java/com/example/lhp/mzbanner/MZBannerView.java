package com.example.lhp.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.lhp.mzbanner.holder.BannerHolder;
import com.example.lhp.mzbanner.holder.HolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播控件：ViewPager 显示页面，底部居中显示指示器圆点。
 * 每页的View由 HolderCreator 创建的 BannerHolder 生成并绑定数据；start() 后每隔3秒自动翻到下一页(到末页后回到首页)，
 * 手指拖动时暂停翻页，pause() 停止自动翻页。
 */
public class MZBannerView<T> extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final List<ImageView> indicators = new ArrayList<>();
    private List<T> data = new ArrayList<>();
    private HolderCreator holderCreator;
    /**
     * 指示器图片：未选中、选中
     */
    private int unselectedRes, selectedRes;
    private boolean playing;
    private boolean dragging;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (!dragging && data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            }
            handler.postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicatorContainer, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
            }
        });
    }

    /**
     * 设置页面数据和页面Holder的创建者，回到第一页
     */
    public void setPages(List<T> pages, HolderCreator creator) {
        // 复制一份，调用方之后修改自己的列表不影响已显示的页面
        data = new ArrayList<>(pages);
        holderCreator = creator;
        viewPager.setAdapter(new BannerPagerAdapter());
        indicatorContainer.removeAllViews();
        indicators.clear();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = dp(3);
            indicatorContainer.addView(dot, lp);
            indicators.add(dot);
        }
        updateIndicators();
    }

    /**
     * 设置指示器未选中和选中时的图片
     */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        unselectedRes = unSelectRes;
        selectedRes = selectRes;
        updateIndicators();
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * 开始自动轮播
     */
    public void start() {
        playing = true;
        handler.removeCallbacks(loopRunnable);
        handler.postDelayed(loopRunnable, DELAY);
    }

    /**
     * 停止自动轮播
     */
    public void pause() {
        playing = false;
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            start();
        }
    }

    private void updateIndicators() {
        for (int i = 0; i < indicators.size(); i++) {
            int res = i == viewPager.getCurrentItem() ? selectedRes : unselectedRes;
            if (res != 0) {
                indicators.get(i).setImageResource(res);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            BannerHolder<T> holder = holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.bindView(container.getContext(), position, data.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
