/*
 * Shows store orders in three swipeable tabs: all, awaiting verification, and completed. Each tab
 * is a StoreOrderFragment built with its own status code. The "orderStatus" extra chooses which
 * tab opens first.
 */
package com.business.sjds.module.store;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.business.R;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.module.store.fragment.StoreOrderFragment;
import com.business.sjds.uitl.vp.VPUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderActivity extends BaseActivity {
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_order;
    }

    @Override
    protected void initView() {
        showHeader("门店订单", true);
        // Cleared before adding, so a second initView does not stack duplicate pages.
        fragmentList.clear();
        // Used as a tab index, not a status code: 1 opens the second tab, whose fragment was built
        // with 2. It defaults to the first tab.
        int position=getIntent().getIntExtra("orderStatus",0);
        String[] strings = {"全部", "待核销", "交易成功"};
        // Fragments line up with the titles by index: 0 for all, 2 for awaiting verification, 4
        // for completed.
        fragmentList.add(StoreOrderFragment.newInstance(0));
        fragmentList.add(StoreOrderFragment.newInstance(2));
        fragmentList.add(StoreOrderFragment.newInstance(4));
        VPUtils.initFragmentStatePagerAdapterNew(getSupportFragmentManager(),viewPager,fragmentList);
        VPUtils.initIndicator(viewPager, mSlidingTabLayout, true, strings);
        // Keeps one page on each side of the current tab alive.
        viewPager.setOffscreenPageLimit(1);
        mSlidingTabLayout.setCurrentTab(position);
    }

    @Override
    protected void initData() {

    }
}
