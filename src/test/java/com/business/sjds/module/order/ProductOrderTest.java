package com.business.sjds.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.R;
import com.business.sjds.TestShop;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.base.Cart;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.module.address.AddressListActivity;
import com.business.sjds.module.pay.PaymentMethodActivity;
import com.business.sjds.module.product.ProductDetailsActivity;
import com.business.sjds.module.product.dailog.SkuSelectorDialog;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.galrirex.zpd.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ProductOrderTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = TestShop.server();
        TestShop.signIn("13800138000", "123456");
    }

    private ProductDetailsActivity details(String productId) {
        ProductDetailsActivity details = TestShop.start(ProductDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
                .putExtra("productId", productId).putExtra("skuId", ""));
        TestShop.waitFor(() -> text(details, R.id.mTvRetailPrice).length() > 0);
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View valueView(View root, String value) {
        if (root instanceof TextView && value.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = valueView(((ViewGroup) root).getChildAt(i), value);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SkuSelectorDialog openSku(ProductDetailsActivity details, int button) {
        TestShop.click(details.findViewById(button));
        return (SkuSelectorDialog) ShadowDialog.getLatestDialog();
    }

    private static PropertySkus cartLine(String skuId) {
        for (Cart cart : ApiPublicServer.newInstance().getCartList("sale").blockingFirst().data) {
            for (PropertySkus sku : cart.list) {
                if (sku.skuId.equals(skuId)) return sku;
            }
        }
        return null;
    }

    private static int isFav(String productId, String skuId) {
        for (PropertySkus sku : ApiPublicServer.newInstance().getProductSpuDetail(productId).blockingFirst().data.skus) {
            if (sku.skuId.equals(skuId)) return sku.isFav;
        }
        return -1;
    }

    @Test
    public void detailsShowTheProductRecordTheViewAndCollectOnTheServer() {
        ProductDetailsActivity details = details("P1002");
        assertEquals("¥49.00", text(details, R.id.mTvRetailPrice));
        assertTrue(text(details, R.id.mTvTagTitle).contains("保温运动水杯"));
        TestShop.waitFor(() -> "K100201".equals(ApiPublicServer.newInstance().getShopViewHistory(1, 10).blockingFirst().data.list.get(0).skuId));

        View collect = details.findViewById(R.id.collectBtn);
        TestShop.click(collect);
        TestShop.waitFor(collect::isSelected);
        assertEquals(1, isFav("P1002", "K100201"));
        TestShop.click(collect);
        TestShop.waitFor(() -> !collect.isSelected());
        assertEquals(0, isFav("P1002", "K100201"));
    }

    @Test
    public void theChosenSkuAndQuantityGoIntoTheCartOnTheServer() {
        Listener listener = new Listener();
        EventBusUtils.register(listener);
        SkuSelectorDialog sku = openSku(details("P1002"), R.id.addCartBtn);
        assertFalse(valueView(sku.getWindow().getDecorView(), "黑").isEnabled());
        TestShop.click(valueView(sku.getWindow().getDecorView(), "粉"));
        TestShop.click(sku.findViewById(R.id.tvNumberPlus));
        TestShop.click(sku.findViewById(R.id.tvConfirm));
        TestShop.waitFor(() -> !sku.isShowing());
        assertEquals(2, cartLine("K100203").cartQuantity);
        assertTrue(listener.cartAdd);
    }

    public static class Listener {
        boolean cartAdd;

        @Subscribe
        public void onEventMessage(EventMessage message) {
            cartAdd |= message.getEvent() == Event.cartAdd;
        }
    }

    @Test
    public void aQuantityPastTheStockIsRefused() {
        SkuSelectorDialog sku = openSku(details("P1001"), R.id.addCartBtn);
        TestShop.click(valueView(sku.getWindow().getDecorView(), "蓝"));
        for (int i = 0; i < 3; i++) {
            TestShop.click(sku.findViewById(R.id.tvNumberPlus));
        }
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((TextView) sku.findViewById(R.id.tvNumberValue)).getText().toString());
    }

    @Test
    public void buyNowOpensThePlaceOrderScreenWithTheSku() {
        SkuSelectorDialog sku = openSku(details("P1003"), R.id.buyBtn);
        TestShop.click(sku.findViewById(R.id.tvConfirm));
        Intent order = TestShop.nextStarted();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("skuIds").contains("K100301"));
    }

    private PlaceOrderActivity placeOrder() {
        PlaceOrderActivity order = TestShop.start(PlaceOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class)
                .putExtra("skuIds", "[{\"skuId\":\"K100102\",\"quantity\":1},{\"skuId\":\"K100301\",\"quantity\":2}]"));
        TestShop.waitFor(() -> text(order, R.id.tv_total).contains("315"));
        return order;
    }

    @Test
    public void anOrderIsComputedAndCreatedOnTheServerAndHandedToPayment() {
        PlaceOrderActivity order = placeOrder();
        assertTrue(text(order, R.id.tv_address).contains(ApiPublicServer.newInstance().getAddressUserDefault().blockingFirst().data.detail));
        assertEquals(2, TestShop.rows(((RecyclerView) order.findViewById(R.id.mRecyclerView))));

        TestShop.click(order.findViewById(R.id.btn_submit));
        Intent pay = TestShop.nextStarted();
        assertEquals(PaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject created = server.order(pay.getStringExtra("orderCode"));
        assertEquals(0, created.get("isPay").getAsInt());
        assertEquals(31500, pay.getLongExtra("totalMoney", 0));
        assertNull(cartLine("K100102"));
        assertNull(cartLine("K100301"));
    }

    @Test
    public void aChosenCouponIsTakenOffWhenTheOrderIsComputedAgain() {
        PlaceOrderActivity order = placeOrder();
        TestShop.waitFor(() -> order.findViewById(R.id.tvCouPon).isEnabled());
        TestShop.click(order.findViewById(R.id.tvCouPon));
        android.app.Dialog coupons = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.business.sjds.module.product.dailog.CouponOrderDialog) coupons = dialog;
        }
        RecyclerView list = coupons.findViewById(R.id.mRecyclerView);
        TestShop.waitFor(() -> TestShop.rows(list) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        TestShop.click(list.getChildAt(0));
        TestShop.waitFor(() -> text(order, R.id.tv_total).contains("305"));
        assertEquals("-¥10.00", text(order, R.id.tvCouPon));
    }

    @Test
    public void anotherAddressIsPickedFromTheList() {
        PlaceOrderActivity order = placeOrder();
        TestShop.click(order.findViewById(R.id.layout_address));
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        AddressListActivity list = TestShop.start(AddressListActivity.class, pick);
        RecyclerView addresses = list.findViewById(R.id.mRecyclerView);
        TestShop.waitFor(() -> TestShop.rows(addresses) == 2);
        addresses.measure(0, 0);
        addresses.layout(0, 0, 720, 1280);
        TestShop.click(addresses.getChildAt(1));
        Intent picked = shadowOf(list).getResultIntent();
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), picked);
        String detail = ApiPublicServer.newInstance().getAddressUserDetail(picked.getStringExtra("addressId")).blockingFirst().data.detail;
        TestShop.waitFor(() -> text(order, R.id.tv_address).contains(detail));
    }

    @Test
    public void anOrderWithoutAnAddressIsRefused() {
        TestShop.signIn("13600000000", "shop2024");
        PlaceOrderActivity order = TestShop.start(PlaceOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class)
                .putExtra("skuIds", "[{\"skuId\":\"K100401\",\"quantity\":1}]"));
        TestShop.click(order.findViewById(R.id.btn_submit));
        TestShop.waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weChatsPayAnswerShowsTheOrdersPayStateFromTheServer() {
        PlaceOrderActivity order = placeOrder();
        TestShop.click(order.findViewById(R.id.btn_submit));
        Intent pay = TestShop.nextStarted();
        TestShop.start(PaymentMethodActivity.class, pay);
        server.payOrder(pay.getStringExtra("orderCode"));

        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        WXPayEntryActivity entry = TestShop.start(WXPayEntryActivity.class, TestShop.weChatIntent(WXPayEntryActivity.class, resp));
        assertTrue(entry.isFinishing());
        TestShop.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
