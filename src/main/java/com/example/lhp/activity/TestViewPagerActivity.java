/*
 * Shows six identical inflated item views as a ViewPager carousel that seems endless. The adapter
 * reports Integer.MAX_VALUE pages and maps each position onto the six views by modulo. Each page
 * takes 0.9 of the pager width, so the next page's edge stays visible. Touches on the surrounding
 * box are forwarded to the pager.
 */
package com.example.lhp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.example.lhp.R;
import com.example.lhp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TestViewPagerActivity extends BaseActivity {
    private static final int MAX_PAGES = 5;
    View currentItemView;
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.view_pager_box)
    RelativeLayout view_pager_box;
    private MyAdViewPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_viewpager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<View> views = new ArrayList<>();
        // MAX_PAGES + 1 creates six views, at indices 0 to 5.
        for (int i = 0; i < MAX_PAGES + 1; i++) {
            // Inflated against view_pager_box without attaching, so the item gets that parent's
            // layout params; the pager adds it to itself later in instantiateItem.
            currentItemView = LayoutInflater.from(this)
                    .inflate(R.layout.test_view_pager_item, view_pager_box, false);
            views.add(currentItemView);

            // Sets 50 pixels of padding on each side; the list holds the same object, so it does
            // not matter that this runs after add.
            currentItemView.setPadding(50, 0, 50, 0);
        }
        adapter = new MyAdViewPagerAdapter(this, (ArrayList<View>) views);
        mPager.setAdapter(adapter);
        // Position 3 maps to view index 3 % 6 = 3.
        mPager.setCurrentItem(3);
        view_pager_box.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the box is handed to the pager, and the pager's return value
                // reports whether the event was consumed.
                return mPager.dispatchTouchEvent(event);
            }
        });
    }


    public class MyAdViewPagerAdapter extends PagerAdapter {


        private ArrayList<View> views;

        private Context context;

        public MyAdViewPagerAdapter(Context context, ArrayList<View> views) {
            this.context = context;
            this.views = views;
        }

        @Override
        public int getCount() {
            // A count this large lets the user swipe in either direction for a very long time
            // without reaching an end; positions are never used directly as list indices.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {

            // Returning null means the pager keeps no adapter state when it is recreated.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Example: position 13 gives 13 % 6 = 1, so page 13 reuses the second view. The same
            // object is returned as the key that isViewFromObject compares against.
            int index = position % views.size();
            ((ViewPager) container).addView(views.get(index));
            return views.get(index);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes the view at the same modulo index that instantiateItem added for this
            // position.
            int index = position % views.size();
            ((ViewPager) container).removeView(views.get(index));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public float getPageWidth(int position) {
            // At 0.9, the remaining tenth of the width shows part of the neighbouring page.
            return 0.9f;//修改参数大小以显示自己所期望的效果
        }
    }
}
