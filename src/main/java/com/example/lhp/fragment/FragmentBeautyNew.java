/*
 * Shows a customer's cards, a share banner and project shortcuts, and handles refresh, card
 * activation and booking from that screen. refreshAll queues three requests into requests in a
 * fixed order, sendAllRequests adds the token and runs each on its own thread, and each thread
 * stores its result at its own index before posting to the UI thread. There the matching
 * handle...Result method updates the views, and completedRequests tells when all three are done.
 * Card state lives in the static cardSetmealList and selectedCardIndex, read by the banner page
 * listener, the service adapter's action callback and openAppointment. onActivityCreated creates
 * every collection and adapter and must run before any request or callback uses them.
 */
package com.example.lhp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.example.lhp.R;
import com.example.lhp.activity.ActivityAppointmentEdit;
import com.example.lhp.activity.ActivityWebViewShare;
import com.example.lhp.activity.MyMakeActivity;
import com.example.lhp.activity.WebViewActivity;
import com.example.lhp.adapter.FragmentBeautyNewRecyclerAdapter;
import com.example.lhp.adapter.FragmentNewSortAdapter;
import com.example.lhp.base.BaseActivity;
import com.example.lhp.base.HttpActivity;
import com.example.lhp.bean.AppointmentEditInput;
import com.example.lhp.bean.BeautyNewEightBean;
import com.example.lhp.bean.CardServiceListBean;
import com.example.lhp.bean.CardSetmealListBean;
import com.example.lhp.bean.FragmentBeautyBannerBean;
import com.example.lhp.bean.HomeBeautyMyCardBean;
import com.example.lhp.bean.MoreThreadBean;
import com.example.lhp.bean.MyPreOrderNumBean;
import com.example.lhp.bean.NullBean;
import com.example.lhp.bean.ResultBean;
import com.example.lhp.listener.OnIndexChangeListener;
import com.example.lhp.mzbanner.MZBannerView;
import com.example.lhp.mzbanner.holder.BannerHolder;
import com.example.lhp.mzbanner.holder.HolderCreator;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.CustomToast;
import com.example.lhp.utils.DateUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.guiderview.GuideBuilder;
import com.example.lhp.utils.guiderview.GuideComponent;
import com.example.lhp.utils.guiderview.GuideView;
import com.example.lhp.utils.image.RoundedCornersTransform;
import com.example.lhp.view.MyScrollview;
import com.example.lhp.view.ToSubmitDialog;
import com.http.HttpHelper;
import com.http.HttpRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 美容-项目
 */

public class FragmentBeautyNew extends BaseFragment implements MyScrollview.ScrollViewListener {
    private View rootView;
    @Bind(R.id.fragment_beauty_new_banner)
    MZBannerView fragment_beauty_new_banner;
    @Bind(R.id.fragment_beauty_new_title_banner)
    MZBannerView fragment_beauty_new_title_banner;
    @Bind(R.id.fragment_beauty_new_recycler)
    RecyclerView fragment_beauty_new_recycler;
    @Bind(R.id.fragment_beauty_new_title_sort_recycler)
    RecyclerView fragment_beauty_new_title_sort_recycler;
    @Bind(R.id.fragment_beauty_refreshlayout)
    SmartRefreshLayout fragment_beauty_refreshlayout;
    @Bind(R.id.fragment_beauty_scrollview)
    MyScrollview fragment_beauty_scrollview;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_info_title;
    @Bind(R.id.fragment_beauty_new_title)
    LinearLayout fragment_beauty_new_title;
    @Bind(R.id.fragment_beauty_no_card_tv)
    TextView fragment_beauty_no_card_tv;
    @Bind(R.id.fragment_beauty_no_card_img)
    ImageView fragment_beauty_no_card_img;
    @Bind(R.id.fragment_beauty_no_card_ll)
    LinearLayout fragment_beauty_no_card_ll;
    @Bind(R.id.fragment_beauty_new_card_detailed_ll)
    LinearLayout fragment_beauty_new_card_detailed_ll;
    @Bind(R.id.fragment_beauty_new_detailed_ll)
    LinearLayout fragment_beauty_new_detailed_ll;
    @Bind(R.id.fragment_beauty_new_detailed)
    TextView fragment_beauty_new_detailed;
    @Bind(R.id.fragment_beauty_new_card_num)
    TextView fragment_beauty_new_card_num;
    //底部的加载待确认的单子
    @Bind(R.id.fragment_beauty_new_no_submit_ll)
    LinearLayout fragment_beauty_new_no_submit_ll;
    @Bind(R.id.fragment_beauty_new_no_submit_tv)
    TextView fragment_beauty_new_no_submit_tv;
    @Bind(R.id.fragment_beauty_new_no_submit_close)
    ImageView fragment_beauty_new_no_submit_close;
    @Bind(R.id.fragment_beauty_new_bar_view)
    View fragment_beauty_new_bar_view;

