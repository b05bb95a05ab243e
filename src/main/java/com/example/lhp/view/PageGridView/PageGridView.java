package com.example.lhp.view.PageGridView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * 分页网格：横向排列的列表，每页 PAGE_SIZE 项，停止滑动时对齐到整页。
 * Adapter 为 PagingAdapter 时，数据不足一页的部分用 getEmpty() 的空白项补齐；
 * Adapter 同时实现 PageGridItemClickListener 时，点击某一项会回调 onItemClick。
 */
public class PageGridView extends RecyclerView {
    /**
     * 每页的项数（每项宽度为屏幕的三分之一）
     */
    private static final int PAGE_SIZE = 3;
    private final GestureDetector tapDetector;

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (tapDetector.onTouchEvent(e) && getAdapter() instanceof PageGridItemClickListener) {
                    View child = findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        ((PageGridItemClickListener) getAdapter()).onItemClick(PageGridView.this, getChildAdapterPosition(child));
                    }
                }
                return false;
            }
        });
    }

    /**
     * 分页Adapter：getData() 返回数据源（可修改的列表），getEmpty() 返回补位用的空白项
     */
    public static abstract class PagingAdapter<VH extends ViewHolder> extends Adapter<VH> {
        public abstract List getData();

        public abstract Object getEmpty();

        /**
         * 用空白项把数据补足到整页
         */
        @SuppressWarnings("unchecked")
        void fillPages() {
            List data = getData();
            while (data.size() % PAGE_SIZE != 0) {
                data.add(getEmpty());
            }
        }
    }

    public interface PageGridItemClickListener {
        void onItemClick(PageGridView pageGridView, int position);
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof PagingAdapter) {
            ((PagingAdapter) adapter).fillPages();
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    ((PagingAdapter) adapter).fillPages();
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // 停止时滚动到最近的整页
        if (state == SCROLL_STATE_IDLE && getWidth() > 0) {
            int offset = computeHorizontalScrollOffset();
            int page = Math.round((float) offset / getWidth());
            int dx = page * getWidth() - offset;
            if (dx != 0) {
                smoothScrollBy(dx, 0);
            }
        }
    }
}
