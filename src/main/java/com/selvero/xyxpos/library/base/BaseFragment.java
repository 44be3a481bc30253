package com.selvero.xyxpos.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;


import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that inflates its view binding VB itself and is registered with EventBus from onCreate
 * to onDestroy.
 * <p>
 * The binding is kept after onDestroyView, because subclasses still use it there.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends SupportFragment {
    private VB binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(getClass(), new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                inflater, container, false);
        return binding.getRoot();
    }

    protected VB getBinding() {
        return binding;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
