package com.business.sjds.uitl.vp;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

public class VPUtils {

    /**
     * Pages of fragments that all stay in memory.
     */
    public static void bind(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        // Every page stays in memory, but only the current one reaches RESUMED. Pages beside it
        // are not resumed while off screen.
        viewPager.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The list is read on each call, not copied. After it changes, the adapter needs
                // notifyDataSetChanged before the pager lays out again.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    /**
     * Pages of fragments whose state is kept when they leave memory.
     */
    public static void initFragmentStatePagerAdapterNew(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        // Pages away from the current one are destroyed with their state saved, and getItem is
        // asked for them again when they return.
        viewPager.setAdapter(new FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    /**
     * Ties the tab strip to the pager, one tab per title; the pager's adapter must be set first.
     * The stand-in SlidingTabLayout always lets its tabs share the spare width and has no switch
     * for it, so tabSpaceEqual is ignored.
     */
    public static void initIndicator(ViewPager viewPager, SlidingTabLayout tabLayout, boolean tabSpaceEqual, String[] titles) {
        // This must come after the pager's adapter is set.
        tabLayout.setViewPager(viewPager, titles);
    }
}
