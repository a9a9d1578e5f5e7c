// Stand-in for the payment screen (billing, which is not rebuilt here): it shows the order and
// its amount, notes it in PayUtil as the order being paid (what WXPayEntryActivity reports on)
// and answers that the order is unpaid; it takes no payment.
package com.business.sjds.module.pay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.business.sjds.uitl.ui.ConvertUtil;

public class PaymentMethodActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("支付");
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText(String.format("订单 %s\n应付 %s\n\n支付服务不可用，订单未支付",
                getIntent().getStringExtra("orderCode"),
                ConvertUtil.centToCurrency(this, getIntent().getLongExtra("totalMoney", 0))));
        setContentView(text);
        PayUtil.orderCode = getIntent().getStringExtra("orderCode");
        PayUtil.payType = getIntent().getIntExtra("paymentType", 0);
    }
}
