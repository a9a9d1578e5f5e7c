package com.business.sjds.module.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.business.sjds.uitl.event.EventBusUtils;

/**
 * A screen: its layout, its bound views (ButterKnife), then initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseActivity baseActivity;
    /**
     * The last page of a paged list that the screen has loaded.
     */
    protected int page;
    private Unbinder unbinder;
    private boolean startBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView and initData, so subclasses can use it as the context there.
        baseActivity = this;
        // The layout must be set before ButterKnife binds, and both must happen before initView
        // reads the bound views.
        setContentView(getLayoutResID());
        unbinder = ButterKnife.bind(this);
        initView();
        // In this class, initData runs only here; unlike BaseFragment, nothing reloads it when the
        // screen resumes.
        initData();
    }

    protected abstract int getLayoutResID();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * The title in the action bar, with a back arrow that closes the screen.
     */
    protected void showHeader(String title, boolean back) {
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar, no title or back arrow is shown, and no error is raised.
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(back);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Registers the screen on the EventBus until it is destroyed.
     */
    protected void setStartBus() {
        EventBusUtils.register(this);
        startBus = true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if setStartBus was called, so screens that never registered are left
        // alone.
        if (startBus) {
            EventBusUtils.unregister(this);
        }
        // The bound views are cleared here, so nothing after this may touch them.
        unbinder.unbind();
        super.onDestroy();
    }
}
