/*
 * Shows each cart store on the order confirmation list: its title, a nested SKU list built with
 * PlaceOrderSkuAdapter, and a store total that may combine virtual-coin points with cash.
 * orderType and coinType are set by the caller before binding and are read on each bind.
 */
package com.business.sjds.module.order.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.business.R;
import com.business.sjds.entity.base.Cart;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.business.sjds.uitl.ui.UiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 类描述: 下单列表adapter
 */
public class PlaceOrderAdapter extends BaseQuickAdapter<Cart, BaseViewHolder> {
    int orderType = 0;
    /**
     * -1 means no coin type is set, so the points part of the total is never shown.
     */
    int coinType = -1;

    public PlaceOrderAdapter() {
        super(R.layout.item_place_order);
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Cart item) {
        helper.setText(R.id.tvTitle, item.storeName);
        RecyclerView cartSkuRV = helper.getView(R.id.cartSkuRV);
        PlaceOrderSkuAdapter adapter = new PlaceOrderSkuAdapter();
        adapter.setOrderType(orderType);
        RecyclerViewUtils.configRecycleView(mContext, cartSkuRV, adapter);
        adapter.setNewData(item.list);

        // Both totals are summed per SKU times cartQuantity; price is kept in cents, which
        // centToCurrency converts.
        long score = 0, price = 0;
        for (PropertySkus bean : item.list) {
            // Only positive per-unit scores add to the total.
            if (UiView.getActivityScore(bean.extInfo, bean.exchangeInfo, true) > 0) {//积分
                score += (UiView.getActivityScore(bean.extInfo, bean.exchangeInfo, true) * bean.cartQuantity);
            }
            // With orderType 0, SKUs whose activityType is 10 are priced with the false flag;
            // every other case uses true.
            if (orderType == 0 && bean.activityType == 10) {
                price += (UiView.getSkuRetailPrice(bean, false) * bean.cartQuantity);
            } else {
                price += (UiView.getSkuRetailPrice(bean, true) * bean.cartQuantity);
            }

        }
        StringBuffer buffer = new StringBuffer();
        if (coinType != -1) {
            CoinList coinList = PreferenceUtil.getCoinList(coinType);//虚拟币种
            // Points are written only when the score is positive and a coin list exists for
            // coinType, formatted with that coin's decimals and alias name.
            if (score > 0 && coinList != null) {
                buffer.append(String.format("%s%s", ConvertUtil.cent2yuanNoZero(score, coinList.decimal), coinList.aliasName));
            }
        }
        // The plus sign appears only when both parts exist; for example, a score of 500 and a
        // price of 1200 cents give the points text, then "+", then the currency text for 1200
        // cents.
        if (!TextUtils.isEmpty(buffer.toString()) && price > 0) {
            buffer.append("+");
        }
        if (price > 0) {
            buffer.append(ConvertUtil.centToCurrency(mContext, price));
        }

        // When both totals are zero the buffer stays empty and the total shows blank text.
        helper.setText(R.id.tvTotal, UiView.setNumSize(buffer.toString(), 1.3f));
    }
}
