package com.business.sjds;

import android.app.Application;

import com.business.sjds.uitl.constant.PreferenceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galrirex.http.SessionUtil;
import com.galrirex.util.Utils;

/**
 * Sets up what every screen stands on: the app context, the preferences, the session and Fresco.
 */
public class ShopApplication extends Application {

    /**
     * Runs once per process, before any screen opens, so every helper below gets the application
     * context rather than a short-lived activity.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        PreferenceUtil.init(this);
        SessionUtil.getInstance().init(this);
        // Fresco has to be initialized before any SimpleDraweeView is inflated, which this
        // guarantees for every screen.
        Fresco.initialize(this);
    }
}