    /**
     * One parameter map per queued request kind; each queue method clears and refills its own map.
     * postParams is reused by every one-off call (version check, activation, card reload), and
     * each of those clears it first.
     */
    private HashMap<String, String> storeParams, userParams, plainParams, extraParams;
    /**
     * Static, so it is shared by all instances and readable without one. onActivityCreated assigns
     * a new list, and the card handlers then clear and refill that list in place.
     */
    public static ArrayList<CardSetmealListBean> cardSetmealList = null;
    private AppointmentEditInput appointmentInput;
    private GridLayoutManager gridManager;
    private FragmentNewSortAdapter sortAdapter;
    private FragmentBeautyNewRecyclerAdapter cardAdapter;
    /**
     * Created in onActivityCreated; the card handlers fill in the unconfirmed count and show it.
     */
    private ToSubmitDialog unconfirmedDialog = null;
    private FragmentBeautyBannerBean bannerBean;
    //项目列表
    private ArrayList<BeautyNewEightBean.ProjectPathsBean> projectPaths = null;
    /**
     * Services of the selected card. It is handed to cardAdapter when the adapter is created, then
     * cleared and refilled in place, and openAppointment indexes it by the position the adapter
     * reports.
     */
    private ArrayList<CardServiceListBean> serviceList;
    /**
     * Sent as the preDatas extra when the unconfirmed-order text is tapped.
     */
    private ArrayList<MyPreOrderNumBean.ServiceCountsBean> preOrderCounts = null;
    /**
     * Requests of one refresh round. An entry's index is the slot its worker thread writes into,
     * so the order of the queue calls decides which slot holds which response.
     */
    private ArrayList<MoreThreadBean> requests;
    /**
     * True at start and whenever getRequest begins a reload, false once a non-empty card list has
     * been shown. While it is true, the page listener ignores selection of page 0.
     */
    private boolean cardListLoaded = true;
    private HashMap<String, String> postParams = null;
    /**
     * Card page in focus. It is reset to 0 by handleCardsResult and by a successful activation,
     * and updated by the banner page listener.
     */
    public static int selectedCardIndex = 0;
    public static final int REQUEST_CODE = 20001;
    /**
     * Holds the last guide built by showGuide.
     */
    private GuideView guideView = null;
    //已添加翻页监听的卡项banner
    private MZBannerView listenedCardBanner = null;


    //新增的单子，预约详情
    private void openAppointment(int position, String serviceType) {
        // Does nothing while no card is loaded. Otherwise it fills the shared appointmentInput
        // from the service at position in serviceList and from the card at selectedCardIndex, then
        // opens the appointment editor with it as the appointmentEditInput extra. position must be
        // a valid index into serviceList.
        if (cardSetmealList == null || cardSetmealList != null && cardSetmealList.size() == 0) {
        } else {
            this.appointmentInput.cardType = serviceList.get(position).getCardType();
            this.appointmentInput.IsChangeAppointment = 1;
            this.appointmentInput.accountSetmealId = cardSetmealList.get(selectedCardIndex).getBstid();
            // serviceType must be a numeric string, since parseInt throws on anything else. Type 3
            // forces account type 5; any other type takes the card's setmeal type.
            if (Integer.parseInt(serviceType) == 3) {
                this.appointmentInput.accountType = 5;
            } else {
                this.appointmentInput.accountType = cardSetmealList.get(selectedCardIndex).getSetmealType();
            }
            this.appointmentInput.cunsumePrice = serviceList.get(position).getCunsumePrice();
            // The pattern yields 16 characters (10 for the date, a space, 5 for hours and minutes)
            // for a four-digit year, so the substring keeps the whole value.
            String reserveDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            this.appointmentInput.reserveDateString = reserveDateString.substring(0, 16);
            this.appointmentInput.serviceId = serviceList.get(position).getServiceId();
            this.appointmentInput.serviceName = serviceList.get(position).getServiceName();
            // No staff member is preselected for the booking.
            this.appointmentInput.serviceStaffId = "";
            this.appointmentInput.setmealId = cardSetmealList.get(selectedCardIndex).getSetmealId() + "";
            this.appointmentInput.setmealName = cardSetmealList.get(selectedCardIndex).getSetmealName();
            // Store id and token come from the stored client info at the moment of the tap.
            this.appointmentInput.storeId = ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId;
            this.appointmentInput.token = ClientInfoStore.getInstance().getClientInfo(getActivity()).token;
            this.appointmentInput.lengthServiceTime = (int) serviceList.get(position).getLengthServiceTime();
            this.appointmentInput.selectedTime = DateUtils.getRoundedDateTime() + "";
            Intent intentAppointment = new Intent(getActivity(), ActivityAppointmentEdit.class);
            intentAppointment.putExtra("appointmentEditInput", appointmentInput);
            AppUtils.startActivityWithAnim(getActivity(), intentAppointment);
        }
    }

