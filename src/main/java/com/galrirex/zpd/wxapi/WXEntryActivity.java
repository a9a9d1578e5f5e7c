/*
 * Receives WeChat's reply to a login authorization and turns it into an EventBus message. onCreate
 * builds the WeChat API handle and gives it the launching intent. The SDK then calls onResp, which
 * posts a cancel or a success event carrying the auth code and closes the activity.
 */
package com.galrirex.zpd.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventMessage;
import com.galrirex.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle must exist before handleIntent below, which reads the launching intent and
        // dispatches to onReq or onResp on this object.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Requests sent from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // The loading indicator is cleared first, so it goes away whatever the result code is.
        ToastUtil.hideLoading();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消授权
                //取消
                EventBus.getDefault().post(new EventMessage(Event.wxLoginCancel));
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only an auth response carries a code, so other ERR_OK responses post nothing.
                // Any other error code also posts no event.
                if (resp instanceof SendAuth.Resp) {
                    String code = ((SendAuth.Resp) resp).code;
                    EventBus.getDefault().post(new EventMessage(Event.wxLoginSuccess, code));
                }
                break;
            default:
        }
        // Runs after every branch, so the activity closes once a response is handled.
        finish();
    }
}
