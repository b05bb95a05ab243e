/*
 * Shows the signed-in user's coupon list as a paged, pull-to-load-more list, with a placeholder
 * layout for empty or failed loads. onCreate sets up the list and sends the first request.
 * onLoadMore raises pageNumber and onRefresh resets it to 1 and clears the adapter; both then call
 * requestCoupons, which refills the shared requestParams map from pageNumber and the stored client
 * info. sendRequest records the URL, and onSuccess switches on it to parse the reply, toggle list
 * and placeholder and append rows, while onFailure either steps pageNumber back or shows the
 * failure placeholder.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.http.callback.HttpCallback;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.RecyclerViewMyCouponsAdapter;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.bean.ConponsListBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.LogUtils;
import com.http.HttpRequest;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityCoupons extends BaseSwipeBackActivity implements
		HttpCallback, PullLoadMoreRecyclerView.PullLoadMoreListener {
	@Bind(R.id.iv_actionbar_info_back)
	ImageView iv_actionbar_info_back;
	@Bind(R.id.tv_actionbar_info_title)
	TextView tv_actionbar_title;
	@Bind(R.id.ll_action_bar_info)
	LinearLayout ll_action_bar_info;
	@Bind(R.id.ll_activity_coupons)
	LinearLayout ll_activity_coupons;
	// 并无数据picture
	@Bind(R.id.iv_have_no_date)
	ImageView iv_have_no_date;
	// 并无数据textview
	@Bind(R.id.tv_choose_project_have_no_date)
	TextView tv_choose_project_have_no_date;
	// 无数据情况下的linearlayout
	@Bind(R.id.ll_choose_project_have_no_date)
	LinearLayout ll_choose_project_have_no_date;

	@Bind(R.id.tv_restart_load)
	TextView tv_restart_load;

	@Bind(R.id.pullLoadMoreRecyclerView_CouponsList)
	PullLoadMoreRecyclerView pullLoadMoreRecyclerView_CouponsList;

	/**
	 * Created in onCreate; onSuccess appends each page to it and resetList empties it.
	 */
	private RecyclerViewMyCouponsAdapter adapter;

	private Intent intent;

	private ArrayList<String> shareLabels = null;
	private ConponsListBean couponsBean;

	/**
	 * The page to request. It starts at 1, onLoadMore adds 1 before requesting, onFailure takes 1
	 * back for pages above 1, and resetList sets it to 1 again.
	 */
	private int pageNumber = 1;

	private String pageTag = null;

	/**
	 * A single map reused by every request; requestCoupons clears and refills it each time.
	 */
	private HashMap<String, String> requestParams = null;

	/**
	 * URL of the last request sent; onSuccess switches on it to decide how to read the reply.
	 */
	private String requestUrl = null;

	@OnClick({ R.id.iv_actionbar_info_back })
	public void OnClick(View v) {
		// When isFastDoubleClick reports true for this view, the click is ignored.
		if(MyApplication.getInstance().getLocalCache().isFastDoubleClick(v)){
			return;
		}
		switch (v.getId()) {
		case R.id.iv_actionbar_info_back:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_coupons;
	}

	private void requestCoupons(String url,
			HashMap<String, String> hashMap) {
		if (hashMap != null) {
			hashMap.clear();
		}
		// Sends requestPage from pageNumber, userId and token from the stored client info, and a
		// fixed page size of 10. For example, the second load-more sends requestPage=3.
		hashMap.put("requestPage", pageNumber + "");
		hashMap.put("userId",
				ClientInfoStore.getInstance().getClientInfo(this).clientId
						+ "");
		hashMap.put("size", "10");
		hashMap.put(
				"token",
				ClientInfoStore.getInstance().getClientInfo(this).token
						+ "");
		// keep the token out of the log
		HashMap<String, String> loggedParams = new HashMap<>(hashMap);
		loggedParams.remove("token");
		LogUtils.logInfo("tag", "tag:hashmap:" + loggedParams.toString());
		sendRequest(url, hashMap);
	}

	private void sendRequest(String requestUrl,
			HashMap<String, String> params) {
		// requestUrl has to be set before the request goes out, because onSuccess reads it to pick
		// its branch.
		this.requestUrl = requestUrl;
		// sendRequestWithLoading comes from the base activity and reports back to this activity's
		// onSuccess or onFailure.
		sendRequestWithLoading(
				HttpRequest.builder()
						.url(requestUrl)
						.method(1)
						.header("test", "test")
						.params(params).build(), this);
	}

	@Override
	public void onSuccess(HttpRequest request) {
		String result = request.getMessage();
		LogUtils.logInfo("tag", "tag:result:异步请求成功：" + result);
		// A success reply hides the reload text that an earlier failed first page may have shown.
		tv_restart_load.setVisibility(View.GONE);
		switch (requestUrl) {
		case "http://api.example:8083/meirong/usermsg/userCouponList":
			// When isResultTrue rejects the reply, the list is completed and hidden and the
			// placeholder is shown with its text hidden; the parsing below still runs.
			if (!isResultTrue(result)) {
				if (checkLoginExpired(result)) {

				}
				pullLoadMoreRecyclerView_CouponsList.setPullLoadMoreCompleted();
				pullLoadMoreRecyclerView_CouponsList.setVisibility(View.GONE);
				ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
				tv_choose_project_have_no_date.setVisibility(View.GONE);
			}
			// fromJson3 maps the reply onto ConponsListBean, and its result flag decides whether
			// reserveServiceList is used.
			this.couponsBean = request.fromJson3(ConponsListBean.class);
			LogUtils.logInfo("tag", "tag:result:"
					+ this.couponsBean.result);
			if (this.couponsBean.result) {
				// A null or empty first page shows the placeholder image with its text hidden.
				if (couponsBean.reserveServiceList != null && couponsBean
						.reserveServiceList.size() != 0) {
					// 有数据
					pullLoadMoreRecyclerView_CouponsList
							.setVisibility(View.VISIBLE);
					ll_choose_project_have_no_date
							.setVisibility(View.GONE);
				} else if (pageNumber == 1) {
					// 没有数据
					pullLoadMoreRecyclerView_CouponsList
							.setVisibility(View.GONE);
					ll_choose_project_have_no_date
							.setVisibility(View.VISIBLE);
					tv_choose_project_have_no_date.setVisibility(View.GONE);
				}
				// The page is appended even when it is empty. A null or empty page after page 1
				// leaves the current visibility unchanged.
				adapter.addData(couponsBean.reserveServiceList);
				pullLoadMoreRecyclerView_CouponsList
						.setPullLoadMoreCompleted();
			} else {
				LogUtils.logInfo("tag", "tag:获取代金券列表请求失败");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Rebuilds shareLabels on every call with seven entries, from 1分享 to 7分享.
	 */
	public List<String> getShareLabels() {
		shareLabels = new ArrayList<String>();
		for (int i = 1; i <= 7; i++) {
			shareLabels.add(i + "分享");
		}
		return shareLabels;
	}

	/**
	 * A failed first-page request shows the failure image, the network message and the reload text
	 * in place of the list. A failed load-more keeps the list and steps the page number back.
	 */
	@Override
	public void onFailure(HttpRequest request) {

		LogUtils.logInfo("tag", "tag:result:异步请求失败：" + request.getMessage());
		pullLoadMoreRecyclerView_CouponsList.setPullLoadMoreCompleted();
		// Undoing the increment from onLoadMore makes the next load-more ask for the same page
		// again. For example, a failed request for page 3 leaves pageNumber at 2.
		if (pageNumber > 1) {
			pageNumber--;
			return;
		}
		pullLoadMoreRecyclerView_CouponsList.setVisibility(View.GONE);
		ll_choose_project_have_no_date.setVisibility(View.VISIBLE);
		tv_restart_load.setVisibility(View.VISIBLE);
		tv_choose_project_have_no_date.setVisibility(View.VISIBLE);
		iv_have_no_date.setImageDrawable(ContextCompat.getDrawable(this,
				R.drawable.list_failed_icon));
		tv_choose_project_have_no_date.setText(getResources().getString(
				R.string.have_no_net_to_wait));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tv_actionbar_title.setText(getResources().getString(R.string.coupons));
		dismissViews(ll_action_bar_info, this, ll_activity_coupons);
		requestParams = new HashMap<>();
		pullLoadMoreRecyclerView_CouponsList.setPushRefreshEnable(false);
		pullLoadMoreRecyclerView_CouponsList.setRefreshing(true);
		pullLoadMoreRecyclerView_CouponsList.setFooterViewText("loading");
		// This listener is what calls onLoadMore and onRefresh below.
		pullLoadMoreRecyclerView_CouponsList.setOnPullLoadMoreListener(this);
		getShareLabels();
		requestCoupons("http://api.example:8083/meirong/usermsg/userCouponList", requestParams);
		// setLinearLayout is followed by setGridLayout(1), so the layout that stays is the
		// one-column grid.
		pullLoadMoreRecyclerView_CouponsList.setLinearLayout();
		pullLoadMoreRecyclerView_CouponsList.setGridLayout(1);
		adapter = new RecyclerViewMyCouponsAdapter(this);
		pullLoadMoreRecyclerView_CouponsList.setAdapter(adapter);
		adapter.setOnItemClickListener(new RecyclerViewMyCouponsAdapter.CouponItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				LogUtils.logInfo("tag", "tag:position:" + position);
			}
		});
		// Image loads tagged CouponsPhoto are paused while the list settles after a fling and
		// resumed when it is idle or being dragged.
		pullLoadMoreRecyclerView_CouponsList.getRecyclerView().addOnScrollListener(
				new RecyclerView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(RecyclerView recyclerView,
							int newState) {
						super.onScrollStateChanged(recyclerView, newState);
						Picasso picasso = Picasso.with(ActivityCoupons.this);
						if (newState == RecyclerView.SCROLL_STATE_IDLE
								|| newState == RecyclerView.SCROLL_STATE_DRAGGING) {
							picasso.resumeTag("CouponsPhoto");
						} else {
							picasso.pauseTag("CouponsPhoto");
						}
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the bound view fields through the view binder's unbind once the base class has
		// finished destroying.
		ButterKnife.unbind(this);
	}

	@Override
	public void onLoadMore() {
		LogUtils.logInfo("tag", "onLoadMore");
		pageNumber++;
		requestCoupons("http://api.example:8083/meirong/usermsg/userCouponList", requestParams);
	}

	@Override
	public void onRefresh() {
		LogUtils.logInfo("tag", "onRefresh");
		// resetList has to run first, so the request carries requestPage=1 and the old rows are
		// gone before the new page is appended.
		resetList();
		requestCoupons("http://api.example:8083/meirong/usermsg/userCouponList", requestParams);
	}

	private void resetList() {
		adapter.clearData();
		pageNumber = 1;
	}

}
