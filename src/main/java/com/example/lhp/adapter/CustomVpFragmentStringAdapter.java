/*
 * Pages a ViewPager through a list of fragments, taking each page's title from a parallel string
 * array at the same index.
 */
package com.example.lhp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 通过String数组提供各页的标题
 */

public class CustomVpFragmentStringAdapter extends FragmentPagerAdapter {
	private String [] titles;
	private ArrayList<Fragment> fragments;
	public CustomVpFragmentStringAdapter(FragmentManager fm,ArrayList<Fragment> fragments,String [] titles) {
		super(fm);
		this.fragments=fragments;
		this.titles=titles;
	}
	@Override
	public int getCount() {
		// The page count comes from the titles, so the fragment list needs at least titles.length
		// entries, or getItem throws for the extra positions.
		return titles.length;
	}
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return titles != null && titles.length > 0 ? titles[position] : "";
	}

}
