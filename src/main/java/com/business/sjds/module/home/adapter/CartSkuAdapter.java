/*
 * Shows each cart SKU row and lets the user change its quantity with a number stepper, sending
 * every change to the server. The list item is edited in place only after the request succeeds,
 * and a cartAdd event is then posted so other listeners can react. Taps on the check box go to the
 * adapter's child click listener rather than being handled here.
 */
package com.business.sjds.module.home.adapter;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.product.view.NumberField;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.business.sjds.uitl.ui.UiView;
import com.business.sjds.view.TagTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galrirex.http.APIManager;

import java.util.HashMap;

public class CartSkuAdapter extends BaseQuickAdapter<PropertySkus, BaseViewHolder> {
    public CartSkuAdapter() {
        super(R.layout.item_cart_sku);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PropertySkus item) {
        helper.addOnClickListener(R.id.cb);
        helper.setText(R.id.tv_tip, item.propertyValues)
                .setText(R.id.tvPrice, UiView.getCartRetailPrice(mContext, item));
        FrescoUtil.setImgMask((SimpleDraweeView) helper.getView(R.id.ivHead), item.thumb, item.status, item.stock);
        TagTextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.skuName);
        tvTitle.setTags(item.tags);
        NumberField numberView = helper.getView(R.id.numberField);
        numberView.setValue(item.cartQuantity);
        // The check state comes from the item's isSelect flag, so a recycled row shows the
        // selection of the SKU now bound to it.
        helper.setChecked(R.id.cb, item.isSelect);
        // The callback captures this row's item, so both the request and the later cartQuantity
        // update apply to the SKU bound here.
        numberView.setOnChangeListener(new NumberField.OnValueChangeLister() {     // 设置自减自增的点击体验
            @Override
            public void changed(final int value) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("skuId", item.skuId);
                map.put("type", "sale");
                // Sends the new total rather than a step: going from 2 to 3 sends quantity 3, with
                // type fixed to "sale".
                map.put("quantity", value);
                APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setCartResetSku(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>() {
                    @Override
                    protected void onS(Object result) {
                        // The stored quantity changes only after the server accepts the request,
                        // so a row rebound after a failure goes back to the previous count.
                        item.cartQuantity = value;
                        EventBusUtils.Post(new EventMessage(Event.cartAdd));
                    }
                });
            }
        });
    }
}
