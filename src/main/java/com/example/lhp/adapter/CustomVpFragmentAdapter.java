package com.example.lhp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.lhp.bean.MyPreNumBean;
import com.example.lhp.fragment.MyPreFragment;
import com.example.lhp.utils.LogUtils;

import java.util.ArrayList;

public class CustomVpFragmentAdapter extends FragmentPagerAdapter {
	private ArrayList<MyPreFragment> fragments;
	private ArrayList<MyPreNumBean> tabData;

	public CustomVpFragmentAdapter(FragmentManager fm, ArrayList<MyPreFragment> fragments, ArrayList<MyPreNumBean> tabData) {
		super(fm);
		this.fragments = fragments;
		this.tabData = tabData;
	}
	/**
	 * Clears the old list before swapping in a different one, so a caller still holding the old list
	 * sees it emptied. A null argument throws in the log call first.
	 */
	public void setTabData(ArrayList<MyPreNumBean> tabData) {
		LogUtils.logInfo("tag","changeTabData========="+tabData.toString());
		if (this.tabData != tabData) {
			this.tabData.clear();
		}
		this.tabData = tabData;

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
