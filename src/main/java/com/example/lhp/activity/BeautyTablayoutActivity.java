/*
 * Lays out a sample beautician schedule as a grid. A teacher-name row and a schedule RecyclerView
 * scroll sideways, while a time column and a custom scroll view scroll up and down. Every view
 * records itself in touchedViewId when touched, and each scroll callback copies its movement to
 * its partner only when its own view was the one touched. That guard keeps programmatic scrolls
 * from echoing back. All list data is generated in onCreate.
 */
package com.example.lhp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.example.lhp.R;
import com.example.lhp.adapter.BeautyTabLayoutAdapter;
import com.example.lhp.adapter.BeautyTabTimeAdapter;
import com.example.lhp.adapter.BeautyTeacherAdpater;
import com.example.lhp.base.BaseSwipeBackActivity;
import com.example.lhp.base.ResponseInfo;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.view.MyScrollview;

import java.util.ArrayList;

public class BeautyTablayoutActivity extends BaseSwipeBackActivity implements View.OnTouchListener,MyScrollview.ScrollViewListener {

    @Bind(R.id.ac_beauty_tab_rc)
    RecyclerView ac_beauty_tab_rc;

    @Bind(R.id.ac_beauty_tab_one)
    RecyclerView ac_beauty_tab_one;

    @Bind(R.id.ac_beauty_tablayout_scroll)
    MyScrollview ac_beauty_tablayout_scroll;

    @Bind(R.id.ac_beauty_tablayout_ll)
    LinearLayout ac_beauty_tablayout_ll;


    @Bind(R.id.ac_beauty_tab_teacher)
    RecyclerView ac_beauty_tab_teacher;

    private ArrayList<ResponseInfo> scheduleItems;


    private ArrayList<String > timeSlots;

    private ArrayList<String> teacherNames;//老师的数据源
    private BeautyTeacherAdpater teacherAdapter;


    private BeautyTabTimeAdapter timeAdapter;


    private BeautyTabLayoutAdapter tabLayoutAdapter;

    /**
     * Id of the view that last received a touch event; zero until the first touch.
     */
    private int touchedViewId;

    private int lastScrollY = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_beauty_tablayout;
    }


    /**
     * A vertical move of the scroll view by y - oldy pixels is applied to the time column; going
     * from 100 to 140, for example, scrolls the column down by 40.
     */
    @Override
    public void onScrollChanged(MyScrollview myScrollview,int x, int y, int oldx, int oldy) {
        //滚动页面layout里面的内容,则本页面也要同步进行滚动

        if (touchedViewId == R.id.ac_beauty_tablayout_scroll){

            ac_beauty_tab_one.scrollBy(0,(y - oldy));
            LogUtils.logInfo("tag", "onScrollChanged=======y==" + y + "========oldy==" + oldy);

        }


    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scheduleItems = new ArrayList<>();

        // Eight placeholder entries with ids 0 to 7, each named 美容师 plus its index and sharing the
        // same three fixed strings.
        for (int i = 0; i < 8; i++) {
            ResponseInfo response_info = new ResponseInfo(i,"美容师"+i,"10:00","11:00","工作");
            scheduleItems.add(response_info);
        }

        ac_beauty_tablayout_scroll.setScrollViewListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabLayoutAdapter = new BeautyTabLayoutAdapter(scheduleItems, this);
        ac_beauty_tab_rc.setAdapter(tabLayoutAdapter);
        ac_beauty_tab_rc.setLayoutManager(layoutManager);

        ac_beauty_tab_rc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.logInfo("tag","onScrolled====="+dx);

                // Horizontal moves of the schedule list reach the teacher row only while the
                // schedule list was touched; the teacher row's own listener then sees a different
                // touched id and does not scroll back.
                if (touchedViewId == R.id.ac_beauty_tab_rc){
                    ac_beauty_tab_teacher.scrollBy(dx,0);
                }

            }
        });


/**
 *跳转到时长左侧时间轴的rc
 */
        timeSlots = new ArrayList<>();

        // i runs from 1 to 30, giving 30 half-hour slots, and the integer sum is computed before
        // the suffix is appended. Odd i gives 8 + i/2 on the hour, and even i gives 7 + i/2 at
        // half past: i=1 is 8:00, i=2 is 8:30, and i=30 is 22:30.
        for (int i = 1; i < 31; i++) {
            if (i % 2==0){
                timeSlots.add(7+i/2 + ":30");
            }else {
                timeSlots.add(8+i/2 + ":00");
            }

        }
        LinearLayoutManager timeLayoutManager = new LinearLayoutManager(this);
        timeAdapter = new BeautyTabTimeAdapter(this,timeSlots);
        ac_beauty_tab_one.setAdapter(timeAdapter);
        ac_beauty_tab_one.setLayoutManager(timeLayoutManager);
        ac_beauty_tab_one.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
               // Vertical moves of the time column drive the scroll view only when the column was
               // touched; the scroll view's listener then skips, since touchedViewId is not its
               // id.
               if (touchedViewId == R.id.ac_beauty_tab_one){

                   lastScrollY = lastScrollY - dy;
                   ac_beauty_tablayout_scroll.scrollBy(0, dy);
                   lastScrollY = dy;
              }


        }
    });



        // All four views share this touch listener, so whichever was touched last decides which
        // scroll sync is active.
        ac_beauty_tab_one.setOnTouchListener(this);
        ac_beauty_tablayout_scroll.setOnTouchListener(this);
        ac_beauty_tab_teacher.setOnTouchListener(this);
        ac_beauty_tab_rc.setOnTouchListener(this);


/**
 * 跳转到最顶部一行的老师栏
 */


        teacherNames = new ArrayList<>();

        // Eight names matching the names given to the schedule entries above.
        for (int i = 0; i < 8; i++) {
            teacherNames.add("美容师"+i);
        }

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        teacherAdapter = new BeautyTeacherAdpater(this,teacherNames);
        ac_beauty_tab_teacher.setAdapter(teacherAdapter);
        ac_beauty_tab_teacher.setLayoutManager(layoutManager1);
        ac_beauty_tab_teacher.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.logInfo("tag", "onScrolled=====" + dx);

                // The mirror of the schedule-list sync, running the other way.
                if (touchedViewId == R.id.ac_beauty_tab_teacher) {
                    ac_beauty_tab_rc.scrollBy(dx, 0);
                }
            }
        });

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Returning false leaves the event unconsumed, so the touched view still scrolls normally.
        touchedViewId = view.getId();
        return false;
    }
}
