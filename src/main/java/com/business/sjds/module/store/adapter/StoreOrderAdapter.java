/*
 * Binds each Order to an item_store_order row. Most fields come from its orderMain, while the
 * picture and title come from the first product that getFirstProduct finds across the order's
 * store groups. The money text is built by UiView.getTotalMoney from the score, coin type and
 * total, with a last argument of 2.
 */
package com.business.sjds.module.store.adapter;

import com.business.R;
import com.business.sjds.entity.order.Order;
import com.business.sjds.entity.order.OrderMain;
import com.business.sjds.entity.order.StoreDetailList;
import com.business.sjds.entity.product.Product;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.ui.DateUtils;
import com.business.sjds.uitl.ui.UiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One store order a row: its code and status, the buyer, its first product, quantity, total and
 * date.
 */
public class StoreOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    public StoreOrderAdapter() {
        super(R.layout.item_store_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        // orderMain is used with no null check, so every order given to this adapter needs one.
        OrderMain orderMain = item.orderMain;
        helper.setText(R.id.tvOrderCode, String.format("订单编号: %s", orderMain.orderCode));
        helper.setText(R.id.tvStatus, orderMain.orderStatusDesc);
        helper.setText(R.id.tvMember, String.format("%s（%s）", item.nickName, item.phone));
        Product product = getFirstProduct(item);
        FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivThumb), product == null ? "" : product.thumb);
        // With no product the title is set to an empty string, so a recycled row does not keep the
        // previous order's product name.
        helper.setText(R.id.tvTitle, product == null ? "" : product.skuName);
        helper.setText(R.id.tvQuantity, String.format("共%s件商品", orderMain.totalProductQuantity));
        helper.setText(R.id.tvMoney, UiView.getTotalMoney(orderMain.payScore, orderMain.scoreCoinType, orderMain.totalMoney, 2));
        helper.setText(R.id.tvDate, DateUtils.millis2String(orderMain.createDate));
    }

    /**
     * Walks the store groups in order and returns the first product of the first non-empty group.
     * It returns null when the list is null or every group is null or empty. Example: groups
     * [empty, [p1, p2]] give p1.
     */
    private static Product getFirstProduct(Order order) {
        if (order.storeDetailList == null) return null;
        for (StoreDetailList store : order.storeDetailList) {
            if (store.detailList != null && !store.detailList.isEmpty()) {
                return store.detailList.get(0);
            }
        }
        return null;
    }
}
