/*
 * Wraps another pager transformer so the alpha fade can be combined with any other page effect.
 */
package com.business.sjds.uitl.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades the pages beside the current one to MIN_ALPHA, then applies the wrapped transformer.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;
    private final ViewPager.PageTransformer pageTransformer;

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.min(1f, Math.abs(position));
        // An offset of 0.4 gives an alpha of 0.8, and any page one width or more away stays at
        // 0.5.
        page.setAlpha(1f - p * (1f - MIN_ALPHA));
        // A null wrapped transformer is allowed and leaves only the fade.
        if (pageTransformer != null) {
            pageTransformer.transformPage(page, position);
        }
    }
}
