/*
 * Shows beauty service categories in a horizontal bar and the services of the selected category in
 * a pull-to-refresh grid, loading both from the same backend endpoint. onCreate reads the category
 * id from the intent and posts the first-level request. Its reply fills the bar and triggers a
 * second-level request for the first entry, whose reply fills the grid. Taps on the bar, pull
 * refresh and load more all repeat the second-level request with the current stairId. The shared
 * requestUrl field records which level was sent last and is what onSuccess switches on, and both
 * levels reuse one params map.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.lhp.R;
import com.example.lhp.adapter.RecyclerViewBeautyProjectContentAdapter;
import com.example.lhp.adapter.RecyclerViewBeautyProjectType2Adapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.BeautyProjectBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.DialogUtils;
import com.example.lhp.utils.LogUtils;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//美容项目页面
public class ActivityBeautyProject extends BaseSwipeBackActivity implements HttpCallback, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @Bind (R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;
    @Bind (R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind (R.id.RecyclerView_beauty_project_type)
    RecyclerView RecyclerView_beauty_project_type;
    @Bind (R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind (R.id.ll_activity_beauty_project)
    LinearLayout ll_activity_beauty_project;
    @Bind (R.id.pullLoadMoreRecyclerView_beauty_project)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView_beauty_project;
    @Bind (R.id.tv_choose_project_have_no_date)
    TextView tv_choose_project_have_no_date;
    @Bind (R.id.ll_choose_project_have_no_date)
    LinearLayout ll_choose_project_have_no_date;
    @Bind (R.id.tv_restart_load)
    TextView tv_restart_load;
    @Bind (R.id.iv_have_no_date)
    ImageView iv_have_no_date;
    private ArrayList<String> months = null;
    private HashMap<String, String> params = null;
    private BeautyProjectBean firstStairBean;
    private BeautyProjectBean secondStairBean;
    /**
     * Starts at 1, is raised by onLoadMore and is reset to 1 by resetContent. It is not put into
     * the request params.
     */
    private int pageIndex = 1;
    /**
     * The category whose services are shown. It is seeded from the intent, then replaced by the
     * first entry of the first-level reply and by each tap on the bar.
     */
    private int stairId = 0;
    private RecyclerViewBeautyProjectType2Adapter typeAdapter;
    private RecyclerViewBeautyProjectContentAdapter contentAdapter;
    /**
     * Holds the endpoint URL for a first-level request, and the same URL with "2" appended for a
     * second-level one. This lets onSuccess tell the two replies apart even though both are posted
     * to the same address.
     */
    private String requestUrl = null;
    private String beautyId;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beauty_project;
    }

    @Override
    public void onSuccess(HttpRequest request) {
        String responseText = request.getMessage();
        LogUtils.logInfo("tag", "tag:result:异步请求成功：" + responseText);
        // The switch reads requestUrl as it stands when the reply arrives, so each reply is
        // handled as the level of the most recently sent request.
        switch (requestUrl) {
            case "http://backend.example:8083/meirong/beautyClass/listServiceByStair":
                // When isResultTrue rejects the text, the empty panel is shown with its message
                // hidden. Parsing below still runs and can change these visibilities again.
                if (!isResultTrue(responseText)) {
                    if (checkLoginExpired(responseText)) {
                    }
                    pullLoadMoreRecyclerView_beauty_project.setPullLoadMoreCompleted();
                    pullLoadMoreRecyclerView_beauty_project.setVisibility(View.GONE);
                    RecyclerView_beauty_project_type.setVisibility(View.GONE);
                    ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
                    tv_choose_project_have_no_date.setText(getResources().getString(R.string.have_no_want_to_search));
                    tv_choose_project_have_no_date.setVisibility(View.GONE);
                }
                firstStairBean = request.parseResult(BeautyProjectBean.class);
                LogUtils.logInfo("tag", "tag:result:" + firstStairBean.result);
                if (firstStairBean.result) {
                    // An empty first-level list hides both the bar and the grid. It shows the
                    // empty panel with the no-results text and the image04 icon, but not the
                    // reload link.
                    if (firstStairBean.list.size() == 0) {
                        RecyclerView_beauty_project_type.setVisibility(View.GONE);
                        pullLoadMoreRecyclerView_beauty_project.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView_beauty_project.setVisibility(View.GONE);
                        ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
                        tv_restart_load.setVisibility(View.GONE);
                        tv_choose_project_have_no_date.setVisibility(View.VISIBLE);
                        iv_have_no_date.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image04));
                        tv_choose_project_have_no_date.setText(getResources().getString(R.string.have_no_want_to_search));
                    } else {
                        pullLoadMoreRecyclerView_beauty_project.setVisibility(View.VISIBLE);
                        RecyclerView_beauty_project_type.setVisibility(View.VISIBLE);
                        ll_choose_project_have_no_date.setVisibility(View.GONE);
                        // The first category becomes current. For a list whose first entry has id
                        // 12, stairId becomes 12, the bar is filled, and a second-level request
                        // for 12 follows, reusing params.
                        stairId = (int) firstStairBean.list.get(0).id;
                        typeAdapter.addItems(firstStairBean.list);
                        requestSecondStair("http://backend.example:8083/meirong/beautyClass/listServiceByStair", params, stairId);
                    }
                } else {
                    // A false result passes its code and message to handleErrorCode.
                    handleErrorCode(firstStairBean.resultCode, firstStairBean.resultMsg);
                }
                break;
            case "http://backend.example:8083/meirong/beautyClass/listServiceByStair2":
                if (!isResultTrue(responseText)) {
                    if (checkLoginExpired(responseText)) {
                    }
                    pullLoadMoreRecyclerView_beauty_project.setPullLoadMoreCompleted();
                    pullLoadMoreRecyclerView_beauty_project.setVisibility(View.GONE);
                    RecyclerView_beauty_project_type.setVisibility(View.GONE);
                    ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
                    tv_choose_project_have_no_date.setText(getResources().getString(R.string.have_no_want_to_search));
                    tv_choose_project_have_no_date.setVisibility(View.GONE);
                }
                secondStairBean = request.parseResult(BeautyProjectBean.class);
                LogUtils.logInfo("tag", "tag:result:" + secondStairBean.result);
                if (secondStairBean.result) {
                    // Each successful second-level reply clears the grid first, so the new list
                    // replaces what was shown; this also holds for replies to load more.
                    contentAdapter.clearItems();
                    // Unlike the first level, an empty list here keeps the category bar visible,
                    // so another category can still be tapped.
                    if (secondStairBean.list.size() == 0) {
                        RecyclerView_beauty_project_type.setVisibility(View.VISIBLE);
                        pullLoadMoreRecyclerView_beauty_project.setPullLoadMoreCompleted();
                        pullLoadMoreRecyclerView_beauty_project.setVisibility(View.GONE);
                        ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
                        tv_restart_load.setVisibility(View.GONE);
                        tv_choose_project_have_no_date.setVisibility(View.VISIBLE);
                        iv_have_no_date.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image04));
                        tv_choose_project_have_no_date.setText(getResources().getString(R.string.have_no_want_to_search));
                    } else {
                        pullLoadMoreRecyclerView_beauty_project.setVisibility(View.VISIBLE);
                        RecyclerView_beauty_project_type.setVisibility(View.VISIBLE);
                        ll_choose_project_have_no_date.setVisibility(View.GONE);
                        contentAdapter.addItems(secondStairBean.list);
                        // Ends the refresh or load indicator that onCreate or a pull started.
                        pullLoadMoreRecyclerView_beauty_project.setPullLoadMoreCompleted();
                    }
                } else {
                    handleErrorCode(secondStairBean.resultCode, secondStairBean.resultMsg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds seven labels, "1资料月" through "7资料月", stores them in months and returns that list.
     * Each call replaces the previous list.
     */
    public List<String> buildMonthList() {
        months = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            months.add(i + "资料月");
        }
        return months;
    }

    /**
     * Clears the shared params map, then fills stairPid and the store id of the current client. It
     * records url as requestUrl and posts the request with the token, and the reply comes back to
     * this activity's onSuccess or onFailure.
     */
    private void requestFirstStair(String url, HashMap<String, String> map, int stairPid) {
        if (map != null) {
            map.clear();
        }
        map.put("stairPid", "" + stairPid);
        map.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(this).storeId);
        LogUtils.logInfo("tag", "tag:hashmap:" + map.toString());
        requestUrl = url;
        postRequestWithTokenAsync(url, map, this);
    }

    /**
     * Works like requestFirstStair, except requestUrl gets "2" appended while the post still goes
     * to url itself. For the base endpoint, requestUrl becomes the listServiceByStair2 case, which
     * onSuccess handles as the second level.
     */
    private void requestSecondStair(String url, HashMap<String, String> map, int stairPid) {
        if (map != null) {
            map.clear();
        }
        map.put("stairPid", "" + stairPid);
        map.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(this).storeId);
        LogUtils.logInfo("tag", "tag:hashmap:" + map.toString());
        requestUrl = url + "2";
        postRequestWithTokenAsync(url, map, this);
    }

    /**
     * Marks requestUrl as level one when number is 1 and as level two for any other value. It then
     * builds a request of type 1 with a test header and map as params, and sends it with a loading
     * indicator.
     */
    private void requestWithBuilder(String url, HashMap<String, String> map, int number) {
        if (number == 1) {
            requestUrl =  url;
        } else {
            requestUrl =  url + "2";
        }
        HttpRequest httpRequest = (HttpRequest.builder()
                .setUrl(url)
                .setRequestType(1)
                .setHeader("test", "test")
                .setParams(map)
                .build());
        sendRequestWithLoading(httpRequest, this);
    }

    @Override
    public void onFailure(HttpRequest request) {
        LogUtils.logInfo("tag", "tag:result:异步请求失败：" + request.getMessage());
        RecyclerView_beauty_project_type.setVisibility(View.GONE);
        pullLoadMoreRecyclerView_beauty_project.setPullLoadMoreCompleted();
        pullLoadMoreRecyclerView_beauty_project.setVisibility(View.GONE);
        ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
        tv_restart_load.setVisibility(View.VISIBLE);
        tv_choose_project_have_no_date.setVisibility(View.VISIBLE);
        iv_have_no_date.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.list_failed_icon));
        tv_choose_project_have_no_date.setText(getResources().getString(R.string.have_no_net_to_wait));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = new HashMap<>();
        applyStatusBarPadding(ll_action_bar_info, this, ll_activity_beauty_project);
        beautyId = getIntent().getStringExtra("Beauty");
        LogUtils.logInfo("tag", "tag:beautyTitle:" + getIntent().getStringExtra("beautyTitle"));
        // The "Beauty" extra must be a decimal integer string; Integer.parseInt throws on any
        // other text and on null.
        stairId = Integer.parseInt(beautyId);
        tv_actionbar_title.setText(getIntent().getStringExtra("beautyTitle"));
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView_beauty_project_type.setLayoutManager(llManager);
        buildMonthList();
        // Push refresh is turned off and refreshing is turned on before the first request, so the
        // indicator stays until a reply calls setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView_beauty_project.setPushRefreshEnable(false);
        pullLoadMoreRecyclerView_beauty_project.setRefreshing(true);
        pullLoadMoreRecyclerView_beauty_project.setFooterViewText("loading");
        pullLoadMoreRecyclerView_beauty_project.setOnPullLoadMoreListener(this);
        // The first request is posted before typeAdapter and contentAdapter are created below,
        // while onSuccess uses both of them.
        requestFirstStair("http://backend.example:8083/meirong/beautyClass/listServiceByStair", params, Integer.parseInt(beautyId));
        pullLoadMoreRecyclerView_beauty_project.setLinearLayout();
        // setGridLayout(2) is called after setLinearLayout, which leaves the list as a two-column
        // grid.
        pullLoadMoreRecyclerView_beauty_project.setGridLayout(2);
        contentAdapter = new RecyclerViewBeautyProjectContentAdapter(this);
        pullLoadMoreRecyclerView_beauty_project.setAdapter(contentAdapter);
        // Tapping a service only shows a "敬请期待!" dialog whose confirm and cancel handlers do
        // nothing.
        contentAdapter.setOnItemClickListener(new RecyclerViewBeautyProjectContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DialogUtils.showToastDialog(ActivityBeautyProject.this, "提示", "敬请期待!", new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        pullLoadMoreRecyclerView_beauty_project.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Picasso picasso = Picasso.with(ActivityBeautyProject.this);
                // Images tagged PhotoTag load while the list is idle or being dragged and pause
                // while it settles after a fling. For example, a fling enters
                // SCROLL_STATE_SETTLING and pauses loading until the list is idle again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }
        });
        typeAdapter = new RecyclerViewBeautyProjectType2Adapter(this);
        RecyclerView_beauty_project_type.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new RecyclerViewBeautyProjectType2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                typeAdapter.setSelectedPosition(position);
                LogUtils.logInfo("tag", "tag:position:" + position);
                // Reads firstStairBean from the latest first-level reply. An empty list shows the
                // empty panel and sends no request.
                if (firstStairBean.list.size() == 0) {
                    RecyclerView_beauty_project_type.setVisibility(View.VISIBLE);
                    pullLoadMoreRecyclerView_beauty_project.setPullLoadMoreCompleted();
                    pullLoadMoreRecyclerView_beauty_project.setVisibility(View.GONE);
                    ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
                    tv_restart_load.setVisibility(View.GONE);
                    tv_choose_project_have_no_date.setVisibility(View.VISIBLE);
                    iv_have_no_date.setImageDrawable(ContextCompat.getDrawable(ActivityBeautyProject.this, R.drawable.image04));
                    tv_choose_project_have_no_date.setText(getResources().getString(R.string.have_no_want_to_search));
                } else {
                    pullLoadMoreRecyclerView_beauty_project.setVisibility(View.VISIBLE);
                    RecyclerView_beauty_project_type.setVisibility(View.VISIBLE);
                    ll_choose_project_have_no_date.setVisibility(View.GONE);
                    // For position 1, the second entry's id is narrowed to int and becomes
                    // stairId. A second-level request for it then replaces the grid on success.
                    stairId = (int) firstStairBean.list.get(position).id;
                    requestSecondStair("http://backend.example:8083/meirong/beautyClass/listServiceByStair", params, stairId);
                }
            }
        });
    }

    @OnClick(R.id.iv_actionbar_info_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_actionbar_info_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        resetContent();
        requestSecondStair("http://backend.example:8083/meirong/beautyClass/listServiceByStair", params, stairId);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        requestSecondStair("http://backend.example:8083/meirong/beautyClass/listServiceByStair", params, stairId);
    }

    /**
     * Resets paging and empties the grid before new data arrives, calling the adapter's refresh
     * after clearItems.
     */
    private void resetContent() {
        pageIndex = 1;
        contentAdapter.clearItems();
        contentAdapter.refresh();
    }
}
