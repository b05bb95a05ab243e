/*
 * Gives a ViewPager a fixed list of MyMakeFragment pages, with tab titles from a parallel list of
 * MyPreNumBean. Page i uses fragments.get(i) and the tab name of tabBeans.get(i). The page count
 * comes from fragments alone, so tabBeans must hold at least as many entries as fragments.
 */
package com.example.lhp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.lhp.bean.MyPreNumBean;
import com.example.lhp.fragment.MyMakeFragment;

import java.util.ArrayList;

/**
 * 描述:我的预约的ViewpagerAdapter
 * 用途:我的预约的ViewpagerAdapter
 */

public class MyMakeViewPagerAdapter extends FragmentPagerAdapter{
    private ArrayList<MyMakeFragment> fragments;
    private ArrayList<MyPreNumBean> tabBeans;
    public MyMakeViewPagerAdapter(FragmentManager fm, ArrayList<MyMakeFragment> fragments, ArrayList<MyPreNumBean> tabBeans) {
        super(fm);
        this.fragments=fragments;
        this.tabBeans=tabBeans;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if tabBeans has no entry at this position.
        return tabBeans.get(position).getTabName();

    }

}
