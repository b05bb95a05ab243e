/*
 * Shows the second guide page: onCreateView inflates fragment_lead2 without attaching it to the
 * container, then binds rl_pricture, and the fragment does nothing more.
 */
package com.example.lhp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;

/**
 * 引导页二
 */
public class FagmentPagetwo extends Fragment {
    @Bind(R.id.rl_pricture)
    RelativeLayout rl_pricture;
    private View rootView;

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_lead2, container, false);
        // Must run after the inflate so rl_pricture resolves against rootView; the field is null
        // before this call.
        ButterKnife.bind(this,rootView);

        return rootView;
    }
}