    /**
     * Runs on the UI thread with the banner slot's result. On success with a passing checkResult,
     * it saves the raw response text to prefs, the same text loadCachedBannerData parses, and
     * shows the title banner only when the share list has entries. A failed request hides the
     * banner; a failed checkResult leaves its visibility as it was.
     */
    private void handleBannerResult(MoreThreadBean requestBean) {
        if (requestBean != null && requestBean.isResult()) {
            bannerBean = (FragmentBeautyBannerBean) requestBean.getmBean();
            if (AppUtils.checkResult(bannerBean.isResult() + "", bannerBean.getResultCode(), bannerBean.getResultMsg(), getActivity())) {
                //存贮本地
                AppPrefs.saveBannerData(requestBean.getResultData());
                if (bannerBean != null && bannerBean.isResult() && bannerBean.getShareList() != null && bannerBean.getShareList().size() > 0) {
                    fragment_beauty_new_title_banner.setVisibility(View.VISIBLE);
                    setupTitleBanner((ArrayList<FragmentBeautyBannerBean.ShareListBean>) bannerBean.getShareList());
                } else {
                    fragment_beauty_new_title_banner.setVisibility(View.GONE);
                }
            }
        } else {
            fragment_beauty_new_title_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Banner page holder for share entries. createView inflates one item and keeps its image view;
     * bindView fills that view for one entry.
     */
    public static class ShareBannerHolder implements BannerHolder<FragmentBeautyBannerBean.ShareListBean> {
        private ImageView shareImage;

        @Override
        public View createView(final Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_beauty_title_banner_item, null);
            shareImage = (ImageView) view.findViewById(R.id.fragment_beauty_new_item_img);
            return view;
        }

        @Override
        public void bindView(final Context context, int position, final FragmentBeautyBannerBean.ShareListBean data) {
            // Loads the picture with RoundedCornersTransform(10), showing the same default
            // drawable while loading and on error. The tag groups these loads under one Picasso
            // tag.
            Picasso.with(context)
                    .load(data.getPicPath())
                    .transform(new RoundedCornersTransform(10))
                    .tag("PhotoTag")
                    .placeholder(R.drawable.default200200)
                    .error(R.drawable.default200200)
                    .into(shareImage);
            // The click opens the share web page with the entry's fields as extras. context is
            // cast to Activity, so the banner must be built with an Activity context or the cast
            // throws.
            shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityWebViewShare.class);
                    intent.putExtra("fragmentBeautyBannerBean", data);
                    intent.putExtra("activityName", data.getActivityName());
                    intent.putExtra("shareTitle", data.getShareTitle());
                    intent.putExtra("activityDetailsUrl", data.getActivityDetailsUrl());
                    AppUtils.startActivityWithAnim((Activity) context, intent);
                }
            });
        }
    }

    /**
     * Queues the card-list request with user id, store id and type 0. The token is added later by
     * sendAllRequests, not here.
     */
    private void queueUserRequest(String url, String cardStatus, String setmealType) {
        if (userParams != null) {
            userParams.clear();
        }
        userParams.put("userid", ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId + "");
        userParams.put("storeid", ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId + "");
        userParams.put("type", "0");
        requests.add(new MoreThreadBean(url, userParams));
    }

    /**
     * Sends the app-version check with app type 2 and the host's version name. This requires the
     * fragment's context to be a BaseActivity and its activity an HttpActivity, otherwise the
     * casts throw.
     */
    private void postRequest(String url, HashMap<String, String> map) {
        if (map != null) {
            map.clear();
        }
        map.put("appType", "2");
        map.put("currentVersion", ((BaseActivity) getContext()).getVersionName() + "");
        ((HttpActivity) getActivity()).postRequestWithTokenSilently(url, map, getActivity());
    }

    /**
     * Runs one queued request on a new thread and records its outcome in requests at position. It
     * then posts to the UI thread, which counts the completion, dispatches to the handler chosen
     * by url, and once every queued request has finished ends the pull-to-refresh. On the first
     * round it also closes the loading dialog and posts the version check.
     */
    private void startRequestThread(final String url, final HashMap<String, String> params, final int position) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking send with one retry, run on the worker thread so the UI thread is not
                // held during the network call.
                HttpRequest httpRequest = HttpRequest.builder().setUrl(url).setRetryCount(1).setParams(params).setRequestCharset("UTF-8").setResponseCharset("UTF-8").build();
                HttpHelper.with(this).send(httpRequest);
                final String responseText = httpRequest.getMessage();
                //日志中不输出token
                HashMap<String, String> loggedParams = new HashMap<>(params);
                loggedParams.remove("token");
                LogUtils.logLongError("tag", "params=======" + loggedParams.toString());
                LogUtils.logLongError("tag", "syn=======" + responseText);
                NullBean parsed = null;
                // The result flag, parsed bean and raw text all go into this request's own slot
                // before the hand-off, so the UI-thread handler reads a filled entry.
                if (httpRequest.isSuccess()) {
                    requests.get(position).setResult(true);
                    // The url picks the bean class; a url not listed here stores a null bean.
                    switch (url) {
                        case "http://api.salon.example:8083/meirong/usermsg/listUserEffictivity":
                            parsed = httpRequest.fromJson3(HomeBeautyMyCardBean.class);
                            break;
                        case "http://api.salon.example:8083/meirong/beautyClass/showSlidePic":
                            parsed = httpRequest.fromJson3(FragmentBeautyBannerBean.class);
                            break;
                        case "http://api.salon.example:8083/meirong/beautyClass/projectPage2":
                            parsed = httpRequest.fromJson3(BeautyNewEightBean.class);
                            break;
                    }
                    requests.get(position).setmBean(parsed);
                } else {
                    requests.get(position).setResult(false);
                }
                requests.get(position).setResultData(responseText);
                final Activity activity = getActivity();
                // If the fragment has already lost its activity, the slot keeps the result but no
                // handler runs and the counter is not advanced.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the fragment can detach between posting and
                        // running.
                        if (getActivity() == null) {
                            return;
                        }
                        // Incremented only on the UI thread, so the three workers never update it
                        // at the same time.
                        completedRequests++;
                        switch (url) {
                            case "http://api.salon.example:8083/meirong/usermsg/listUserEffictivity":
                                handleCardsResult(requests.get(position));
                                break;
                            case "http://api.salon.example:8083/meirong/beautyClass/showSlidePic":
                                handleBannerResult(requests.get(position));
                                break;
                            case "http://api.salon.example:8083/meirong/beautyClass/projectPage2":
                                handleProjectsResult(requests.get(position));
                                break;
                        }
                        //全部请求完成后结束刷新，首次加载时再检查版本
                        if (completedRequests >= requests.size()) {
                            if (fragment_beauty_refreshlayout != null) {
                                fragment_beauty_refreshlayout.finishRefresh(100);
                            }
                            // Only the first complete round closes the loading dialog opened in
                            // onActivityCreated and triggers the version check. Later
                            // pull-to-refresh rounds just finish the refresh animation after a 100
                            // ms delay.
                            if (firstLoad) {
                                firstLoad = false;
                                ((HttpActivity) getActivity()).getLoadingDialog().dismiss();
                                postRequest("http://api.salon.example:8083/meirong/account/getCurrentAppVersion", postParams);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Sends the activation for the ticket the adapter reported. setmealId and effMonth come from
     * the adapter's callback, and pBstid comes from the card at selectedCardIndex, so the card
     * list must be non-empty.
     */
    private void postCardRequest(String url, HashMap<String, String> map, String effectMounths, String setmealId) {
        if (map != null) {
            map.clear();
        }
        map.put("userid", ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId + "");
        map.put("storeid", ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId + "");
        map.put("setmealid", setmealId);
        map.put("effMonth", effectMounths);
        map.put("pBstid", cardSetmealList.get(selectedCardIndex).getBstid() + "");
        ((HttpActivity) getActivity()).postRequestWithTokenSilently(url, map, getActivity());
    }

    /**
     * Sets the indicator drawables and supplies a creator that returns a new ShareBannerHolder on
     * each call, then starts auto-play. onPause and onResume later pause and restart it.
     */
    private void setupTitleBanner(ArrayList<FragmentBeautyBannerBean.ShareListBean> shareList) {
        fragment_beauty_new_title_banner.setIndicatorRes(R.drawable.title_un_select, R.drawable.title_select);
        fragment_beauty_new_title_banner.setPages(shareList, new HolderCreator() {
            @Override
            public BannerHolder createHolder() {
                return new ShareBannerHolder();
            }
        });
        fragment_beauty_new_title_banner.start();
    }

    /**
     * Configures the card banner for cardList, adds the page listener that swaps the service list
     * when the user pages between cards, and sets the pages.
     */
    private void setupCardBanner(List<CardSetmealListBean> cardList) {
        fragment_beauty_new_banner.setIndicatorRes(R.drawable.card_false, R.drawable.card_true);
        // The listener is attached only when this banner object differs from the one last
        // recorded, so calling this on every card reload does not stack duplicate listeners.
        if (listenedCardBanner != fragment_beauty_new_banner) {
            listenedCardBanner = fragment_beauty_new_banner;
            fragment_beauty_new_banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The static index is updated before any early return, so booking and activation
                // read the page now in focus even when the rest is skipped.
                selectedCardIndex = position;
                // While a reload is pending, selecting page 0 does nothing more. With a single
                // card nothing more runs either, since the card handler already filled in that
                // card's services.
                if (selectedCardIndex == 0 && cardListLoaded) {
                    return;
                } else if (cardSetmealList.size() > 1) {
                    // The adapter gets the whole list and the new index before its services
                    // change.
                    cardAdapter.setSetmealList(cardSetmealList, selectedCardIndex);
                    if (serviceList != null && serviceList.size() > 0) {
                        // Removes the previous card's services before adding the new card's, so
                        // the two are never shown mixed.
                        serviceList.clear();
                        cardAdapter.clearServices();
                    }
                    int effectDate = cardSetmealList.get(selectedCardIndex).getEffectiveMonth();
                    cardAdapter.setActivateMonths(effectDate);
                    if (cardSetmealList.get(selectedCardIndex).getServiceList() != null && cardSetmealList.get(selectedCardIndex).getServiceList().size() > 0) {
                        serviceList.addAll(cardSetmealList.get(selectedCardIndex).getServiceList());
                    }
                    cardAdapter.refreshItems();
                    // The description block appears only when the card's detail text is non-empty.
                    String detailString = cardSetmealList.get(selectedCardIndex).getDetail();
                    if (!TextUtils.isEmpty(detailString)) {
                        fragment_beauty_new_detailed_ll.setVisibility(View.VISIBLE);
                        fragment_beauty_new_detailed.setText(detailString);
                        fragment_beauty_new_detailed.setVisibility(View.VISIBLE);
                    } else {
                        fragment_beauty_new_detailed_ll.setVisibility(View.GONE);
                        fragment_beauty_new_detailed.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        }
        // Runs on every call, each time with a fresh creator that makes CardBannerHolder
        // instances.
        fragment_beauty_new_banner.setPages(cardList, new HolderCreator() {
            @Override
            public BannerHolder createHolder() {
                return new CardBannerHolder();
            }
        });
    }

    /**
     * Banner page holder for one card. Its views are inflated once per holder instance and reused
     * by later createView calls on the same holder.
     */
    public static class CardBannerHolder implements BannerHolder<CardSetmealListBean> {
        private TextView nameView, timeView;
        private LinearLayout containerLayout;
        private ImageView tagView;
        private View rootView = null;

        @Override
        public View createView(Context context) {
            if (rootView == null) {
                rootView = LayoutInflater.from(context).inflate(R.layout.fragment_beauty_new_banner_item, null);
                nameView = (TextView) rootView.findViewById(R.id.fragment_beauty_new_banner_name);
                timeView = (TextView) rootView.findViewById(R.id.fragment_beauty_new_banner_time);
                containerLayout = (LinearLayout) rootView.findViewById(R.id.fragment_beauty_new_banner_ll);
                //如果是新卡可用，赠送卡，非新卡则为隐藏
                tagView = (ImageView) rootView.findViewById(R.id.fragment_beauty_new_banner_tag);
            }
            return rootView;
        }

        @Override
        public void bindView(Context context, int position, CardSetmealListBean data) {
            // A card whose name equals the no-card string resource only gets its name set; time
            // text, tag and background stay as they were.
            String nocard = context.getResources().getString(R.string.home_beauty_no_card);
            nameView.setText(data.getSetmealName());
            if (!nocard.equals(data.getSetmealName())) {
                // Usable 0 shows "not enabled". For usable 1, setmeal type 7 shows "no time limit"
                // and any other type shows the end date. Other usable values leave the time text
                // unchanged.
                if (data.getUseable() == 0) {
                    timeView.setText("未启用");
                } else if (data.getUseable() == 1) {
                    if (data.getSetmealType() == 7) {
                        timeView.setText("不限时");
                    } else {
                        timeView.setText("有效日期至 " + data.getSetmealEndTime());
                    }
                }
                // An unchecked card gets the new label, which wins over the gift label; a card
                // that is neither has its tag hidden.
                if (data.getChecked() == 0) {
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setBackgroundResource(R.drawable.new_label);
                } else if (data.getIsGift() == 1) {
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setBackgroundResource(R.drawable.giving_label);
                } else {
                    tagView.setVisibility(View.GONE);
                }
                // Type ids 0 to 5 each select a background; any other id keeps whatever background
                // the view had.
                int carType = data.getTypeId();
                if (carType == 0) {
                    containerLayout.setBackgroundResource(R.drawable.no_icon);
                } else if (carType == 1) {
                    containerLayout.setBackgroundResource(R.drawable.jingluo_icon);
                } else if (carType == 2) {
                    containerLayout.setBackgroundResource(R.drawable.face_icon);
                } else if (carType == 3) {
                    containerLayout.setBackgroundResource(R.drawable.photoelectricity_icon);
                } else if (carType == 4) {
                    containerLayout.setBackgroundResource(R.drawable.glamour_icon);
                } else if (carType == 5) {
                    containerLayout.setBackgroundResource(R.drawable.cosmetology_icon);
                }
                // Checked after the type background, so a stopped card ends with the freeze
                // background. When a stop time exists, it replaces the time text set above.
                if (data.getIsStop() == 1) {
                    if (!TextUtils.isEmpty(data.getStopTime())) {
                        timeView.setText("冻结日期 " + data.getStopTime());
                    }
                    containerLayout.setBackgroundResource(R.drawable.freeze_bj);
                }
            }
        }
    }

    /**
     * Reads the last saved banner response from prefs and shows it through loadCachedBannerData.
     */
    private void loadCachedBanner() {
        String bannerList = AppPrefs.getBannerData();
        loadCachedBannerData(bannerList);
    }

    /**
     * Rebuilds the card area from the card slot's result on the UI thread. On success it may show
     * the unconfirmed dialog, refills cardSetmealList, sets up the banner and loads card 0's
     * services and detail into the adapter. An empty list shows the empty state, and a failed
     * request shows the load-failed state.
     */
    private void handleCardsResult(MoreThreadBean requestBean) {
        // A freshly loaded list always starts on its first card.
        selectedCardIndex = 0;
        if (requestBean.isResult()) {
            HomeBeautyMyCardBean cardsBean = (HomeBeautyMyCardBean) requestBean.getmBean();
            // The count arrives as a numeric string, and above zero it opens the dialog with that
            // number. Unlike handleCardResponse, a zero count leaves an open dialog alone.
            if (!TextUtils.isEmpty(cardsBean.getUnconfirmedCount()) && Integer.parseInt(cardsBean.getUnconfirmedCount()) > 0) {
                this.unconfirmedDialog.setNumber(cardsBean.getUnconfirmedCount());
                this.unconfirmedDialog.show();
            }
            // Cleared and refilled in place, keeping the same list object the banner and adapter
            // were given.
            if (cardSetmealList != null && cardSetmealList.size() > 0) {
                cardSetmealList.clear();
            }
            if (cardsBean.getSetmealList() != null && cardsBean.getSetmealList().size() > 0) {
                fragment_beauty_new_banner.setVisibility(View.VISIBLE);
                fragment_beauty_no_card_ll.setVisibility(View.GONE);
                fragment_beauty_new_detailed_ll.setVisibility(View.VISIBLE);
                fragment_beauty_new_detailed.setVisibility(View.VISIBLE);
                fragment_beauty_new_card_detailed_ll.setVisibility(View.VISIBLE);
                cardSetmealList.addAll(cardsBean.getSetmealList());
                setupCardBanner(cardSetmealList);
                // Marks the list as shown, so the page listener stops skipping page 0.
                cardListLoaded = false;
                // Shows the card count, for example three cards give 3张卡项.
                fragment_beauty_new_card_num.setText(cardSetmealList.size() + "张卡项");
                fragment_beauty_new_recycler.setVisibility(View.VISIBLE);
                cardAdapter.setSetmealList(cardSetmealList, selectedCardIndex);
                if (serviceList != null && serviceList.size() > 0) {
                    serviceList.clear();
                    cardAdapter.clearServices();
                }
                // Card 0's effective month and services drive the list, since selectedCardIndex
                // was just reset to 0.
                int effectDate = cardsBean.getSetmealList().get(selectedCardIndex).getEffectiveMonth();
                cardAdapter.setActivateMonths(effectDate);
                if (cardsBean.getSetmealList().get(selectedCardIndex).getServiceList() != null && cardsBean.getSetmealList().get(selectedCardIndex).getServiceList().size() > 0) {
                    fragment_beauty_new_recycler.setVisibility(View.VISIBLE);
                    serviceList.addAll(cardsBean.getSetmealList().get(selectedCardIndex).getServiceList());
                }
                cardAdapter.refreshItems();
                // Reads the detail from the static list, which now holds the same cards as the
                // response.
                String detailString = FragmentBeautyNew.cardSetmealList.get(FragmentBeautyNew.selectedCardIndex).getDetail();
                if (!TextUtils.isEmpty(detailString)) {
                    fragment_beauty_new_detailed_ll.setVisibility(View.VISIBLE);
                    fragment_beauty_new_detailed.setText(detailString);
                    fragment_beauty_new_detailed.setVisibility(View.VISIBLE);
                } else {
                    fragment_beauty_new_detailed_ll.setVisibility(View.GONE);
                    fragment_beauty_new_detailed.setVisibility(View.GONE);
                }
            } else {
                showEmptyCards();
            }
        } else {
            showLoadFailed();
        }
    }

    /**
     * Reloads only the card list, with user id, store id and type 0, through the token post.
     * cardListLoaded is set first so the page listener skips page 0 until the new list is shown.
     */
    private void getRequest(String url, HashMap<String, String> map, String cardStatus, String setMealType) {
        cardListLoaded = true;
        if (map != null) {
            map.clear();
        }
        map.put("userid", ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId + "");
        map.put("storeid", ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId + "");
        map.put("type", "0");
        ((HttpActivity) getActivity()).postRequestWithToken(url, map, getActivity());
    }

    //已完成的请求数
    private int completedRequests = 0;

    /**
     * Starts a full reload. It clears every parameter map, the queue and the counter, queues the
     * card list, banner and project requests in that order so they take slots 0, 1 and 2, and
     * sends them all.
     */
    private void refreshAll() {
        storeParams.clear();
        userParams.clear();
        plainParams.clear();
        extraParams.clear();
        requests.clear();
        completedRequests = 0;
        queueUserRequest("http://api.salon.example:8083/meirong/usermsg/listUserEffictivity", "", "");
        queueStoreRequest("http://api.salon.example:8083/meirong/beautyClass/showSlidePic");
        queuePlainRequest("http://api.salon.example:8083/meirong/beautyClass/projectPage2");
        sendAllRequests();
    }

    /**
     * True until the first round has fully completed; it gates the loading-dialog dismissal and
     * the version check.
     */
    private boolean firstLoad = true;

    /**
     * Handles the project slot's result on the UI thread. On success it saves the paths to prefs,
     * replaces the contents of projectPaths (the list handed to sortAdapter) in place, and narrows
     * the grid. The first-run guide check runs whether or not the request succeeded.
     */
    private void handleProjectsResult(MoreThreadBean requestBean) {
        if (requestBean.isResult()) {
            BeautyNewEightBean projectsBean = (BeautyNewEightBean) requestBean.getmBean();
            if (projectsBean != null && projectsBean.isResult()) {
                AppPrefs.saveProjectPaths((ArrayList<BeautyNewEightBean.ProjectPathsBean>) projectsBean.getProjectPaths());
                projectPaths.clear();
                projectPaths.addAll(projectsBean.getProjectPaths());
                if (projectPaths != null && projectPaths.size() > 0) {
                    // Columns equal the project count, capped at 4: 3 projects give 3 columns, and
                    // 6 give 4 columns over two rows.
                    int spanCount = (projectPaths.size() <= 4 ? projectPaths.size() : 4);
                    gridManager.setSpanCount(spanCount);
                }
                sortAdapter.refreshItems();
            }
        }
        // The pref flag is set before showing, so the guide appears only once. Posting to the card
        // count view queues showGuide on the UI thread behind pending work for that view.
        boolean guideStatus = AppPrefs.getBoolean("first_login_card");
        if (!guideStatus) {
            AppPrefs.putBoolean("first_login_card", true);
            fragment_beauty_new_card_num.post(new Runnable() {
                @Override
                public void run() {
                    showGuide();
                }
            });
        }
    }

    //项目url跳转
    private void openProject(String title, String url) {
        // A non-empty url opens the web view with the project name as its title; an empty or null
        // one only shows the custom toast.
        if (!TextUtils.isEmpty(url)) {
            Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("projectUrl", url);
            mBundle.putString("projectName", title);
            mIntent.putExtras(mBundle);
            AppUtils.startActivityWithAnim(getActivity(), mIntent);
        } else {
            CustomToast.showCustomToast(getActivity());
        }
    }

    /**
     * Adds the current token to each queued map, then starts one thread per request with its
     * index. All run at once and may finish in any order.
     */
    private void sendAllRequests() {
        for (int i = 0; i < requests.size(); i++) {
            requests.get(i).getmHashMap().put("token", ClientInfoStore.getInstance().getClientInfo(getActivity()).token + "");
            startRequestThread(requests.get(i).getmUrl(), requests.get(i).getmHashMap(), i);
        }
    }

    /**
     * Same show-or-hide rule as handleBannerResult, but it parses saved JSON text and does no
     * result-code check or saving.
     */
    private void loadCachedBannerData(String data) {
        bannerBean = AppUtils.fromJson4(data, FragmentBeautyBannerBean.class);
        if (bannerBean != null && bannerBean.isResult() && bannerBean.getShareList() != null && bannerBean.getShareList().size() > 0) {
            fragment_beauty_new_title_banner.setVisibility(View.VISIBLE);
            setupTitleBanner((ArrayList<FragmentBeautyBannerBean.ShareListBean>) bannerBean.getShareList());
        } else {
            fragment_beauty_new_title_banner.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_beauty_new, container, false);
        // The generated binder sets every @Bind field here, before onActivityCreated touches any
        // view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every collection is created here, before refreshAll clears them and before the adapters
        // receive serviceList and projectPaths.
        requests = new ArrayList<>();
        storeParams = new HashMap<>();
        userParams = new HashMap<>();
        plainParams = new HashMap<>();
        extraParams = new HashMap<>();
        postParams = new HashMap<>();
        projectPaths = new ArrayList<>();
        cardSetmealList = new ArrayList<>();
        serviceList = new ArrayList<>();
        appointmentInput = new AppointmentEditInput();
        // Customer id is set once; openAppointment fills in the rest of this object per booking.
        appointmentInput.customerId = ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId;
        AppUtils.setBackgroundByTheme(fragment_beauty_new_bar_view);
        this.unconfirmedDialog = new ToSubmitDialog(getActivity());
        fragment_beauty_new_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        cardAdapter = new FragmentBeautyNewRecyclerAdapter(getContext(), serviceList);
        cardAdapter.setActionListener(new FragmentBeautyNewRecyclerAdapter.OnActionListener() {
            // Row actions from the service list: 1 activates the ticket with the row's month and
            // id, and 2 opens booking for the row. Nothing happens when the list is empty or the
            // selected card is stopped (isStop 1).
            @Override
            public void onAction(int action, int position, String effMonth, String ticketId, String serviceType) {
                //冻结的卡不处理；1 激活，2 预约
                if (cardSetmealList != null && cardSetmealList.size() > 0 && cardSetmealList.get(selectedCardIndex).getIsStop() != 1) {
                    if (action == 1) {
                        postCardRequest("http://api.salon.example:8083/meirong/usermsg/activateTicket", postParams, effMonth, ticketId);
                    } else if (action == 2) {
                        openAppointment(position, serviceType);
                    }
                }
            }
        });
        fragment_beauty_new_recycler.setAdapter(cardAdapter);
        // Only pull-to-refresh is used, and it reloads all three requests.
        fragment_beauty_refreshlayout.setEnableLoadMore(false);
        this.fragment_beauty_refreshlayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshAll();
            }
        });
        fragment_beauty_scrollview.setScrollViewListener(this);
        // Starts at 4 columns; handleProjectsResult narrows the grid when fewer projects arrive.
        gridManager = new GridLayoutManager(getActivity(), 4);
        fragment_beauty_new_title_sort_recycler.setLayoutManager(this.gridManager);
        sortAdapter = new FragmentNewSortAdapter(getContext(), projectPaths);
        fragment_beauty_new_title_sort_recycler.setAdapter(sortAdapter);
        sortAdapter.setListener(new OnIndexChangeListener() {
            @Override
            public void onIndexChanged(int idx) {
                // idx indexes projectPaths; the tapped project opens by its path.
                if (projectPaths != null && projectPaths.size() > 0) {
                    openProject(projectPaths.get(idx).getProjectName() + "", projectPaths.get(idx).getProjectPath());
                }
            }
        });
        ((HttpActivity) getActivity()).getLoadingDialog().showLoading();
        // The loading dialog shown just before is closed in the UI step of startRequestThread,
        // once all three requests of this first round have completed.
        refreshAll();
    }

    /**
     * Starts true, so the first onResume skips the reload-flag check and then marks the fragment
     * visible.
     */
    private boolean hidden = true;

    /**
     * When the fragment becomes visible, a set refresh flag triggers a card-list reload. The flag
     * is cleared first, so one set flag causes one reload even though onResume checks it too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        LogUtils.logInfo("tag", "beautynew=====onHiddenChanged====" + this.hidden);
        if (!this.hidden) {
            boolean activateCard = AppPrefs.getBoolean("refresh_fragment_one");
            if (activateCard) {
                AppPrefs.putBoolean("refresh_fragment_one", false);
                getRequest("http://api.salon.example:8083/meirong/usermsg/listUserEffictivity", postParams, "", "");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        fragment_beauty_new_title_banner.pause();
    }

    /**
     * While visible, this runs the same flag check as onHiddenChanged. On the first resume hidden
     * is still true, so the check is skipped and hidden becomes false. The title banner restarts
     * on every resume to match onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logInfo("tag", "beautynew=====onResume====" + this.hidden);
        if (!this.hidden) {
            boolean activateCard = AppPrefs.getBoolean("refresh_fragment_one");
            if (activateCard) {
                AppPrefs.putBoolean("refresh_fragment_one", false);
                getRequest("http://api.salon.example:8083/meirong/usermsg/listUserEffictivity", postParams, "", "");
            }
        }
        fragment_beauty_new_title_banner.start();
        if (this.hidden) {
            this.hidden = false;
        }
    }

    /**
     * The generated binder wires both bar views here. The text closes an open unconfirmed dialog
     * and opens the pending-orders screen with position 1; the close icon only hides the bar.
     */
    @OnClick({R.id.fragment_beauty_new_no_submit_tv, R.id.fragment_beauty_new_no_submit_close})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_beauty_new_no_submit_tv:
                if (unconfirmedDialog.isShowing()) {
                    unconfirmedDialog.dismiss();
                }
                Intent intent = new Intent(getActivity(), MyMakeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("preDatas", preOrderCounts);
                bundle.putInt("position", 1);
                intent.putExtras(bundle);
                AppUtils.startActivityWithAnim(getActivity(), intent);
                break;
            case R.id.fragment_beauty_new_no_submit_close:
                fragment_beauty_new_no_submit_ll.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Highlights the card count view with offset 0 and 20, corner value 2 and alpha 10. Outside
     * taps, auto-dismiss and cancel are all off, and the view is kept in guideView. The listener
     * callbacks do nothing.
     */
    public void showGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(fragment_beauty_new_card_num)
                .setAlpha(10)
                .setHighTargetOffsetX(0)
                .setHighTargetOffsetY(20)
                .setOutsideCancelable(false)
                .setHighTargetCorner(2)
                .setAutoDismiss(false);
        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismissed() {
            }
        });
        builder.addComponent(new GuideComponent());
        guideView = builder.build();
        guideView.setCancelable(false);
        guideView.show(getActivity());
    }

    /**
     * Parses a finished card-list request and rebuilds the card area like handleCardsResult, but
     * keeps the current selectedCardIndex, which must be valid for the new list. It dismisses an
     * open unconfirmed dialog when the count is zero or blank. A result that isTrue rejects leaves
     * the screen unchanged.
     */
    public void handleCardResponse(HttpRequest request) {
        HomeBeautyMyCardBean cardsBean = request.fromJson3(HomeBeautyMyCardBean.class);
        if (AppUtils.isTrue(cardsBean.getResult())) {
            if (!TextUtils.isEmpty(cardsBean.getUnconfirmedCount()) && Integer.parseInt(cardsBean.getUnconfirmedCount()) > 0) {
                unconfirmedDialog.setNumber(cardsBean.getUnconfirmedCount());
                unconfirmedDialog.show();
            } else {
                if (unconfirmedDialog != null && unconfirmedDialog.isShowing()) {
                    unconfirmedDialog.dismiss();
                }
            }
            if (cardSetmealList != null && cardSetmealList.size() > 0) {
                cardSetmealList.clear();
            }
            // The recycler is shown before it is known whether any cards exist; showEmptyCards
            // hides it again for an empty list.
            fragment_beauty_new_recycler.setVisibility(View.VISIBLE);
            if (cardSetmealList != null && cardSetmealList.size() > 0) {
                cardSetmealList.clear();
            }
            if (cardsBean.getSetmealList() != null && cardsBean.getSetmealList().size() > 0) {
                fragment_beauty_new_banner.setVisibility(View.VISIBLE);
                fragment_beauty_no_card_ll.setVisibility(View.GONE);
                fragment_beauty_new_detailed_ll.setVisibility(View.VISIBLE);
                fragment_beauty_new_detailed.setVisibility(View.VISIBLE);
                fragment_beauty_new_card_detailed_ll.setVisibility(View.VISIBLE);
                cardSetmealList.addAll(cardsBean.getSetmealList());
                setupCardBanner(cardSetmealList);
                cardListLoaded = false;
                fragment_beauty_new_card_num.setText(cardSetmealList.size() + "张卡项");
            } else {
                showEmptyCards();
                // Returns before the adapter steps below, which index into the card list.
                return;
            }
            // Uses the kept selectedCardIndex; after handleActivateResponse this is 0.
            cardAdapter.setSetmealList(cardSetmealList, selectedCardIndex);
            if (serviceList != null && serviceList.size() > 0) {
                serviceList.clear();
                cardAdapter.clearServices();
            }
            int effectDate = cardsBean.getSetmealList().get(selectedCardIndex).getEffectiveMonth();
            cardAdapter.setActivateMonths(effectDate);
            if (cardsBean.getSetmealList().get(selectedCardIndex).getServiceList() != null && cardsBean.getSetmealList().get(selectedCardIndex).getServiceList().size() > 0) {
                serviceList.addAll(cardsBean.getSetmealList().get(selectedCardIndex).getServiceList());
            }
            cardAdapter.refreshItems();
            String detailString = FragmentBeautyNew.cardSetmealList.get(FragmentBeautyNew.selectedCardIndex).getDetail();
            if (!TextUtils.isEmpty(detailString)) {
                fragment_beauty_new_detailed_ll.setVisibility(View.VISIBLE);
                fragment_beauty_new_detailed.setText(detailString);
                fragment_beauty_new_detailed.setVisibility(View.VISIBLE);
            } else {
                fragment_beauty_new_detailed_ll.setVisibility(View.GONE);
                fragment_beauty_new_detailed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Queues the project request with no parameters of its own; sendAllRequests later adds only
     * the token.
     */
    private void queuePlainRequest(String url) {
        if (plainParams != null) {
            plainParams.clear();
        }
        requests.add(new MoreThreadBean(url, plainParams));
    }

    /**
     * Queues the banner request with the store id under the key storeId, spelled differently from
     * the storeid key used by the card requests.
     */
    private void queueStoreRequest(String url) {
        if (storeParams != null) {
            storeParams.clear();
        }
        storeParams.put("storeId", ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId + "");
        requests.add(new MoreThreadBean(url, storeParams));
    }

    /**
     * Fades the floating title in as the scroll view moves down: hidden at the top, alpha y/300
     * from 60 to 300, fully opaque beyond. For y=150 the alpha is 0.5 and the title is visible.
     * From 1 to 59 nothing changes, so the title keeps its last state.
     */
    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            fragment_beauty_new_title.setVisibility(View.GONE);
        } else if (y >= 60 && y <= 300) { //滑动距离小于300
            float scale = (float) y / 300;
            fragment_beauty_new_title.setAlpha(scale);
            if ((255 * scale) <= 0.2) {
                fragment_beauty_new_title.setVisibility(View.GONE);
            } else {
                fragment_beauty_new_title.setVisibility(View.VISIBLE);
            }
        } else if (y >= 300) {
            fragment_beauty_new_title.setVisibility(View.VISIBLE);
            fragment_beauty_new_title.setAlpha(1f);
        }
    }

    /**
     * Only the exact string true counts as success. Success shows a toast, resets to the first
     * card and reloads the card list; anything else shows the failure toast.
     */
    public void handleActivateResponse(HttpRequest request) {
        ResultBean activateResult = request.fromJson3(ResultBean.class);
        if (activateResult.getResult().equals("true")) {
            AppUtils.showToastMessage("激活成功");
            selectedCardIndex = 0;
            getRequest("http://api.salon.example:8083/meirong/usermsg/listUserEffictivity", postParams, "", "");
        } else {
            AppUtils.showToastMessage("激活失败");
        }
    }

    /**
     * Only a failed card-list request changes the screen, to the load-failed state; failures of
     * other urls are ignored.
     */
    public void handleErrorResponse(HttpRequest request) {
        switch (request.getUrl()) {
            case "http://api.salon.example:8083/meirong/usermsg/listUserEffictivity":
                showLoadFailed();
                break;
        }
    }

    /**
     * Replaces the card area with the failure message and icon, hides the banner, services and
     * unconfirmed-order bar, and resets the count label to its default title.
     */
    private void showLoadFailed() {
        fragment_beauty_no_card_tv.setText("数据加载失败，请检查网络\n或在“设置-用户反馈”里反馈问题～");
        fragment_beauty_new_card_num.setText("我的卡项");
        fragment_beauty_no_card_img.setBackgroundResource(R.drawable.new_fragment_card_failed_icon);
        fragment_beauty_new_banner.setVisibility(View.GONE);
        fragment_beauty_no_card_ll.setVisibility(View.VISIBLE);
        fragment_beauty_new_detailed_ll.setVisibility(View.GONE);
        fragment_beauty_new_detailed.setVisibility(View.GONE);
        fragment_beauty_new_card_detailed_ll.setVisibility(View.GONE);
        fragment_beauty_new_recycler.setVisibility(View.GONE);
        fragment_beauty_new_no_submit_ll.setVisibility(View.GONE);
        fragment_beauty_new_recycler.setVisibility(View.GONE);
    }

    /**
     * Shows the no-cards message and icon, hides the card views and empties serviceList. Unlike
     * showLoadFailed, it leaves the unconfirmed-order bar as it is.
     */
    private void showEmptyCards() {
        fragment_beauty_no_card_tv.setText("您还没有卡项哦，快去找美容师选购吧～");
        fragment_beauty_new_card_num.setText("我的卡项");
        fragment_beauty_no_card_img.setBackgroundResource(R.drawable.new_fragment_card_no_more_icon);
        fragment_beauty_new_banner.setVisibility(View.GONE);
        fragment_beauty_no_card_ll.setVisibility(View.VISIBLE);
        fragment_beauty_new_detailed_ll.setVisibility(View.GONE);
        fragment_beauty_new_detailed.setVisibility(View.GONE);
        fragment_beauty_new_card_detailed_ll.setVisibility(View.GONE);
        serviceList.clear();
        fragment_beauty_new_recycler.setVisibility(View.GONE);
    }


}
