package com.example.lhp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;

public class FagmentPageOne extends Fragment {

    private View rootView;
    @Bind(R.id.rl_pricture)
    RelativeLayout rl_pricture;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView =inflater.inflate(R.layout.fragment_lead,container,false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
