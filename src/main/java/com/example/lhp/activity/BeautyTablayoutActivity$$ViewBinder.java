/*
 * Binds the schedule screen's views: three RecyclerViews, the custom scroll view and a linear
 * layout, each found by id, cast to its field type and stored on the target. unbind sets the same
 * five fields back to null. No click handlers are wired here.
 */
package com.example.lhp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.view.MyScrollview;

public class BeautyTablayoutActivity$$ViewBinder<T extends BeautyTablayoutActivity> implements ButterKnife.ViewBinder<T>{


    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // Views are looked up in field order; if an id is missing from the layout, binding throws
        // at that view and the later fields stay unset.
        View view1 = (View)finder.findRequiredView(source,R.id.ac_beauty_tab_rc,"field 'ac_beauty_tab_rc'");
        RecyclerView recyclerView = (RecyclerView)finder.castView(view1,R.id.ac_beauty_tab_rc,"field 'ac_beauty_tab_rc'");
        target.ac_beauty_tab_rc = recyclerView;

        View view2 = (View)finder.findRequiredView(source,R.id.ac_beauty_tab_one,"field 'ac_beauty_tab_one'");
        RecyclerView recyclerView1 = (RecyclerView)finder.castView(view2,R.id.ac_beauty_tab_one,"field 'ac_beauty_tab_one'");
        target.ac_beauty_tab_one = recyclerView1;

        View view3 = (View)finder.findRequiredView(source,R.id.ac_beauty_tablayout_scroll,"field 'ac_beauty_tablayout_scroll'");
        MyScrollview myScrollview = (MyScrollview)finder.castView(view3,R.id.ac_beauty_tablayout_scroll,"field 'ac_beauty_tablayout_scroll'");
        target.ac_beauty_tablayout_scroll = myScrollview;

        View view4 = (View)finder.findRequiredView(source,R.id.ac_beauty_tablayout_ll,"field 'ac_beauty_tablayout_ll'");
        LinearLayout linearLayout = (LinearLayout)finder.castView(view4,R.id.ac_beauty_tablayout_ll,"field 'ac_beauty_tablayout_ll'");
        target.ac_beauty_tablayout_ll = linearLayout;

        View view5 = (View)finder.findRequiredView(source,R.id.ac_beauty_tab_teacher,"field 'ac_beauty_tab_teacher'");
        RecyclerView recyclerView2 = (RecyclerView)finder.castView(view5,R.id.ac_beauty_tab_teacher,"field 'ac_beauty_tab_teacher'");
        target.ac_beauty_tab_teacher = recyclerView2;


    }

    @Override
    public void unbind(T target) {

        target.ac_beauty_tab_rc = null;
        target.ac_beauty_tab_one = null;
        target.ac_beauty_tablayout_scroll = null;
        target.ac_beauty_tablayout_ll = null;
        target.ac_beauty_tab_teacher = null;

    }
}
