/*
 * A ViewPager tab showing a paged list of appointments for one service type, with pull-to-refresh,
 * load-more, retry and a per-row finish action. The layout is inflated once in onCreate and reused
 * by every onCreateView call, which binds the views into it. onActivityCreated builds the adapters
 * and listeners. loadData reads the tab index and a MyPreNumBean from the arguments, then calls
 * requestData, which posts through the host activity cast to HttpActivity; results are handled by
 * onListResponse and onConfirmResponse. currentPage is shared state: refresh, retry and finish
 * reset it to 1, load-more raises it, and a failed later page steps it back.
 */
package com.example.lhp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.http.HttpRequest;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.listener.OnCompleteListener;
import com.example.lhp.listener.OnIndexChangeListener;
import com.example.lhp.activity.ActivityAppointmentContent;
import com.example.lhp.activity.MyMakeActivity;
import com.example.lhp.adapter.AdapterMyPreItem;
import com.example.lhp.base.HttpActivity;
import com.example.lhp.bean.AppointmentCancelBean;
import com.example.lhp.bean.CalendarEventBean;
import com.example.lhp.bean.MyPreListBean;
import com.example.lhp.bean.MyPreNumBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.CalendarUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.AppPrefs;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyMakeFragment extends BaseFragmentViewPager {
	@Bind(R.id.my_pre_fragment_recycler)
	PullLoadMoreRecyclerView my_pre_fragment_recycler;
	@Bind(R.id.pre_recycler)
	LRecyclerView pre_recycler;
	@Bind(R.id.empty_view)
	LinearLayout empty_view;
	@Bind(R.id.failed_view)
	LinearLayout failed_view;
	private View contentView;
	private Context context;
	private AdapterMyPreItem adapter;
	@Bind(R.id.ll_choose_project_have_no_date)
	LinearLayout ll_choose_project_have_no_date;
	@Bind(R.id.iv_have_no_date)
	ImageView iv_have_no_date;
	@Bind(R.id.tv_choose_project_have_no_date)
	TextView tv_choose_project_have_no_date;
	/**
	 * Backing list shared with AdapterMyPreItem. Page 1 replaces its contents and later pages
	 * append, so positions from click callbacks index straight into it.
	 */
	public ArrayList<MyPreListBean.ReserveVOWarpsBean> reserveList = new ArrayList<>();
	/**
	 * Set from the "tag" argument in loadData. Its service type fills reserveType in requests,
	 * drives the adapter status and picks the empty-view text. requestData reads it without a null
	 * check.
	 */
	private MyPreNumBean preNum;
	private int tabIndex = 0;
	/**
	 * Makes loadData a one-shot until resetLoaded clears it.
	 */
	private boolean dataRequested = false;
	@Bind(R.id.tv_restart_load)
	TextView tv_restart_load;
	private int currentPage = 1;
	private LRecyclerViewAdapter recyclerAdapter;
	/**
	 * Stays -1 until a row's finish action fires. onConfirmResponse then removes that row.
	 */
	private int clickedPosition = -1;
	private OnCompleteListener callback;

	public void resetLoaded() {
		dataRequested = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing the container only supplies layout params; with attachToRoot false, the view
		// stays detached so onCreateView can return it.
		contentView = getActivity().getLayoutInflater().inflate(R.layout.pre_recycler, (ViewGroup) getActivity().findViewById(R.id.my_pre_fragment), false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host activity must implement OnCompleteListener, or this cast throws.
		callback = (OnCompleteListener) MyMakeActivity.activityInstance;
		adapter = new AdapterMyPreItem(context, reserveList);
		recyclerAdapter = new LRecyclerViewAdapter(adapter);
		// Usually preNum is not set yet at this point; onListResponse applies the status again on
		// each response.
		if (adapter != null && preNum != null)
			adapter.setStatus(preNum.getServiceType());
		// Default empty-state art and text. requestData swaps them when the service type is "2".
		if (iv_have_no_date != null) {
			iv_have_no_date.setBackgroundResource(R.drawable.make_list_no_data);
			tv_choose_project_have_no_date.setText("没有预约记录哟，快去预约变美吧～");
		}
		pre_recycler.setAdapter(recyclerAdapter);
		recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(getActivity(), ActivityAppointmentContent.class);
				intent.putExtra("reserveId", reserveList.get(position).getReserveId() + "");
				intent.putExtra("serviceType", preNum.getServiceType() + "");
				AppUtils.startActivityWithAnim(getActivity(), intent);
			}
		});
		adapter.setListener(new OnIndexChangeListener() {
			@Override
			public void onIndexChanged(int position) {
				clickedPosition = position;
				//确认完成
				LogUtils.logInfo("tag", "getItemPosition===========");
				// A refresh may have shrunk the list since the row was drawn, so a stale position
				// is ignored.
				if (reserveList.size() > position) {
					postFinish("http://api.salon.example:8083/meirong/reserve/finishWork", reserveList.get(position).getReserveId(), 1);
				}
			}
		});
		pre_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
		pre_recycler.setLoadMoreEnabled(true);
		pre_recycler.setPullRefreshEnabled(true);
		AppUtils.initRefreshView(pre_recycler);
		pre_recycler.setFooterViewColor(R.color.color_09c5ad, R.color.color_09c5ad, R.color.bg_main_view);
		pre_recycler.setFooterViewHint("加载中...", "亲，没有更多数据了", "网络不给力啊，点击再试一次吧");
		pre_recycler.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Page 1 makes onListResponse clear the list before adding, so the refresh
				// replaces stale rows.
				currentPage = 1;
				LogUtils.logInfo("tag", "onRefresh====");
				requestData("http://api.salon.example:8083/meirong/reserve/getMyReservesPage");
			}
		});
		pre_recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// If this page fails, onListResponse decrements currentPage so the next load-more
				// asks for it again.
				currentPage++;
				LogUtils.logInfo("tag", "onLoadMore====");
				requestData("http://api.salon.example:8083/meirong/reserve/getMyReservesPage");
			}
		});
		pre_recycler.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
			@Override
			public void reload() {
				currentPage = 1;
				requestData("http://api.salon.example:8083/meirong/reserve/getMyReservesPage");
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The reused contentView may still sit in an earlier container, and adding a view that
		// already has a parent throws. It is therefore detached first.
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) {
			parent.removeView(contentView);
		}
		ButterKnife.bind(this, contentView);
		return contentView;
	}

	@Override
	protected void loadData() {
		if (dataRequested) {
			return;
		}
		Bundle arguments = getArguments();
		// context comes from the activity's static instance and is only assigned here. requestData
		// and postFinish depend on it.
		context = MyMakeActivity.activityInstance;
		if (arguments != null) {
			tabIndex = arguments.getInt("currentTab");
			// When the activity's lock is set and this is tab 0, the lock is consumed, but the
			// load happens only if tab 0 is also the current tab. Otherwise dataRequested stays
			// false, so a later call can still load.
			if (MyMakeActivity.pageSelectLocked && tabIndex == 0) {
				MyMakeActivity.pageSelectLocked = false;
				if (tabIndex == MyMakeActivity.currentTab) {
					dataRequested = true;
					preNum = (MyPreNumBean) arguments.getSerializable("tag");
					requestData("http://api.salon.example:8083/meirong/reserve/getMyReservesPage");
				}
			} else {
				dataRequested = true;
				preNum = (MyPreNumBean) arguments.getSerializable("tag");
				requestData("http://api.salon.example:8083/meirong/reserve/getMyReservesPage");
			}
		}
	}

	/**
	 * 订单列表
	 */
	private void requestData(String url) {
		// Service type "2" gets its own empty-state image and message.
		if (preNum != null && !TextUtils.isEmpty(preNum.getServiceType()) && preNum.getServiceType().equals("2") && iv_have_no_date != null) {
			iv_have_no_date.setBackgroundResource(R.drawable.no_submit_icon);
			tv_choose_project_have_no_date.setText("都确认完成了，太棒了!\n下次预约记得看我哦～");
		}
		HashMap<String, String> map = new HashMap<>();
		// Values go out as strings. For example, page 2 and type "2" send requestPage="2" and
		// reserveType="2", plus the client's storeId.
		map.put("requestPage", currentPage + "");
		map.put("reserveType", preNum.getServiceType() + "");
		map.put("storeId",
				ClientInfoStore.getInstance().getClientInfo(context).storeId + "");
		((HttpActivity) context).postRequestWithToken(url, map, context);
	}

	public void onListResponse(HttpRequest response) {
		if (adapter != null && preNum != null)
			adapter.setStatus(preNum.getServiceType());
		MyPreListBean bean = response.fromJson3(MyPreListBean.class);
		if (AppUtils.checkResult(bean.isResult() + "", bean.getResultCode(), bean.getResultMsg(), getActivity())) {
			// On the last page, no-more is set. If currentPage has passed a nonzero sumPage (for
			// example, sumPage 3 and currentPage 4), the response is dropped and the list is left
			// untouched.
			if (bean.getNowPage() == bean.getSumPage()) {
				pre_recycler.setNoMore(true);
				if (bean.getSumPage() != 0) {
					if (currentPage > bean.getSumPage()) {
						return;
					}
				}
			}
			// Only page 1 clears the list; later pages append below it.
			if (currentPage == 1) {
				if (reserveList != null)
					reserveList.clear();
			}
			if (bean.getReserveVOWarps() != null && bean.getReserveVOWarps().size() > 0) {
				reserveList.addAll(bean.getReserveVOWarps());
			}
			// Ends the refresh or load-more indicator with the server's total count, then redraws
			// the list. setEmptyView shows empty_view when nothing is left.
			pre_recycler.refreshComplete(bean.getSum());
			adapter.notifyDataSetChanged();
			pre_recycler.setEmptyView(empty_view);
		} else {
			// On failure, page 1 swaps the list for the failed view. A later page steps
			// currentPage back, so after page 3 fails, the next load-more requests 3 again.
			pre_recycler.refreshComplete(Integer.MAX_VALUE);
			if (currentPage == 1) {
				showFailedView(response);
			} else {
				currentPage--;
			}
		}
	}

	/**
	 * 确认订单
	 */
	public void onConfirmResponse(HttpRequest response, String reserveId) {
		// These two refresh flags are set whether or not the confirmation succeeds.
		AppPrefs.setShowBoolean("refresh_fragment_one", true);
		AppPrefs.setShowBoolean("refresh_fragment_four", true);
		AppointmentCancelBean bean = response.fromJson3(AppointmentCancelBean.class);
		if (AppUtils.checkResult(bean.result + "", bean.resultCode,
				bean.resultMsg, getActivity())) {
			LogUtils.logInfo("tag", "submitOrderData========完成订单的id==" + reserveId);
			CalendarEventBean calendarEventBean = new CalendarEventBean();
			calendarEventBean.setOrderId(reserveId);
			// Removes the calendar entry keyed by this reservation's id.
			CalendarUtils.deleteCalendarEvent(getActivity(), calendarEventBean, false);
			AppPrefs.setShowBoolean("home_fragment_no_submit_key", true);
			AppPrefs.setShowBoolean("referesh_my_data", true);
			AppPrefs.requestRefush();
			// is_refresh_make is true only while the steps up to the callback run, and is cleared
			// again just after.
			AppPrefs.setShowBoolean("is_refresh_make", true);
			AppPrefs.setShowBoolean("my_order_status_changed", true);
			AppPrefs.setShowInt("my_order_status_changed_tab", 1);
			// The confirmed row is removed at once, before the page-1 reload replaces the whole
			// list.
			if (clickedPosition != -1)
				adapter.removeItem(clickedPosition);
			if (callback != null)
				callback.onComplete();
			AppPrefs.setShowBoolean("is_refresh_make", false);
			currentPage = 1;
			requestData("http://api.salon.example:8083/meirong/reserve/getMyReservesPage");//重新刷新页面
		} else {
			AppUtils.showToastMessage("确认订单失败，请稍后重试!");
		}
	}

	public void showFailedView(HttpRequest response) {
		// setOnlcick reverses both visibility changes when the user retries.
		pre_recycler.setVisibility(View.GONE);
		failed_view.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.tv_restart_load)
	void setOnlcick(View view) {
		// Repeated taps within the cache's double-click window are ignored.
		if (MyApplication.getInstance().getLocalCache().isFastDoubleClick(view)) {
			return;
		}
		// A retry restarts from page 1 so the reloaded list replaces whatever was shown.
		currentPage = 1;
		pre_recycler.setVisibility(View.VISIBLE);
		failed_view.setVisibility(View.GONE);
		requestData("http://api.salon.example:8083/meirong/reserve/getMyReservesPage");
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.logInfo("tag", "onResume=========MyMakeFragment===");
		// Refreshes only when the flag is set and this tab matches the stored changed tab. The
		// flag is cleared first, so only the first fragment to resume acts on it.
		if (AppPrefs.getShowBoolean("is_refresh_make") &&
				tabIndex == AppPrefs.getShowInt("my_order_status_changed_tab")) {
			AppPrefs.setShowBoolean("is_refresh_make", false);
			currentPage = 1;
			requestData("http://api.salon.example:8083/meirong/reserve/getMyReservesPage");
		}
	}

	/**
	 * 确认完成订单
	 */
	public void postFinish(String url, int id, int finishType) {
		// Sends the reservation id, the finish type (1 from the row action) and the client's
		// storeId as strings.
		HashMap<String, String> map = new HashMap<>();
		map.put("reserveId", id + "");
		map.put("finishType", finishType + "");
		map.put("storeId",
				ClientInfoStore.getInstance().getClientInfo(context).storeId + "");
		LogUtils.logInfo("tag", "tag:hashmap:" + map.toString());
		((HttpActivity) context).postRequestWithToken(url, map, this.context);
	}

}
