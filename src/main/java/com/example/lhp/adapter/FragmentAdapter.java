/*
 * Serves the fragments of a given list as ViewPager pages in list order, one page per element,
 * keeping the caller's list rather than a copy.
 */
package com.example.lhp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;
	public FragmentAdapter(FragmentManager fm,List<Fragment> fragments) {
		super(fm);
		this.fragments=fragments;
	}
	@Override
	public int getCount() {
		return fragments.size();
	}
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

}
