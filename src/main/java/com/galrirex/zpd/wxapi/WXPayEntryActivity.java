/*
 * Receives WeChat Pay results and relays them as PayMsg events on the default EventBus. onCreate
 * and onNewIntent hand each incoming intent to the WeChat API handle, which calls back onResp. For
 * pay responses, onResp posts a result, logs it, calls PayUtil.setPayD with PayUtil's static
 * orderCode, activityType and payType, and closes the activity.
 */
package com.galrirex.zpd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.business.sjds.module.pay.PayUtil;
import com.business.sjds.uitl.wx.PayMsg;
import com.business.sjds.uitl.wx.WechatUtil;
import com.galrirex.util.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WechatUtil.newWxApi(this);
        mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When this activity is reused, onCreate does not run again. setIntent makes later
        // getIntent calls see the new intent, and handleIntent dispatches its result. Without
        // this, a result arriving at the reused instance would never reach onResp.
        super.onNewIntent(intent);
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // Success posts code 6 with empty text. Cancel and every other error share
                    // code 5 and differ only in the text: a fixed cancel message, or the SDK's
                    // errStr.
                    EventBus.getDefault().post(new PayMsg(6, ""));
                    LogUtil.longlog("发送 微信支付成功  ");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(new PayMsg(5, "用户取消支付"));
                    LogUtil.longlog("发送 微信支付取消  ");
                    break;
                default:
                    EventBus.getDefault().post(new PayMsg(5, resp.errStr));
                    LogUtil.longlog("发送 微信支付失败  ");
                    break;
            }
            // Runs for every pay response after the event is posted. It passes the values the
            // static PayUtil fields hold when the result arrives.
            PayUtil.setPayD(this, PayUtil.orderCode, PayUtil.activityType, PayUtil.payType);
            finish();
        }
    }
}
