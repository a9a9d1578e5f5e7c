package com.business.sjds.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.product.Activities;
import com.business.sjds.entity.user.ExpressFeeSkus;
import com.business.sjds.http2.BaseRequestListener;
import com.galrirex.http.APIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The product page's coupon row: how many coupons the SKU can use. The screen opens the coupon
 * dialog on a tap.
 */
public class CouponView extends LinearLayout {
    private final TextView tvCoupon;
    private String skuIds;

    public CouponView(Context context, String skuId) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.view_row_height));
        int padding = getResources().getDimensionPixelSize(R.dimen.view_row_padding);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(R.color.view_box_background);
        LayoutInflater.from(context).inflate(R.layout.view_coupon, this, true);
        tvCoupon = findViewById(R.id.tvCoupon);
        setSkuIds(skuId);
    }

    /**
     * The SKU the coupons are for; a new one reloads the count.
     */
    public void setSkuIds(String skuIds) {
        // An unchanged id sends no request. TextUtils.equals treats two nulls as equal, so a null
        // id from the constructor sends nothing, since skuIds starts null.
        if (TextUtils.equals(this.skuIds, skuIds)) {
            return;
        }
        this.skuIds = skuIds;
        ExpressFeeSkus sku = new ExpressFeeSkus();
        sku.skuId = skuIds;
        // The count is asked for one unit of the SKU, not the quantity chosen on the page.
        sku.quantity = 1;
        List<ExpressFeeSkus> skus = new ArrayList<>();
        skus.add(sku);
        HashMap<String, Object> map = new HashMap<>();
        map.put("skus", skus);
        APIManager.startRequest(ApiPublicServer.newInstance().setActivityAvailableCoupon(APIManager.buildJsonBody(map)), new BaseRequestListener<List<Activities>>() {
            @Override
            protected void onS(List<Activities> result) {
                super.onS(result);
                // A null or empty list shows the "none" text; otherwise the count is the list's
                // size, e.g. 3 activities shows 3.
                if (result != null && result.size() > 0) {
                    tvCoupon.setText(getContext().getString(R.string.view_coupon_count, result.size()));
                } else {
                    tvCoupon.setText(R.string.view_coupon_none);
                }
            }
        });
    }

    public String getSkuIds() {
        return skuIds;
    }

    /**
     * The most the SKU may be bought at with a coupon; 0: no limit (the coupons' data carries none).
     */
    public int getMaxQuantity() {
        return 0;
    }

    /**
     * The least the SKU must be bought at for a coupon; 0: no limit (the coupons' data carries none).
     */
    public int getMinQuantity() {
        return 0;
    }
}
