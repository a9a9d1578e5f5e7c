/*
 * Binds each Store to an item_store row through BaseQuickAdapter's convert, loading the logo with
 * Fresco and filling the three text fields.
 */
package com.business.sjds.module.store.adapter;

import com.business.R;
import com.business.sjds.uitl.fresco.FrescoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galrirex.sjds.entity.Store;

/**
 * 门店列表: one store a row with its logo, name, address and phone.
 */
public class StoreItemAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {

    public StoreItemAdapter() {
        super(R.layout.item_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, Store item) {
        FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivLogo), item.logo);
        helper.setText(R.id.tvName, item.storeName);
        helper.setText(R.id.tvAddress, item.address);
        // A null service phone is printed as an empty string, so the row reads 电话： followed by
        // nothing rather than the word null.
        helper.setText(R.id.tvPhone, String.format("电话：%s", item.serviceTel == null ? "" : item.serviceTel));
    }
}
