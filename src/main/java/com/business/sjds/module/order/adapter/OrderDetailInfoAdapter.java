package com.business.sjds.module.order.adapter;

import com.business.R;
import com.business.sjds.entity.base.Item1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * An order's facts, one "title content" pair a row (order time, payment, totals...).
 */
public class OrderDetailInfoAdapter extends BaseQuickAdapter<Item1, BaseViewHolder> {

    public OrderDetailInfoAdapter() {
        super(R.layout.item_order_detail_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item1 item) {
        // Rows follow list order. A null title or content shows as empty text.
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvContent, item.content);
    }
}
