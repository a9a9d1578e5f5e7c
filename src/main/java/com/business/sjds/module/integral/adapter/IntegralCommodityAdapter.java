/*
 * Binds one exchangeable SKU to a grid cell. The picture is loaded through the mask helper
 * together with the SKU's status and stock, the title is the SKU name, and the price text comes
 * from the shared retail-price formatter with the adapter's context.
 */
package com.business.sjds.module.integral.adapter;

import com.business.R;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.ui.UiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 积分兑好礼: one exchangeable SKU a grid cell with its picture, name and price.
 */
public class IntegralCommodityAdapter extends BaseQuickAdapter<PropertySkus, BaseViewHolder> {

    public IntegralCommodityAdapter() {
        super(R.layout.item_integral_commodity);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertySkus item) {
        FrescoUtil.setImgMask((SimpleDraweeView) helper.getView(R.id.ivThumb), item.thumb, item.status, item.stock);
        helper.setText(R.id.tvTitle, item.skuName);
        helper.setText(R.id.tvPrice, UiView.getStringRetailPrice(mContext, item, true));
    }
}
