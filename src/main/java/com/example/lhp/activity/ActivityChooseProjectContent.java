/*
 * Shows one beauty service's detail. onCreate reads the service id from the launching intent and
 * posts a detail request. On a successful reply, onSuccess builds one ImageView and one indicator
 * dot per image path, installs the pager adapter, and fills in the name and description text. As
 * the user pages, onPageSelected moves the enabled state from the previous dot to the new one,
 * with currentPoint holding the index of the enabled dot.
 */
package com.example.lhp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.http.callback.HttpCallback;
import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.base.BaseActivity;
import com.example.lhp.bean.BeautyProjectDetailBean;
import com.example.lhp.user.ClientInfoStore;
import com.example.lhp.utils.LogUtils;
import com.http.HttpRequest;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 美容项目内容界面
 */
public class ActivityChooseProjectContent extends BaseActivity implements ViewPager.OnPageChangeListener, HttpCallback {
    @Bind(R.id.iv_actionbar_info_back)
    ImageView iv_actionbar_info_back;
    @Bind(R.id.tv_actionbar_info_title)
    TextView tv_actionbar_title;
    @Bind(R.id.ll_action_bar_info)
    LinearLayout ll_action_bar_info;
    @Bind(R.id.rl_activity_beauty_project_content)
    RelativeLayout rl_activity_beauty_project_content;
    @Bind(R.id.vp_project_content)
    ViewPager vp_project_content;
    @Bind(R.id.ll_point)
    LinearLayout ll_point;
    @Bind(R.id.tv_activity_beauty_project_name)
    TextView tv_activity_beauty_project_name;
    @Bind(R.id.tv_beauty_project_introduce)
    TextView tv_beauty_project_introduce;
    /**
     * Index of the dot that is currently enabled; initPager resets it to 0 and onPageSelected
     * updates it.
     */
    private int currentPoint;
    /**
     * Prebuilt page views, one per image path; the adapter adds these to the pager and removes
     * them again instead of creating new ones.
     */
    private ArrayList<ImageView> imageViews;
    private HashMap<String, String> params = null;
    private String pairIdText = null;
    private int serviceId = -1;
    private Intent intent;

    private BeautyProjectDetailBean projectDetail;
    private void sendRequest(String url, HashMap<String, String> map) {

        // The map is cleared and then refilled, so it must not be null; onCreate creates it just
        // before the first call. type is sent as the fixed string 1.
        if (map != null) {
            map.clear();
        }
        map.put("serviceId", "" + serviceId);
        map.put("type", "1");
        map.put("storeId", "" + ClientInfoStore.getInstance().getClientInfo(this).storeId);
        LogUtils.logInfo("tag","tag:hashmap:"+map.toString());
        this.postRequestWithTokenAsync(url, map, this);
    }

    /**
     * 对imageviews 进行数据拼接
     */
    private void initImages() {
        imageViews = new ArrayList<ImageView>();
        for (int i = 0; i < projectDetail.imgPaths.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Picasso loads each image asynchronously and shows the default picture both while
            // loading and when the load fails.
            Picasso.with(this).load(projectDetail.imgPaths.get(i)).placeholder(R.drawable.default750600)
                    .error(R.drawable.default750600).into(imageView);
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView.setMaxWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setMaxHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            imageViews.add(imageView);

            // adding points
            View view = new View(this);
            view.setBackgroundResource(R.drawable.point_selector);
            // Dots are 15 by 15 pixels, with a 10 pixel gap before every dot except the first;
            // each starts disabled, so none looks selected until initPager enables one.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(15, 15);
            if (i != 0) {
                linearParams.leftMargin = 10;
            }
            view.setEnabled(false);
            ll_point.addView(view, linearParams);
        }
    }

    /**
     * 对ViewPager的适配器，填充数据，选中第一个显示的数据
     */
    private void initPager() {
        // The guard covers a reply with no images, where there is no first dot to enable.
        if (ll_point.getChildCount() > 0) {
            ll_point.getChildAt(0).setEnabled(true);
        }
        currentPoint = 0;
        // The adapter is set only after initImages has run, because instantiateItem takes its
        // pages from imageViews.
        vp_project_content.setAdapter(new ImagePagerAdapter());
        vp_project_content.setCurrentItem(0);// 初始化起始位置
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_beauty_project_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissViews(ll_action_bar_info, this, rl_activity_beauty_project_content);
        vp_project_content.addOnPageChangeListener(this);

        // PairId must be a decimal integer string; a missing or non-numeric extra makes parseInt
        // throw, and the screen fails to open.
        serviceId = Integer.parseInt(this.getIntent().getStringExtra("PairId"));
        this.params = new HashMap<>();
        this.sendRequest("http://api.example:8083/salon/serviceClass/getDetailService", params);
    }

    @OnClick({R.id.iv_activity_beauty_project_content_return})
    public void onClick(View view) {
        if (!MyApplication.getInstance().getLocalCache().isFastDoubleClick(view)) {
            switch (view.getId()) {
                case R.id.iv_activity_beauty_project_content_return:
                    this.onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void onSuccess(HttpRequest request) {
        String json = request.getMessage();
        LogUtils.logInfo("tag","tag:result:异步请求成功："+json);
        // 根据不同的api解析数据
        switch (request.getUrl()) {
            case "http://api.example:8083/salon/serviceClass/getDetailService":
                // An unsuccessful reply only triggers the login-expiry check here; the parsed
                // result decides what is shown.
                if (!isResultTrue(json)) {
                    checkLoginExpired(json);
                }

                projectDetail = request.fromJson3(BeautyProjectDetailBean.class);
                LogUtils.logInfo("tag", "tag:result:" + projectDetail.result);
                if (projectDetail.result) {
                    this.initImages();
                    initPager();
                    // A null or empty name falls back to the placeholder string resource; the
                    // description below follows the same rule.
                    if(!TextUtils.isEmpty(projectDetail.serviceName)&&!projectDetail.serviceName.equals("")) {
                        tv_activity_beauty_project_name.setText(projectDetail.serviceName);
                    }else {
                        tv_activity_beauty_project_name.setText(getResources().getString(R.string.wu));
                    }
                    if(!TextUtils.isEmpty(projectDetail.detail)&&!projectDetail.detail.equals("")) {
                        tv_beauty_project_introduce.setText(projectDetail.detail);
                    }else {
                        tv_beauty_project_introduce.setText(getResources().getString(R.string.wu));
                    }
                    break;
                } else {
                    handleErrorCode(projectDetail.resultCode, projectDetail.resultMsg);
                    break;
                }

        }
    }

    @Override
    public void onFailure(HttpRequest request) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example with three images: moving from page 0 to page 1 gives newPosition 1, so dot 0 is
        // disabled, dot 1 is enabled and currentPoint becomes 1.
        int newPosition = position % projectDetail.imgPaths.size();
        // 设置点为选中状态 / 取消上一位置
        ll_point.getChildAt(currentPoint).setEnabled(false);
        ll_point.getChildAt(newPosition).setEnabled(true);
        currentPoint = newPosition;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 填充ViewPager的数据适配器
     */
    class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return projectDetail.imgPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        // 滑动时显示指定位置的图片
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages map onto the prebuilt views by index, so with three images position 2 shows
            // the third ImageView.
            position = position % projectDetail.imgPaths.size();
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);// 动态加载指定位置的图片
            return imageView;
        }

        @Override
        // 销毁上一张显示的图片
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view frees it from the container; because the same ImageView is reused,
            // it could not be added again while it still had a parent.
            container.removeView((View) object);
        }
    }
}
