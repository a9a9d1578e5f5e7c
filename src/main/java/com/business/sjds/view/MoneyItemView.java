package com.business.sjds.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.R;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.uitl.ui.ConvertUtil;

/**
 * One coin's row: its name and balance.
 */
public class MoneyItemView extends LinearLayout {
    private final TextView tvMoneyName;
    private final TextView tvMoneyValue;

    public MoneyItemView(Context context) {
        this(context, null);
    }

    public MoneyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Same row height and side padding as the other row views, so the rows line up.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.view_row_height));
        int padding = getResources().getDimensionPixelSize(R.dimen.view_row_padding);
        setPadding(padding, 0, padding, 0);
        // Inflated with attachToRoot true, so the layout's children go straight into this row and
        // the ids below are found among them.
        LayoutInflater.from(context).inflate(R.layout.view_money_item, this, true);
        tvMoneyName = findViewById(R.id.tvMoneyName);
        tvMoneyValue = findViewById(R.id.tvMoneyValue);
    }

    /**
     * Shows the coin's name and balance (money in the coin's smallest unit, decimal places from
     * the coin). The activity is not needed for that.
     */
    public void setData(CoinList coinList, Activity activity) {
        tvMoneyName.setText(coinList.aliasName);
        // The decimal places come from each coin rather than being fixed, so coins with different
        // units format differently.
        tvMoneyValue.setText(ConvertUtil.cent2yuanNoZero(coinList.money, coinList.decimal));
    }
}
