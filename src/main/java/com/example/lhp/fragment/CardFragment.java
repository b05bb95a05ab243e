package com.example.lhp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.adapter.CardItemAdapter;
import com.example.lhp.base.HttpActivity;
import com.example.lhp.bean.CardSetmealListBean;
import com.example.lhp.bean.HomeBeautyMyCardBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the user's card items
 *
 */
public class CardFragment extends BaseFragmentViewPager {

    private View rootView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private CardItemAdapter adapter;
    private ArrayList<CardSetmealListBean> cardList = null;
    private Context context;
    private boolean pendingLoad;
    private String typeTag = "";
    private boolean loaded = false;
    @Bind(R.id.ll_choose_project_have_no_date)
    LinearLayout ll_choose_project_have_no_date;
    @Bind(R.id.tv_restart_load)
    TextView tv_restart_load;
    @Bind(R.id.pre_recycler)
    LRecyclerView pre_recycler;
    @Bind(R.id.empty_view)
    LinearLayout empty_view;    //no data page
    @Bind(R.id.iv_have_no_date)
    ImageView iv_have_no_date;
    @Bind(R.id.tv_choose_project_have_no_date)
    TextView tv_choose_project_have_no_date;
    @Bind(R.id.failed_view)
    LinearLayout failed_view;   // load failure page

    private void loadCardList(String url){

        HashMap<String, String> params = new HashMap<>();
        String tagKey = "0";
        if (typeTag.equals("0")) tagKey = "1";
        else tagKey = "0";
        params.put("userId",""+ ClientInfoStore.getInstance().getClientInfo(getActivity()).clientId);
        params.put("storeId", ""+ClientInfoStore.getInstance().getClientInfo(getActivity()).storeId);
        params.put("type", tagKey);
        ((HttpActivity)getActivity()).postRequestWithToken(url, params, getActivity());
    }

    public void handleCardList(HttpRequest httpRequest){

        HomeBeautyMyCardBean cardsBean = httpRequest.fromJson3(HomeBeautyMyCardBean.class);
        if (AppUtils.checkResult(cardsBean.getResult(), "", cardsBean.getResultMsg(), getActivity())){
            if (cardList!=null && cardList.size()>0){
                cardList.clear();
            }
            cardList.addAll(cardsBean.getSetmealList());
            pre_recycler.refreshComplete(Integer.MAX_VALUE);
            adapter.notifyDataSetChanged();
            pre_recycler.setEmptyView(empty_view);
        }else {
            showFailedView(httpRequest);
        }
    }

    public void showFailedView(HttpRequest httpRequest){

        pre_recycler.setVisibility(View.GONE);
        failed_view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        LogUtils.logInfo("tag","lazyLoad===");
        if (!loaded){
            loaded = true;
            Bundle bundle = getArguments();
            if (bundle!=null) {
                typeTag = bundle.getString("tag");
                if (context!=null) {
                    loadCardList("http://api.example:8083/meirong/usermsg/listUserCardItem");
                } else {
                    pendingLoad=true;
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.logInfo("tag","onActivityCreated===");
        cardList = new ArrayList<>();
        iv_have_no_date.setBackgroundResource(R.drawable.new_fragment_card_no_more_icon);
        tv_choose_project_have_no_date.setText("您还没有卡项哦，快去找美容师选购吧～");

        adapter = new CardItemAdapter(context, cardList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        pre_recycler.setAdapter(lRecyclerViewAdapter);
        // Layout management
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        pre_recycler.setLayoutManager(layoutManager);
        // Disable automatic loading
        pre_recycler.setLoadMoreEnabled(false);
        pre_recycler.setPullRefreshEnabled(true);
        // Set pull-to-refresh style
        AppUtils.initRefreshView(pre_recycler);
        pre_recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCardList("http://api.example:8083/meirong/usermsg/listUserCardItem");
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        LogUtils.logInfo("tag","onAttach===");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logInfo("tag","onCreate===");
        rootView = getActivity().getLayoutInflater().inflate(R.layout.pre_recycler, (ViewGroup) getActivity().findViewById(R.id.my_pre_fragment), false);

        Bundle bundle=getArguments();
        if (bundle!=null) {
            typeTag = (String) bundle.getSerializable("tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.logInfo("tag","onCreateView===");
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (pendingLoad) {
            pendingLoad = false;
            loadCardList("http://api.example:8083/meirong/usermsg/listUserCardItem");
        }
    }

    @OnClick({R.id.tv_restart_load})
    void setOnclick(View v){

        if (MyApplication.getInstance().getLocalCache().isFastDoubleClick(v)) return;
        cardList.clear();
        adapter.notifyDataSetChanged();
        pre_recycler.setVisibility(View.VISIBLE);
        failed_view.setVisibility(View.GONE);
        loadCardList("http://api.example:8083/meirong/usermsg/listUserCardItem");
    }
}
