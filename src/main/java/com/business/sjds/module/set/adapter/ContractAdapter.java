/*
 * Adapts Contract items to item_contract rows, one row per item.
 */
package com.business.sjds.module.set.adapter;

import com.business.R;
import com.business.sjds.entity.user.Contract;
import com.business.sjds.uitl.ui.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The member's contracts: name and signing date.
 */
public class ContractAdapter extends BaseQuickAdapter<Contract, BaseViewHolder> {

    public ContractAdapter() {
        super(R.layout.item_contract);
    }

    @Override
    protected void convert(BaseViewHolder helper, Contract item) {
        // Sets tvName to contractName, and sets tvDate to the label 签约时间： followed by signDate
        // rendered by DateUtils with the yyyy-MM-dd pattern.
        helper.setText(R.id.tvName, item.contractName)
                .setText(R.id.tvDate, String.format("签约时间：%s", DateUtils.millis2String(item.signDate, "yyyy-MM-dd")));
    }
}
