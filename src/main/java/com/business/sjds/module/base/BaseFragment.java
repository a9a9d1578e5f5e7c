package com.business.sjds.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.business.sjds.uitl.event.EventBusUtils;

/**
 * A page of a screen: its layout, its bound views (ButterKnife), then initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The last page of a paged list that the page has loaded.
     */
    protected int page;
    private Unbinder unbinder;
    private boolean startBus;
    private boolean hiddenChangedBo;
    private boolean shown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        View view = inflater.inflate(getLayoutResID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract int getLayoutResID();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * With true, the page loads its data again (initData) each time it is shown again.
     */
    protected void setHiddenChangedBo(boolean hiddenChangedBo) {
        this.hiddenChangedBo = hiddenChangedBo;
    }

    @Override
    public void onResume() {
        super.onResume();
        // shown is false on the first resume, so the load already done in onViewCreated is not
        // repeated.
        if (shown && hiddenChangedBo) {
            initData();
        }
        shown = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing and hiding through a transaction does not call onResume, so tab switches reload
        // here.
        if (!hidden && hiddenChangedBo) {
            initData();
        }
    }

    /**
     * Registers the page on the EventBus until it is destroyed.
     */
    protected void setStartBus() {
        EventBusUtils.register(this);
        startBus = true;
    }

    @Override
    public void onDestroyView() {
        // Reset so that a recreated view loads once, in onViewCreated, and not again on the next
        // resume.
        shown = false;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The bus registration outlives the view and ends only when the fragment itself is
        // destroyed.
        if (startBus) {
            EventBusUtils.unregister(this);
        }
        super.onDestroy();
    }
}
