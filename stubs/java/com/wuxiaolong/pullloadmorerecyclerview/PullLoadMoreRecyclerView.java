// Stand-in for WuXiaolong's PullLoadMoreRecyclerView: a vertical LinearLayout holding a SwipeRefreshLayout around
// a RecyclerView, with a "loading" footer under it. Swiping down calls PullLoadMoreListener.onRefresh(); scrolling
// to the last row calls onLoadMore() while push (load-more) is enabled; setPullLoadMoreCompleted() ends both.
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullLoadMoreRecyclerView extends LinearLayout {
    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final LinearLayout mFooter;
    private final TextView mFooterText;
    private PullLoadMoreListener mPullLoadMoreListener;
    private boolean mPushRefreshEnable = true;
    private boolean mIsRefresh;
    private boolean mIsLoadMore;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // 底部"加载中"提示，加载更多时显示
        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        mFooter.setPadding(padding, padding, padding, padding);
        mFooter.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        mFooterText = new TextView(context);
        mFooterText.setPadding(padding, 0, 0, 0);
        mFooter.addView(mFooterText);
        mFooter.setVisibility(GONE);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mIsLoadMore || mPullLoadMoreListener == null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                mIsRefresh = true;
                mPullLoadMoreListener.onRefresh();
            }
        });
        // 滑到最后一行时上拉加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (!mPushRefreshEnable || mIsRefresh || mIsLoadMore || mPullLoadMoreListener == null || adapter == null
                        || adapter.getItemCount() == 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (dy > 0 && last >= adapter.getItemCount() - 1) {
                    mIsLoadMore = true;
                    mFooter.setVisibility(VISIBLE);
                    mPullLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLinearLayout() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setGridLayout(int spanCount) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mPullLoadMoreListener = listener;
    }

    /** 是否允许上拉加载更多 */
    public void setPushRefreshEnable(boolean enable) {
        mPushRefreshEnable = enable;
    }

    /** 显示或收起下拉刷新的进度圈（不回调 onRefresh） */
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setFooterViewText(CharSequence text) {
        mFooterText.setText(text);
    }

    /** 刷新或加载更多结束 */
    public void setPullLoadMoreCompleted() {
        mIsRefresh = false;
        mIsLoadMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        mFooter.setVisibility(GONE);
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
