/*
 * Renders each product of an order as a row: its thumbnail, SKU name, chosen property values,
 * retail price formatted from cents, and quantity prefixed with x, so a quantity of 2 shows as x2.
 */
package com.business.sjds.module.order.adapter;

import com.business.R;
import com.business.sjds.entity.order.Order;
import com.business.sjds.entity.product.Product;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The SKUs of one store in an order: picture, name, chosen properties, price and quantity.
 */
public class OrderListItemAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    int mType;
    int joinMemberNum;
    Order order;

    /**
     * Every type uses the same row layout; the type is only kept in mType.
     */
    public OrderListItemAdapter(int type) {
        super(R.layout.item_order_list_sku);
        mType = type;
    }

    public void setJoinMemberNum(int joinMemberNum) {
        this.joinMemberNum = joinMemberNum;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivThumb), item.thumb);
        helper.setText(R.id.tvName, item.skuName)
                .setText(R.id.tvProperties, item.propertyValues)
                .setText(R.id.tvPrice, ConvertUtil.centToCurrency(mContext, item.retailPrice))
                .setText(R.id.tvQuantity, String.format("x%s", item.quantity));
    }
}
