// Stand-in for LRecyclerView (jdsjlzx): a RecyclerView whose LRecyclerViewAdapter shows a pull-refresh header
// (drag the top of the list down past 60dp and let go, or call refresh(), to call OnRefreshListener) and
// a load-more footer (reaching the last row calls OnLoadMoreListener unless setNoMore(true); without a
// network the footer shows the error hint and a tap on it calls OnNetWorkErrorListener.reload()).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private static final int FOOTER_NORMAL = 0, FOOTER_LOADING = 1, FOOTER_NO_MORE = 2, FOOTER_NET_ERROR = 3;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private int mFooterState = FOOTER_NORMAL;
    private int mRefreshProgressStyle;
    private float mLastY = -1;
    private final int mTriggerHeight;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnNetWorkErrorListener mNetWorkErrorListener;

    private LRecyclerViewAdapter mWrapAdapter;
    private View mEmptyView;

    // 下拉刷新头：箭头 + 进度圈 + 提示文字，高度随手指变化
    private final LinearLayout mHeader;
    private final ImageView mArrow;
    private final ProgressBar mHeaderProgress;
    private final TextView mHeaderHint;
    // 加载更多脚：进度圈 + 提示文字
    private final LinearLayout mFooter;
    private final ProgressBar mFooterProgress;
    private final TextView mFooterHint;
    private String mLoadingHint = "正在加载...", mNoMoreHint = "没有更多了", mNoNetWorkHint = "网络不给力，点击重试";

    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTriggerHeight = (int) (60 * density);

        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mArrow = new ImageView(context);
        mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderProgress.setVisibility(GONE);
        mHeaderHint = new TextView(context);
        mHeaderHint.setPadding((int) (10 * density), 0, 0, 0);
        mHeader.addView(mArrow);
        mHeader.addView(mHeaderProgress);
        mHeader.addView(mHeaderHint);

        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterHint = new TextView(context);
        mFooterHint.setPadding((int) (10 * density), 0, 0, 0);
        mFooter.addView(mFooterProgress);
        mFooter.addView(mFooterHint);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 网络错误时点击脚部重新加载
                if (mFooterState == FOOTER_NET_ERROR && mNetWorkErrorListener != null) {
                    mLoadingData = true;
                    setFooterState(FOOTER_LOADING);
                    mNetWorkErrorListener.reload();
                }
            }
        });
        setFooterState(FOOTER_NORMAL);
        setHeaderHeight(0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) mWrapAdapter.unregisterAdapterDataObserver(mEmptyObserver);
        mWrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (mWrapAdapter != null) {
            mWrapAdapter.setRefreshHeader(mHeader);
            mWrapAdapter.setFooterView(mFooter);
            mWrapAdapter.registerAdapterDataObserver(mEmptyObserver);
        }
        super.setAdapter(adapter);
        checkEmpty();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        setFooterState(mFooterState);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        mNetWorkErrorListener = listener;
    }

    /** 内层列表为空时显示 emptyView，否则隐藏 */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    /** 刷新进度圈的样式编号；这里的刷新头只用系统进度圈，编号仅保存 */
    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        mArrow.setImageResource(resId);
    }

    /** 三个参数都是颜色资源 id */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        tint(mHeaderProgress, mHeaderHint, mHeader, indicatorColor, hintColor, backgroundColor);
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        tint(mFooterProgress, mFooterHint, mFooter, indicatorColor, hintColor, backgroundColor);
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        mNoNetWorkHint = noNetWork;
        setFooterState(mFooterState);
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        setFooterState(noMore ? FOOTER_NO_MORE : FOOTER_NORMAL);
    }

    /** 代码触发下拉刷新 */
    public void refresh() {
        scrollToPosition(0);
        startRefresh();
    }

    /**
     * 结束下拉刷新 / 加载更多。pageSize 是数据总条数：内层条数已达到它时不再加载更多
     */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            setHeaderHeight(0);
        }
        mLoadingData = false;
        if (mWrapAdapter != null && mWrapAdapter.getInnerAdapter().getItemCount() >= pageSize) {
            setNoMore(true);
        } else {
            setFooterState(mNoMore ? FOOTER_NO_MORE : FOOTER_NORMAL);
        }
    }

    private void startRefresh() {
        if (mRefreshing) return;
        mRefreshing = true;
        // 从第一页重新开始，允许再次加载更多
        mNoMore = false;
        mLoadingData = false;
        setFooterState(FOOTER_NORMAL);
        setHeaderHeight(mTriggerHeight);
        if (mRefreshListener != null) mRefreshListener.onRefresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mPullRefreshEnabled || mRefreshing || mWrapAdapter == null) return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) mLastY = e.getRawY();
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                int height = mHeader.getLayoutParams().height;
                // 列表在顶部时下拉：拉高刷新头而不滚动列表
                if (mHeader.getParent() == this && mHeader.getTop() >= 0 && (dy > 0 || height > 0)) {
                    setHeaderHeight(Math.max(0, height + (int) (dy / 2)));
                    if (mHeader.getLayoutParams().height > 0) return false;
                }
                break;
            default:
                mLastY = -1;
                if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (mHeader.getLayoutParams().height >= mTriggerHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // 滑到最后一行时加载更多
        if (!mLoadMoreEnabled || mNoMore || mLoadingData || mRefreshing || mLoadMoreListener == null
                || mWrapAdapter == null || !(getLayoutManager() instanceof LinearLayoutManager)) return;
        int innerCount = mWrapAdapter.getInnerAdapter().getItemCount();
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (innerCount > 0 && lastVisible >= mWrapAdapter.getHeaderCount() + innerCount - 1) {
            if (!isNetworkAvailable()) {
                setFooterState(FOOTER_NET_ERROR);
                return;
            }
            mLoadingData = true;
            setFooterState(FOOTER_LOADING);
            mLoadMoreListener.onLoadMore();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        lp.height = height;
        mHeader.setLayoutParams(lp);
        if (mRefreshing) {
            mArrow.setVisibility(GONE);
            mHeaderProgress.setVisibility(VISIBLE);
            mHeaderHint.setText("正在刷新...");
        } else {
            mArrow.setVisibility(VISIBLE);
            mHeaderProgress.setVisibility(GONE);
            mHeaderHint.setText(height >= mTriggerHeight ? "释放立即刷新" : "下拉刷新");
        }
    }

    private void setFooterState(int state) {
        mFooterState = state;
        // 空列表、未开启加载更多或普通状态时不显示脚部
        boolean empty = mWrapAdapter == null || mWrapAdapter.getInnerAdapter().getItemCount() == 0;
        mFooter.setVisibility(state == FOOTER_NORMAL || !mLoadMoreEnabled || empty ? GONE : VISIBLE);
        mFooterProgress.setVisibility(state == FOOTER_LOADING ? VISIBLE : GONE);
        mFooterHint.setText(state == FOOTER_LOADING ? mLoadingHint : state == FOOTER_NO_MORE ? mNoMoreHint : mNoNetWorkHint);
    }

    private void checkEmpty() {
        setFooterState(mFooterState);
        if (mEmptyView != null && mWrapAdapter != null) {
            mEmptyView.setVisibility(mWrapAdapter.getInnerAdapter().getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    private void tint(ProgressBar progress, TextView hint, View background, int indicatorColor, int hintColor, int backgroundColor) {
        Context c = getContext();
        progress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(c, indicatorColor), PorterDuff.Mode.SRC_IN);
        hint.setTextColor(ContextCompat.getColor(c, hintColor));
        background.setBackgroundColor(ContextCompat.getColor(c, backgroundColor));
    }
}
