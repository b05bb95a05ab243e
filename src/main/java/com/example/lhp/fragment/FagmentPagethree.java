/*
 * Shows the last guide page and leaves the guide from it. onCreateView inflates fragment_lead3 and
 * binds rl_pricture through ButterKnife. A tap on that picture opens the login screen with an
 * animation and closes the hosting activity.
 */
package com.example.lhp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lhp.MyApplication;
import com.example.lhp.R;
import com.example.lhp.activity.ActivityLogin;
import com.example.lhp.utils.AppUtils;
import com.example.lhp.utils.LogUtils;

/**
 * 引导页
 */
public class FagmentPagethree extends Fragment {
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

        rootView = inflater.inflate(R.layout.fragment_lead3, container, false);
        // Binding must come after the inflate, because rl_pricture is looked up inside rootView;
        // the field is null until this call.
        ButterKnife.bind(this,rootView);

        return rootView;
    }
    @OnClick(R.id.rl_pricture)
    public void OnClick(View v) {
        // A tap that the app-wide cache reports as a fast double click is ignored, so the login
        // screen cannot be started twice.
        if (!MyApplication.getInstance().getLocalCache().isFastDoubleClick(v)) {
            switch (v.getId()) {
                case R.id.rl_pricture:
                    // fragment跳转到login页面
                    LogUtils.logInfo("tag","tag:点击跳转到denglu界面");
                    Intent intent = new Intent(getActivity(), ActivityLogin.class);
                    AppUtils.startActivityWithAnim(getActivity(), intent);
                    // Finishing the host activity takes the guide pages out of the task, so Back
                    // from the login screen does not return to them.
                    getActivity().finish();
                    break;
                default:
                    break;
            }

        }
    }
}
