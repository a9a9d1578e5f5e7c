/*
 * Shows a cancel or confirm-receipt button for one order and sends the matching request when it is
 * tapped. The bar starts hidden in the constructor. setStore must run before any tap, because both
 * click handlers read the order and activity it stores. Each request goes through
 * APIManager.startRequestOrLoading with a BaseRequestListener tied to that activity. On success an
 * event is posted on the event bus.
 */
package com.business.sjds.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.order.Order;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.galrirex.http.APIManager;

import java.util.HashMap;

/**
 * The action bar under an order: cancel while it waits for payment (orderStatus 1), confirm
 * receipt once it is shipped (orderStatus 3). Each action posts orderCancel / orderConfirm on
 * success. With no action for the status the bar is hidden.
 */
public class OrderFunView extends LinearLayout {
    private final TextView tvOrderCancel;
    private final TextView tvOrderConfirm;
    private Order order;
    private Activity activity;

    public OrderFunView(Context context) {
        this(context, null);
    }

    public OrderFunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.view_row_height));
        int padding = getResources().getDimensionPixelSize(R.dimen.view_row_padding);
        setPadding(padding, 0, padding, 0);
        LayoutInflater.from(context).inflate(R.layout.view_order_fun, this, true);
        tvOrderCancel = findViewById(R.id.tvOrderCancel);
        tvOrderConfirm = findViewById(R.id.tvOrderConfirm);
        tvOrderCancel.setOnClickListener(v -> cancelOrder());
        tvOrderConfirm.setOnClickListener(v -> confirmOrder());
        // Hidden until setStore finds an action for the order's status, so a bar that is never
        // given an order takes no space.
        setVisibility(GONE);
    }

    /**
     * Shows the actions for the order's status.
     *
     * @param type the screen's display mode (8: store order); the actions are the same for each
     */
    public void setStore(int type, Order order, Activity activity) {
        this.order = order;
        this.activity = activity;
        int status = order.orderMain.orderStatus;
        // Only these two statuses offer an action; for example, status 2 hides both buttons and
        // then the whole bar.
        boolean canCancel = status == 1;
        boolean canConfirm = status == 3;
        tvOrderCancel.setVisibility(canCancel ? VISIBLE : GONE);
        tvOrderConfirm.setVisibility(canConfirm ? VISIBLE : GONE);
        // The bar's own visibility follows its buttons, so no empty padded row is left on screen.
        setVisibility(canCancel || canConfirm ? VISIBLE : GONE);
    }

    private void cancelOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderCode", order.orderMain.orderCode);
        // The listener's onStart runs before the request starts; the event is posted only after
        // the base onS has run.
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setOrderCancel(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(activity, true, 2) {
            @Override
            protected void onS(Object result) {
                super.onS(result);
                EventBusUtils.Post(new EventMessage(Event.orderCancel));
            }
        });
    }

    private void confirmOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderCode", order.orderMain.orderCode);
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().setOrderReceiveGoods(APIManager.buildJsonBody(map)), new BaseRequestListener<Object>(activity, true, 2) {
            @Override
            protected void onS(Object result) {
                super.onS(result);
                EventBusUtils.Post(new EventMessage(Event.orderConfirm));
            }
        });
    }
}
