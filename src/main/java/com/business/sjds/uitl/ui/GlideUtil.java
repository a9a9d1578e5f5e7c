/*
 * Loads a picture URL into an ImageView with Glide.
 */
package com.business.sjds.uitl.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.sjds.uitl.fresco.FrescoUtil;

public class GlideUtil {

    public static void setImage(Context context, String url, ImageView view) {
        // FrescoUtil.getUri turns a null or empty URL into Uri.EMPTY.
        Glide.with(context).load(FrescoUtil.getUri(url)).into(view);
    }
}
