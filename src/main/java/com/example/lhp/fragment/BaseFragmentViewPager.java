package com.example.lhp.fragment;

public abstract class BaseFragmentViewPager extends BaseFragment {

    protected boolean visible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visible = true;
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }

    protected void onVisible(){
        loadData();

    }

    protected abstract void loadData();

    protected void onInvisible(){}
}
