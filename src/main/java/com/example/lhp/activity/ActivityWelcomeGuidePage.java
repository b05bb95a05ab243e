/*
 * Runs a three-page welcome guide in a ViewPager. initPager builds the fragment list in display
 * order and hands it to a FragmentAdapter backed by the support fragment manager. It then
 * registers the activity as page-change listener and opens on the first page. The listener
 * callbacks take no action.
 */
package com.example.lhp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.example.lhp.R;
import com.example.lhp.adapter.FragmentAdapter;
import com.example.lhp.base.BaseActivity;
import com.example.lhp.fragment.FagmentPageOne;
import com.example.lhp.fragment.FagmentPagethree;
import com.example.lhp.fragment.FagmentPagetwo;

import java.util.ArrayList;
import java.util.List;

public class ActivityWelcomeGuidePage extends BaseActivity implements ViewPager.OnPageChangeListener{
    private List<Fragment> fragments;
    private Fragment currentFragment;
    private FragmentAdapter pagerAdapter;

    @Bind(R.id.vp_welcome)
    ViewPager vp;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_guide_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPager();
    }

    private void initPager() {

        fragments  = new ArrayList<>();
        // Each add also assigns currentFragment, so after initPager it holds the third page, not
        // the one on screen.
        fragments.add(currentFragment = new FagmentPageOne());

        fragments.add(currentFragment = new FagmentPagetwo());

        fragments.add(currentFragment = new FagmentPagethree());

        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(),fragments);
        vp.setAdapter(pagerAdapter);
        vp.setOnPageChangeListener(this);
        // Page 0 is FagmentPageOne, the first fragment added.
        vp.setCurrentItem(0);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
