/*
 * A fragment whose view comes from BaseFragment through FragmentKdsSettingBinding; it passes view
 * creation straight to the base class and adds no behaviour of its own once the view exists.
 */
package com.selvero.xyxpos.kds.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvero.xyxpos.kds.databinding.FragmentKdsSettingBinding;
import com.selvero.xyxpos.library.base.BaseFragment;

public class KDSSettingFragment extends BaseFragment<FragmentKdsSettingBinding> {

    /**
     * Attaches an empty Bundle so getArguments() returns a bundle rather than null later; no
     * settings are passed in.
     */
    public static KDSSettingFragment newInstance() {
        Bundle args = new Bundle();
        KDSSettingFragment fragment = new KDSSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
