/*
 * Offers the coupons an order may use. They come from the same available-coupon endpoint as the
 * product coupon list, but the request uses the map the caller set on the base dialog. Every row's
 * button reads as "use". The base dialog turns a row tap, or its not-use button, into onChoose,
 * which passes the coupon or null to the Call if one is set.
 */
package com.business.sjds.module.product.dailog;

import android.app.Activity;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.product.Activities;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.uitl.ui.UiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.http.APIManager;

import java.util.List;

/**
 * The order's usable coupons; the chosen coupon, or null for none, goes to the Call.
 */
public class CouponOrderDialog extends OrderChoiceDialog<Activities> {
    private Call call;

    public CouponOrderDialog(Activity context) {
        super(context, R.string.product_order_coupon_title);
    }

    public void setCall(Call call) {
        this.call = call;
    }

    @Override
    protected BaseQuickAdapter<Activities, BaseViewHolder> createAdapter() {
        return new CouponOrderAdapter();
    }

    @Override
    protected void load() {
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setActivityAvailableCoupon(APIManager
                .buildJsonBody(hashMap)), new BaseRequestListener<List<Activities>>(mActivity) {
            @Override
            protected void onS(List<Activities> result) {
                super.onS(result);
                mAdapter.setNewData(result);
            }
        });
    }

    @Override
    protected void onChoose(Activities activities) {
        // Without a Call the choice goes nowhere, though the base dialog still closes.
        if (call != null) {
            call.onCall(activities);
        }
    }

    public interface Call {
        void onCall(Activities activities);
    }

    public class CouponOrderAdapter extends BaseQuickAdapter<Activities, BaseViewHolder> {
        public CouponOrderAdapter() {
            super(R.layout.item_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, Activities item) {
            helper.setText(R.id.tvCouponVal, UiView.getCouponVal(item))
                    .setText(R.id.tvCondition, UiView.getCondition(item))
                    .setText(R.id.tvTime, UiView.getCouponTime(item))
                    .setText(R.id.tvAccept, mContext.getString(R.string.product_coupon_use));
        }
    }
}
