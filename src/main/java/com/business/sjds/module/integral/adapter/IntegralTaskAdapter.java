package com.business.sjds.module.integral.adapter;

import com.business.R;
import com.business.sjds.entity.user.ScoreTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 积分任务: one task a row; only the types that open a page (4, 5, 6) show "去完成".
 */
public class IntegralTaskAdapter extends BaseQuickAdapter<ScoreTask, BaseViewHolder> {

    public IntegralTaskAdapter() {
        super(R.layout.item_integral_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreTask item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvDesc, item.desc);
        // The button is hidden with INVISIBLE, so the row keeps its space. Any type other than 4,
        // 5 or 6 hides it.
        helper.setVisible(R.id.tvGo, item.type == 4 || item.type == 5 || item.type == 6);
    }
}
