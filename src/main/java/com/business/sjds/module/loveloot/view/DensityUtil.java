package com.business.sjds.module.loveloot.view;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to pixels for the context's screen density, rounded.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds the result: 10 dp at density 2.75 gives 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
