/*
 * Shows the message page: onCreateView inflates fragment_message_layout and binds
 * ll_fragment_message, and the fragment has no further logic.
 */
package com.example.lhp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;

public class FragmentMessage extends Fragment {
    @Bind(R.id.ll_fragment_message)
    LinearLayout ll_fragment_message;
    private Context context;
    private View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_layout, container, false);
        // Binding must follow the inflate so ll_fragment_message resolves against rootView; the
        // field is null before this call.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
