/*
 * Builds a padded vertical block of three text rows and fills them from a SKU's extInfo.
 * setShopRuleId hides the whole block when there is no extInfo. Otherwise it shows the block with
 * a title that falls back to a string resource when empty, a join line formatted from
 * totalJoinCount, and a rule row that is hidden when rules is empty.
 */
package com.business.sjds.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.R;
import com.business.sjds.entity.product.ExtInfo;
import com.business.sjds.entity.product.PropertySkus;

/**
 * The product page's lucky-group block: the activity's title, how many have joined, and its rules.
 */
public class LuckyGroupBuyView extends LinearLayout {
    private final TextView tvLuckyTitle;
    private final TextView tvLuckyJoin;
    private final TextView tvLuckyRule;

    public LuckyGroupBuyView(Context context) {
        this(context, null);
    }

    public LuckyGroupBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.view_row_padding);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.color.view_box_background);
        LayoutInflater.from(context).inflate(R.layout.view_lucky_group_buy, this, true);
        tvLuckyTitle = findViewById(R.id.tvLuckyTitle);
        tvLuckyJoin = findViewById(R.id.tvLuckyJoin);
        tvLuckyRule = findViewById(R.id.tvLuckyRule);
    }

    /**
     * Shows the lucky-group activity of the SKU (its extInfo).
     */
    public void setShopRuleId(PropertySkus sku) {
        // sku itself must be non-null; only its extInfo may be missing.
        ExtInfo extInfo = sku.extInfo;
        if (extInfo == null) {
            setVisibility(GONE);
            return;
        }
        // Made visible again because an earlier call without extInfo may have hidden the block.
        setVisibility(VISIBLE);
        tvLuckyTitle.setText(TextUtils.isEmpty(extInfo.title) ? getContext().getString(R.string.view_lucky_title) : extInfo.title);
        tvLuckyJoin.setText(getContext().getString(R.string.view_lucky_join, extInfo.totalJoinCount));
        tvLuckyRule.setText(extInfo.rules);
        // An empty rules string would leave a blank row, so the row is removed from layout.
        tvLuckyRule.setVisibility(TextUtils.isEmpty(extInfo.rules) ? GONE : VISIBLE);
    }
}
