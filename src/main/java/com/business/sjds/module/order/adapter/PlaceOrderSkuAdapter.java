/*
 * Binds one SKU line on the order confirmation list: its thumbnail, property values, price text,
 * quantity and tagged title.
 */
package com.business.sjds.module.order.adapter;

import com.business.R;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.ui.UiView;
import com.business.sjds.view.TagTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 描述:包装商品列表
 */
public class PlaceOrderSkuAdapter extends BaseQuickAdapter<PropertySkus, BaseViewHolder> {
    int orderType = 0;

    public PlaceOrderSkuAdapter() {
        super(R.layout.item_place_order_sku);
    }


    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertySkus item) {
        FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivHead), item.thumb);
        helper.setText(R.id.tv_tip, item.propertyValues);
        // The price always uses the true flag and enlarges its digits by 1.2 times.
        helper.setText(R.id.tvPrice, UiView.setNumSize(UiView.getStringRetailPrice(mContext, item, true), 1.2f));
        // A cart quantity of 3 shows as "x3".
        helper.setText(R.id.displayQuantity, "x" + item.cartQuantity);
        TagTextView tvTitle = helper.getView(R.id.tvTitle);
        // Set to 14 sp on every bind so a recycled view does not keep another size.
        tvTitle.setTextSize(14);
        // The title and tags are set on every bind, so a recycled view shows this SKU's.
        tvTitle.setText(item.skuName);
        tvTitle.setTags(item.tags);

    }

}
