/*
 * Shows one store order, looked up by the "orderCode" extra. A single detail request fills several
 * parts of the screen: the status image and text, the contact block, the item list, a price
 * breakdown, the total line and any remittance image. If a refresh, confirm or cancel event is
 * received, the screen closes.
 */
package com.business.sjds.module.store;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.base.Item1;
import com.business.sjds.entity.order.Order;
import com.business.sjds.entity.order.OrderMain;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.module.base.adapter.LoadBaseAdapter;
import com.business.sjds.module.order.adapter.OrderDetailInfoAdapter;
import com.business.sjds.module.order.adapter.OrderDetailsAdapter;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.fresco.StringUtils;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.business.sjds.uitl.ui.ConvertUtil;
import com.business.sjds.uitl.ui.DateUtils;
import com.business.sjds.uitl.ui.UiView;
import com.business.sjds.view.OrderFunView;
import com.galrirex.http.APIManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.ivOrder)
    ImageView ivOrder;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @BindView(R.id.listRecyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.orderRecyclerView)
    RecyclerView orderRecyclerView;
    @BindView(R.id.orderFunView)
    OrderFunView orderFunView;
    @BindView(R.id.llExpress)
    LinearLayout llExpress;
    @BindView(R.id.tvOrderTip)
    TextView tvOrderTip;
    @BindView(R.id.tvStatusDesc)
    TextView tvStatusDesc;

    @BindView(R.id.llRemittance)
    LinearLayout llRemittance;
    /**
     * Shows the remittance voucher image, if any, in the rvRemittance grid.
     */
    private LoadBaseAdapter picAdapter;
    @BindView(R.id.rvRemittance)
    RecyclerView rvRemittance;

    OrderDetailsAdapter mAdapter;//订单内列表适配器商品列表
    OrderDetailInfoAdapter mAdapterInfo;//普通订单格式列表适配器商品列表
    /**
     * Read from the intent in initView and passed unchanged to the detail request in initData.
     */
    String orderCode;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        setStartBus();
        showHeader("订单详情", true);
        orderCode = getIntent().getStringExtra("orderCode");
        mAdapter = new OrderDetailsAdapter();
        mAdapter.setType(8);
        RecyclerViewUtils.configRecycleView(baseActivity, listRecyclerView, mAdapter);
        mAdapterInfo = new OrderDetailInfoAdapter();
        RecyclerViewUtils.configRecycleView(baseActivity, orderRecyclerView, mAdapterInfo);

        picAdapter = new LoadBaseAdapter(this,getSupportFragmentManager());
        picAdapter.setType(1);
        picAdapter.setDisplayQuantity(3);
        picAdapter.setMaxSelectable(9);
        picAdapter.setDeviationValue(150);
        picAdapter.setSeeBo(true);

        RecyclerViewUtils.configRecycleViewLoadBaseAdapter(baseActivity, 4, rvRemittance, picAdapter);


    }

    @Override
    protected void initData() {


        APIManager.setStartRequest(ApiPublicServer.newInstance().getStoreOrderDetail(orderCode), new BaseRequestListener<Order>(baseActivity) {
            /**
             * 返回结果数据
             *
             * @param result 根据传入的泛型解析
             */
            @Override
            protected void onS(Order result) {
                super.onS(result);
                // The order is handed to the adapter before its rows are set at setNewData.
                mAdapter.setOrder(result);
                orderFunView.setStore(8,result,baseActivity);
                OrderMain orderMain= result.orderMain;
                UiView.setOrderStatus(ivOrder,result.orderMain);
                // The contact block is shown only when a contact is present, although its name and
                // address text are filled in either way.
                llExpress.setVisibility(!TextUtils.isEmpty(orderMain.contact)?View.VISIBLE:View.GONE);
                tvName.setText(String.format("%s %s", orderMain.contact, orderMain.phone));
                // Address parts are joined with no separator, in province, city, district, detail
                // order.
                tvAddress.setText(String.format("%s%s%s%s",orderMain.province,orderMain.city,orderMain.district,orderMain.detail));
                tvStatusDesc.setText(result.orderMain.orderStatusDesc);
                tvOrderCode.setText(String.format("订单编号: %s",orderMain.orderCode));
                mAdapter.setNewData(result.storeDetailList);
                // Breakdown rows in fixed order: order time, payment method (only when isPay is
                // 1), goods total, freight, coupon, and full-reduction discount.
                List<Item1> list=new ArrayList<>();

                Item1 item=new Item1();
                item.content= DateUtils.millis2String(orderMain.createDate);
                item.title="下单时间：";
                list.add(item);

                if (result.orderMain.isPay==1){
                    item=new Item1();
                    item.content= orderMain.payTypeDesc;
                    item.title="付款方式：";
                    list.add(item);
                }
                item=new Item1();
                item.content= UiView.getTotalMoney(orderMain.payScore,orderMain.scoreCoinType,orderMain.totalProductMoney,2);
                item.title="商品总价：";
                list.add(item);
                item=new Item1();
                // Freight and the two discount amounts are stored in cents and converted to a
                // currency string for display.
                item.content= ConvertUtil.centToCurrency( baseActivity,orderMain.freight);
                item.title="运费：";
                list.add(item);
                item=new Item1();
                // The minus sign is added as text, so a zero coupon still shows as a minus in
                // front of the zero amount.
                item.content="-"+ ConvertUtil.centToCurrency( baseActivity,orderMain.totalCouponMoney);
                item.title="优惠券：";
                list.add(item);
                item=new Item1();
                item.content="-"+ ConvertUtil.centToCurrency( baseActivity,orderMain.totalDiscountMoney);
                item.title="满减优惠：";
                list.add(item);
                mAdapterInfo.setNewData(list);
                // The label reads unpaid when isPay is 0 and paid otherwise; the total amount is
                // passed separately to setHtml after the quantity text.
                tvOrderTip.setText(StringUtils.setHtml(String.format("%s件商品 %s: ", orderMain.totalProductQuantity,orderMain.isPay==0?"待付款":"实付款"), "0D3B4B",UiView.getTotalMoney(orderMain.payScore,orderMain.scoreCoinType,orderMain.totalMoney,1)));
                // 汇款凭证
                llRemittance.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(result.auditImage)) {
                    llRemittance.setVisibility(View.VISIBLE);
                    List<String> ticketUrls = new ArrayList<>();
                    ticketUrls.add(result.auditImage);
                    picAdapter.setTicketUrl(ticketUrls);
                }
            }
        });


    }


    /**
     * Any of these three events means the order may have changed, so the screen closes instead of
     * showing stale details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        switch (message.getEvent()) {
            case orderRefresh:
            case orderConfirm:
            case orderCancel://订单取消/确认/刷新
                finish();
                break;
        }
    }
}
