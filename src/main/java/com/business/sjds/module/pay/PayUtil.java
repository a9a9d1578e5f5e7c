package com.business.sjds.module.pay;

import android.app.Activity;

import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.order.Order;
import com.business.sjds.http2.BaseRequestListener;
import com.galrirex.http.APIManager;
import com.galrirex.util.ToastUtil;

/**
 * The order being paid through WeChat, kept here for WXPayEntryActivity, which reports back
 * after WeChat returns.
 */
public class PayUtil {
    /**
     * These are single static slots, so starting another payment overwrites the order that
     * WXPayEntryActivity will report on.
     */
    public static String orderCode = "";
    /**
     * The placing page's activityType (1 自动下单任务).
     */
    public static int activityType = 0;
    /**
     * 普通订单1 活动订单3
     */
    public static int payType = 0;

    /**
     * Asks the server whether the order is paid (order detail, orderMain.isPay) and says so in a
     * toast; the server's word counts, not WeChat's result. The calling activity is finishing,
     * so nothing is tied to it.
     */
    public static void setPayD(Activity activity, String orderCode, int activityType, int payType) {
        APIManager.startRequest(ApiPublicServer.newInstance().getOrderDetail(orderCode), new BaseRequestListener<Order>() {
            @Override
            protected void onS(Order order) {
                super.onS(order);
                // A missing orderMain counts as unpaid; only isPay == 1 counts as paid.
                if (order.orderMain != null && order.orderMain.isPay == 1) {
                    ToastUtil.success("支付成功");
                } else {
                    ToastUtil.error("订单未支付");
                }
            }
        });
    }
}
