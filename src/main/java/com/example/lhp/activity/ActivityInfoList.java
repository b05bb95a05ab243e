/*
 * Shows an information list screen on the same pull-load list as the appointment screen, but no
 * request feeds it. onCreate sets the title, shows the empty panel with the nothing-to-search
 * text, hides the list and attaches an adapter that starts empty. Refresh clears the adapter and
 * resets pageNum, load-more only advances pageNum, and buildPageData turns that counter into a
 * page of placeholder strings. Item clicks only log their position, and the back arrow closes the
 * screen.
 */
package com.example.lhp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.RecyclerViewInfoListAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.utils.LogUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息列表
 */
public class ActivityInfoList extends BaseSwipeBackActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    private RecyclerViewInfoListAdapter mAdapter;
    @Bind(R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.pullLoadMoreRecyclerView_infoList)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView_infoList;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.tv_infolist_have_no_date)
    TextView tv_infolist_have_no_date;
    @Bind(R.id.ll_infolist_have_no_date)
    LinearLayout ll_infolist_have_no_date;
    @Bind(R.id.ll_activity_infolist)
    LinearLayout ll_activity_infolist;
    /**
     * Starts at 1; buildPageData derives its index range from it.
     */
    private int pageNum = 1;

    /**
     * Builds twenty strings numbered by absolute index: page 1 gives 0 to 19, and page 2 gives 20
     * to 39.
     */
    private List<String> buildPageData() {
        List<String> data = new ArrayList<>();
        for (int i = (pageNum - 1) * 20; i < pageNum * 20; i++) {
            data.add("您预约的淋巴排毒···" + i);
        }
        return data;
    }

    /**
     * Clears the adapter rows and returns the counter to page 1.
     */
    private void resetPage() {
        mAdapter.clear();
        pageNum = 1;
    }

    /**
     * Only the back arrow is wired here, and fast repeat clicks are ignored.
     */
    @OnClick({R.id.iv_actionbar_info_back})
    public void OnClick(View view) {
        //连续点击控制
        if (MyApplication.getInstance().getLocalCache().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infolist;
    }

    /**
     * Empties the adapter and redraws; no data is loaded.
     */
    public void clearAndReload() {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissViews(ll_action_bar_info, this, ll_activity_infolist);
        tv_actionbar_title.setVisibility(View.VISIBLE);
        tv_actionbar_title.setText(getResources().getText(R.string.info));
        // The empty panel is shown and the list hidden from the start, since nothing here fills
        // the adapter.
        ll_infolist_have_no_date.setVisibility(View.VISIBLE);
        tv_infolist_have_no_date.setText(getResources().getString(R.string.have_no_want_to_search));
        pullLoadMoreRecyclerView_infoList.setVisibility(View.GONE);
        pullLoadMoreRecyclerView_infoList.setRefreshing(true);
        pullLoadMoreRecyclerView_infoList.setFooterViewText("loading");
        pullLoadMoreRecyclerView_infoList.setOnPullLoadMoreListener(this);
        pullLoadMoreRecyclerView_infoList.setLinearLayout();
        // Replaces the linear layout manager set just before with a one-column grid.
        pullLoadMoreRecyclerView_infoList.setGridLayout(1);
        mAdapter = new RecyclerViewInfoListAdapter(this);
        pullLoadMoreRecyclerView_infoList.setAdapter(mAdapter);

        /**
         * item点击事件
         */
        mAdapter.setOnItemClickListener(new RecyclerViewInfoListAdapter.InfoItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.logInfo("tag", "tag:position:" + position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        LogUtils.logInfo("tag", "onLoadMore");
        // Only the counter moves; nothing is appended to the adapter here.
        pageNum++;
    }

    @Override
    public void onRefresh() {
        LogUtils.logInfo("tag", "onRefresh");
        // resetPage clears the rows and returns to page 1.
        resetPage();
    }

}
