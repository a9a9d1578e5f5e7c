package com.business.sjds.uitl.fresco;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows the server's pictures in Fresco's views.
 */
public class FrescoUtil {

    public static Uri getUri(String url) {
        // Null and empty urls both become Uri.EMPTY instead of going to Uri.parse.
        if (TextUtils.isEmpty(url)) {
            return Uri.EMPTY;
        }
        return Uri.parse(url);
    }

    public static void setImage(SimpleDraweeView view, String url) {
        view.setImageURI(getUri(url));
    }

    /**
     * This loads the same picture as setImage and asks for no smaller size.
     */
    public static void setImageSmall(SimpleDraweeView view, String url) {
        setImage(view, url);
    }

    /**
     * A product picture, dimmed when the product is off sale (status other than 1) or sold out.
     */
    public static void setImgMask(SimpleDraweeView view, String url, int status, int stock) {
        setImage(view, url);
        // Only status 1 with stock above zero shows at full opacity.
        view.setAlpha(status != 1 || stock <= 0 ? 0.5f : 1f);
    }
}
