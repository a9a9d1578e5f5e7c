package com.business.sjds.uitl.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the pages beside the current one to MIN_SCALE, pivoting on the edge that faces the
 * current page so the side pages stay next to it.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Pages further off than one keep MIN_SCALE. Position 0.5 gives scale 1 - 0.5 × 0.15 =
        // 0.925.
        float p = Math.max(-1f, Math.min(1f, position));
        float scale = 1f - Math.abs(p) * (1f - MIN_SCALE);
        // -1 (left page) pivots on its right edge, 0 on its centre, 1 (right page) on its left edge.
        page.setPivotX(page.getWidth() * (0.5f - 0.5f * p));
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
