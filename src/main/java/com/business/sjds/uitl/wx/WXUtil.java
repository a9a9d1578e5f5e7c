package com.business.sjds.uitl.wx;

import android.content.Context;

import com.business.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXUtil {
    private static IWXAPI iWxApi;

    /**
     * The app's WeChat API, registered with the app id in R.string.wx_app_id on first use. Without
     * WeChat installed its requests fail.
     */
    public static IWXAPI getIWxApi(Context context) {
        // Created once and then reused. Only the application context is kept, so no activity is
        // held.
        if (iWxApi == null) {
            Context app = context.getApplicationContext();
            String appId = app.getString(R.string.wx_app_id);
            iWxApi = WXAPIFactory.createWXAPI(app, appId);
            iWxApi.registerApp(appId);
        }
        return iWxApi;
    }
}
