/*
 * Renders each store group of the cart: the check box mirrors the group's isSelect, and a nested
 * SKU list is built afresh on every bind. Tapping a SKU's child view flips that SKU's isSelect in
 * the shared data and then calls the onEvent listener, if one is set.
 */
package com.business.sjds.module.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.business.R;
import com.business.sjds.entity.base.Cart;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One store group of the cart: its check box (a child click, R.id.cbStore) and its SKUs. Ticking
 * a SKU tells the onEvent listener.
 */
public class CartAdapter extends BaseQuickAdapter<Cart, BaseViewHolder> {

    public interface onEvent {
        void onEvent();
    }

    private onEvent mOnEvent;

    public CartAdapter() {
        super(R.layout.item_cart);
    }

    public void setonEvent(onEvent onEvent) {
        mOnEvent = onEvent;
    }

    @Override
    protected void convert(BaseViewHolder helper, Cart item) {
        // This adapter never changes Cart.isSelect itself; the check box only reflects it, and
        // toggling is left to whoever listens for child clicks.
        helper.addOnClickListener(R.id.cbStore);
        helper.setChecked(R.id.cbStore, item.isSelect)
                .setText(R.id.tvStoreName, item.storeName);
        // A new SKU adapter on each bind, so a recycled row never keeps the previous group's list
        // or listener.
        CartSkuAdapter skuAdapter = new CartSkuAdapter();
        RecyclerViewUtils.configRecycleViewNONoData(mContext, (RecyclerView) helper.getView(R.id.skuRecyclerView), skuAdapter);
        skuAdapter.setNewData(item.list);
        skuAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PropertySkus sku = skuAdapter.getItem(position);
            // Only the SKU's flag flips here; the store's isSelect stays unchanged.
            sku.isSelect = !sku.isSelect;
            if (mOnEvent != null) {
                mOnEvent.onEvent();
            }
        });
    }
}
