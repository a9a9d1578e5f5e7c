package com.business.sjds.view.product;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.business.R;
import com.business.sjds.uitl.ui.ConvertUtil;

/**
 * The profit a member makes on a product, e.g. "赚 ¥1.5". Whether it shows is left to the caller
 * (UiView.setProFitPrice hides it when there is no profit).
 */
public class ProfitPriceView extends AppCompatTextView {

    public ProfitPriceView(Context context) {
        super(context);
    }

    public ProfitPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfitPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param type  the item's showProfit flag; the text is the same for every value
     * @param name  the profit's label (profitName); "赚" when empty
     * @param money the profit in cents
     */
    public void setData(int type, String name, long money) {
        // Null and empty names both fall back to the default string.
        String label = TextUtils.isEmpty(name) ? getContext().getString(R.string.view_profit_default) : name;
        // Label and amount are joined by one space. Only %s is used, so the locale does not change
        // the output.
        setText(String.format("%s %s", label, ConvertUtil.centToCurrencyNoZero(getContext(), money)));
    }
}
