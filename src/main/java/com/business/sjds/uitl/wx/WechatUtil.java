package com.business.sjds.uitl.wx;

import android.content.Context;

import com.business.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatUtil {

    /**
     * A WeChat API for the app id in R.string.wx_app_id, e.g. to read a result intent.
     */
    public static IWXAPI newWxApi(Context context) {
        // A new instance on each call. Nothing here calls registerApp on it.
        return WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_app_id));
    }
}
