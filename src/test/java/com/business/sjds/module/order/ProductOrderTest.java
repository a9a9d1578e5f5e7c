/*
 * Exercises the product and order flow against the test shop server: product details, the sku
 * dialog, the cart, placing an order with coupons, discounts, gifts and addresses, WeChat payment
 * answers, group and flash-sale activities, and sharing. Before each test the server is reset and
 * member 13800138000 signs in through the login screen. After each test the static WeChat API held
 * by WXUtil is cleared, so that a recording proxy installed by recordWeChat cannot reach the next
 * test. Screens are opened either from the home tab, to follow the intent the app itself builds,
 * or directly from an intent. Outcomes are checked on screen and on the server, through
 * ApiPublicServer and ShopServer.order.
 */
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
import com.business.sjds.entity.product.ExtInfo;
import com.business.sjds.entity.product.Product;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.module.address.AddressListActivity;
import com.business.sjds.module.home.MainActivity;
import com.business.sjds.module.pay.PaymentMethodActivity;
import com.business.sjds.module.product.ProductDetailsActivity;
import com.business.sjds.module.product.dailog.CouponOrderDialog;
import com.business.sjds.module.product.dailog.DiscountOrderDialog;
import com.business.sjds.module.product.dailog.GiftOrderDialog;
import com.business.sjds.module.product.dailog.SkuSelectorDialog;
import com.business.sjds.module.product.view.ProductCommentView;
import com.business.sjds.module.store.StoreOrderDetailsActivity;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.share.ShareDialog;
import com.business.sjds.uitl.ui.UiView;
import com.business.sjds.uitl.wx.WXUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrirex.zpd.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    @After
    public void forgetWeChat() throws ReflectiveOperationException {
        // Sets WXUtil's static iWxApi field to null.
        weChatApi().set(null, null);
    }

    private static Field weChatApi() throws ReflectiveOperationException {
        Field api = WXUtil.class.getDeclaredField("iWxApi");
        api.setAccessible(true);
        return api;
    }

    /**
     * Records the requests that the app hands to the WeChat SDK, and hands each on to it.
     */
    private static List<BaseReq> recordWeChat() throws ReflectiveOperationException {
        // Takes the SDK instance that WXUtil holds before swapping it out, so the proxy has a real
        // target to forward to.
        IWXAPI sdk = WXUtil.getIWxApi(RuntimeEnvironment.getApplication());
        List<BaseReq> sent = new ArrayList<>();
        // Every call is forwarded to the real SDK. Only sendReq calls are also added to the
        // returned list, in the order they are sent.
        weChatApi().set(null, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return method.invoke(sdk, args);
        }));
        return sent;
    }

    /**
     * The product's row in the home tab.
     */
    private static View homeRow(String productId) {
        // Builds a new main screen on each call and clears what it launched, so a later
        // nextStarted returns the intent from the row tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView products = main.findViewById(R.id.productRecyclerView);
        TestShop.waitFor(() -> TestShop.rows(products) > 0);
        // The 8000 px height lets every row be laid out, because findViewHolderForAdapterPosition
        // returns a holder only for rows that have views.
        products.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        products.layout(0, 0, 720, 8000);
        List<Product> items = ((BaseQuickAdapter<Product, ?>) products.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).productId.equals(productId)) return products.findViewHolderForAdapterPosition(i).itemView;
        }
        // The product is not in the home tab's data at all.
        throw new AssertionError("no " + productId);
    }

    /**
     * The product page that a tap on the product in the home tab opens.
     */
    private static Intent fromHome(String productId) {
        TestShop.click(homeRow(productId));
        return TestShop.nextStarted();
    }

    private static ProductDetailsActivity open(Intent intent) {
        ProductDetailsActivity details = TestShop.start(ProductDetailsActivity.class, intent);
        // Details are treated as loaded once the retail price text is non-empty.
        TestShop.waitFor(() -> text(details, R.id.mTvRetailPrice).length() > 0);
        return details;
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

    /**
     * Depth-first search for the first TextView whose text equals the value exactly. It returns
     * null when none does. Used to find sku options by their label.
     */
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
        // Takes the latest dialog to be the sku dialog that the button opened.
        return (SkuSelectorDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The list of the order's choice dialog that is showing, once it has its rows.
     */
    private static RecyclerView choices(Class<? extends android.app.Dialog> type) {
        // Returns the first dialog of the type that is still showing, so an earlier closed dialog
        // of the same type is passed over.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                RecyclerView list = dialog.findViewById(R.id.mRecyclerView);
                TestShop.waitFor(() -> TestShop.rows(list) > 0);
                // A measure with spec 0 (unspecified) and a layout of 720×1280 make the list
                // create its child views.
                list.measure(0, 0);
                list.layout(0, 0, 720, 1280);
                return list;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static PropertySkus cartLine(String skuId) {
        for (Cart cart : ApiPublicServer.newInstance().getCartList("sale").blockingFirst().data) {
            for (PropertySkus sku : cart.list) {
                if (sku.skuId.equals(skuId)) return sku;
            }
        }
        return null;
    }

    /**
     * Returns the server's favourite flag for the sku within the product, or -1 when the product
     * has no such sku.
     */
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
        // Opening the details records a view on the server, which shows up in the first page of
        // the view history.
        TestShop.waitFor(() -> ApiPublicServer.newInstance().getShopViewHistory(1, 10).blockingFirst().data.list.stream().anyMatch(seen -> seen.skuId.equals("K100201")));

        View collect = details.findViewById(R.id.collectBtn);
        // Each tap toggles the collect button, and its selected state follows the server's isFav:
        // 1 after the first tap, 0 after the second.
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
        // The option labelled 黑 is disabled in the dialog.
        assertFalse(valueView(sku.getWindow().getDecorView(), "黑").isEnabled());
        TestShop.click(valueView(sku.getWindow().getDecorView(), "粉"));
        // Picking 粉 and tapping plus once puts sku K100203 in the server's cart at quantity 2.
        TestShop.click(sku.findViewById(R.id.tvNumberPlus));
        TestShop.click(sku.findViewById(R.id.tvConfirm));
        TestShop.waitFor(() -> !sku.isShowing());
        assertEquals(2, cartLine("K100203").cartQuantity);
        assertTrue(listener.cartAdd);
    }

    /**
     * Registered on the app's EventBus to record whether a cartAdd event was posted. The |= keeps
     * the flag once it is set.
     */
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
        // Starting from 1, three taps would reach 4. The value stops at 3, and the refused tap
        // shows the stock toast.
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
        // Buy now skips the cart and passes the chosen sku straight to the order screen.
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
        // The order starts with the member's default address from the server.
        assertTrue(text(order, R.id.tv_address).contains(ApiPublicServer.newInstance().getAddressUserDefault().blockingFirst().data.detail));
        RecyclerView stores = order.findViewById(R.id.mRecyclerView);
        assertEquals(2, TestShop.rows(stores));
        stores.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        stores.layout(0, 0, 720, 4000);
        RecyclerView first = stores.getChildAt(0).findViewById(R.id.cartSkuRV);
        RecyclerView second = stores.getChildAt(1).findViewById(R.id.cartSkuRV);
        // Takes a view holder from the first store's sku list and binds the second store's adapter
        // onto it. The title shown must then be the second store's, so a holder taken over from
        // another store shows its new data.
        RecyclerView.ViewHolder row = first.getChildViewHolder(first.getChildAt(0));
        ((BaseQuickAdapter) second.getAdapter()).onBindViewHolder(row, 0);
        assertEquals(((TextView) second.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString(), ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString());

        TestShop.click(order.findViewById(R.id.btn_submit));
        Intent pay = TestShop.nextStarted();
        assertEquals(PaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject created = server.order(pay.getStringExtra("orderCode"));
        // The created order is unpaid, and the payment screen gets the total in cents: 31500 is
        // ¥315.00.
        assertEquals(0, created.get("isPay").getAsInt());
        assertEquals(31500, pay.getLongExtra("totalMoney", 0));
        // Creating the order removes both of its lines from the server's cart.
        assertNull(cartLine("K100102"));
        assertNull(cartLine("K100301"));
    }

    @Test
    public void aChosenCouponIsTakenOffWhenTheOrderIsComputedAgain() {
        PlaceOrderActivity order = placeOrder();
        // The coupon entry is enabled only once the computed order offers a coupon.
        TestShop.waitFor(() -> order.findViewById(R.id.tvCouPon).isEnabled());
        TestShop.click(order.findViewById(R.id.tvCouPon));
        RecyclerView list = choices(CouponOrderDialog.class);
        assertEquals(1, TestShop.rows(list));
        TestShop.click(list.getChildAt(0));
        // The single coupon takes ¥10.00 off: ¥315.00 becomes ¥305.00.
        TestShop.waitFor(() -> text(order, R.id.tv_total).contains("305"));
        assertEquals("-¥10.00", text(order, R.id.tvCouPon));
    }

    @Test
    public void anotherAddressIsPickedFromTheList() {
        PlaceOrderActivity order = placeOrder();
        TestShop.click(order.findViewById(R.id.layout_address));
        // The address row starts the address list for a result. The test starts that list itself
        // from the same intent and hands its result back with receiveResult.
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        AddressListActivity list = TestShop.start(AddressListActivity.class, pick);
        RecyclerView addresses = list.findViewById(R.id.mRecyclerView);
        TestShop.waitFor(() -> TestShop.rows(addresses) == 2);
        addresses.measure(0, 0);
        addresses.layout(0, 0, 720, 1280);
        TestShop.click(addresses.getChildAt(1));
        Intent picked = shadowOf(list).getResultIntent();
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), picked);
        // Looks up on the server the address whose id came back, so the expected text is taken
        // from the server, not from the screen.
        String detail = ApiPublicServer.newInstance().getAddressUserDetail(picked.getStringExtra("addressId")).blockingFirst().data.detail;
        TestShop.waitFor(() -> text(order, R.id.tv_address).contains(detail));
    }

    @Test
    public void anOrderWithoutAnAddressIsRefused() {
        // Signs in as a second member, for whom the submit is refused with the address toast.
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
        // Marks the order paid on the server before the WeChat answer arrives, so the screen's
        // check of the pay state finds it paid.
        server.payOrder(pay.getStringExtra("orderCode"));

        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        // The entry screen gets the intent WeChat would send with a successful pay response. It
        // finishes at once, and the success toast appears after the server is asked.
        WXPayEntryActivity entry = TestShop.start(WXPayEntryActivity.class, TestShop.weChatIntent(WXPayEntryActivity.class, resp));
        assertTrue(entry.isFinishing());
        TestShop.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLuckyGroupIsJoinedThenPaidForThenSharedWithFriends() {
        // Opens P1006 through the home tab and keeps the intent, so the same page can be opened
        // again after each change on the server.
        Intent page = fromHome("P1006");
        ProductDetailsActivity details = open(page);
        // Before joining, the button invites the member to join and the page counts one member.
        assertEquals("我要拼团", text(details, R.id.buyLuckyGroup));
        assertEquals("累计拼团:1人", text(details, R.id.tvTotalJoinMember));
        SkuSelectorDialog sku = openSku(details, R.id.buyLuckyGroup);
        TestShop.click(sku.findViewById(R.id.tvConfirm));
        PlaceOrderActivity order = TestShop.start(PlaceOrderActivity.class, TestShop.nextStarted());
        TestShop.waitFor(() -> text(order, R.id.tv_total).equals("合计：¥169.00"));
        TestShop.click(order.findViewById(R.id.btn_submit));
        String orderCode = TestShop.nextStarted().getStringExtra("orderCode");
        // The created order is tied to activity ACT1501.
        assertEquals("ACT1501", server.order(orderCode).get("activityId").getAsString());

        // With the order unpaid, the same button now leads to the order's details, carrying its
        // order code.
        ProductDetailsActivity unpaid = open(page);
        assertTrue(text(unpaid, R.id.buyLuckyGroup).startsWith("去支付"));
        TestShop.click(unpaid.findViewById(R.id.buyLuckyGroup));
        Intent orderDetails = TestShop.nextStarted();
        assertEquals(StoreOrderDetailsActivity.class.getName(), orderDetails.getComponent().getClassName());
        assertEquals(orderCode, orderDetails.getStringExtra("orderCode"));

        server.payOrder(orderCode);
        // Once the order is paid, the button turns to inviting friends, the count rises to 2, and
        // a tap opens the share dialog.
        ProductDetailsActivity joined = open(page);
        assertEquals("邀请好友拼团", text(joined, R.id.buyLuckyGroup));
        assertEquals("累计拼团:2人", text(joined, R.id.tvTotalJoinMember));
        TestShop.click(joined.findViewById(R.id.buyLuckyGroup));
        TestShop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void activityProductsShowTheirActivityPriceInTheHomeTabAndTheLuckyGroupAlsoOnItsPageAndSkuDialog() {
        // P1008's row shows its activity price of ¥99.00, not its retail price.
        assertEquals("¥99.00", ((TextView) homeRow("P1008").findViewById(R.id.tvPrice)).getText().toString());
        View row = homeRow("P1006");
        // The group price of ¥169.00 appears on P1006's row, on its page and in its sku dialog.
        // The dialog shows a stock of 10.
        assertEquals("¥169.00", ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        TestShop.click(row);
        ProductDetailsActivity details = open(TestShop.nextStarted());
        assertEquals("¥169.00", text(details, R.id.mTvRetailPrice));
        SkuSelectorDialog sku = openSku(details, R.id.buyLuckyGroup);
        assertEquals("¥169.00", ((TextView) sku.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("库存：10件", ((TextView) sku.findViewById(R.id.tvStock)).getText().toString());
    }

    @Test
    public void eachShareButtonHandsWeChatTheProductWithItsCoverFromTheServer() throws ReflectiveOperationException {
        // Signs in as a second member, whose phone number must appear as invitePhone in the shared
        // mini-program path.
        TestShop.signIn("13912345678", "abc12345");
        // The proxy is installed before the page opens, so every request from the share dialog is
        // recorded.
        List<BaseReq> sent = recordWeChat();
        ProductDetailsActivity details = open(fromHome("P1006"));
        TestShop.click(details.findViewById(R.id.buyLuckyGroup));
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();

        // Sharing to a friend and sharing as a mini program each send one request, a mini-program
        // message with the activity's title, description, path and a non-empty cover.
        TestShop.click(share.findViewById(R.id.shareFriendBtn));
        TestShop.waitFor(() -> sent.size() == 1);
        TestShop.click(share.findViewById(R.id.shareApplets));
        TestShop.waitFor(() -> sent.size() == 2);
        for (BaseReq req : sent) {
            SendMessageToWX.Req message = (SendMessageToWX.Req) req;
            assertTrue(message.message.title.endsWith("我正在拼团，加入我一起拿大牌好物和红包！"));
            assertEquals("幸运拼团，成团即发货", message.message.description);
            assertTrue(((WXMiniProgramObject) message.message.mediaObject).path.endsWith("activityId=ACT1501&invitePhone=13912345678"));
            assertTrue(message.message.thumbData.length > 0);
        }
        TestShop.click(share.findViewById(R.id.shareCircleBtn));
        TestShop.waitFor(() -> sent.size() == 3);
        // The timeline share sends an image to the timeline scene and closes the dialog.
        assertTrue(((SendMessageToWX.Req) sent.get(2)).message.mediaObject instanceof WXImageObject);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(2)).scene);
        assertFalse(share.isShowing());

        TestShop.click(details.findViewById(R.id.buyLuckyGroup));
        ShareDialog again = (ShareDialog) ShadowDialog.getLatestDialog();
        // Cancelling a newly opened share dialog sends nothing, so the count stays at 3.
        TestShop.click(again.findViewById(R.id.cancelBtn));
        assertFalse(again.isShowing());
        assertEquals(3, sent.size());
    }

    @Test
    public void aGroupProductShowsTheGroupsWaitingForMembers() {
        ProductDetailsActivity details = open(fromHome("P1007"));
        // The group count text appears only after the open groups have loaded, so this waits for
        // it.
        TestShop.waitFor(() -> "2个团正在拼，可直接参与".equals(text(details, R.id.tvGroupCount)));
        assertTrue(text(details, R.id.buyBtn).startsWith("¥49.90"));
        ViewGroup fun = details.findViewById(R.id.llFun);
        // The section holds three children, the second being the comment view.
        assertEquals(3, fun.getChildCount());
        assertTrue(fun.getChildAt(1) instanceof ProductCommentView);
    }

    @Test
    public void aFlashSaleShowsTheTimeToItsEndAndIsOrderedAtItsPrice() {
        ProductDetailsActivity details = open(fromHome("P1008"));
        // A running flash sale shows the time left before its end.
        assertTrue(text(details, R.id.tvSectKillTime).startsWith("距结束 "));
        SkuSelectorDialog sku = openSku(details, R.id.buyBtn);
        // Switches between two options and back to the first before confirming.
        TestShop.click(valueView(sku.getWindow().getDecorView(), "双杯版"));
        TestShop.click(valueView(sku.getWindow().getDecorView(), "标准版"));
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.llFunTop)).getChildCount());
        TestShop.click(sku.findViewById(R.id.tvConfirm));
        PlaceOrderActivity order = TestShop.start(PlaceOrderActivity.class, TestShop.nextStarted());
        // The order is priced at the flash-sale price of ¥99.00.
        TestShop.waitFor(() -> text(order, R.id.tv_total).equals("合计：¥99.00"));
    }

    @Test
    public void outsideItsTimeAFlashSaleKeepsTheRetailPriceAndWithoutActivityInfoASkuHasItsOwnStockAndNoScore() {
        PropertySkus sku = new PropertySkus();
        // A sku built in memory with a retail price of 15900, an activity price of 9900 and
        // activity type 8.
        sku.retailPrice = 15900;
        sku.stock = 60;
        sku.activityType = 8;
        sku.extInfo = new ExtInfo();
        sku.extInfo.activityPrice = 9900;
        // A window that opens a day from now has not started yet, so the retail price 15900 holds.
        sku.extInfo.startDate = System.currentTimeMillis() + 86400000L;
        sku.extInfo.endDate = sku.extInfo.startDate + 86400000L;
        assertEquals(15900, UiView.getSkuRetailPrice(sku, true));
        // Now the window began two days ago and ended a day ago, so again 15900 holds.
        sku.extInfo.startDate = System.currentTimeMillis() - 2 * 86400000L;
        sku.extInfo.endDate = sku.extInfo.startDate + 86400000L;
        assertEquals(15900, UiView.getSkuRetailPrice(sku, true));

        sku.activityType = 15;
        // With activity type 15 the stock is the sku's own 60. getActivityScore with null inputs
        // gives 0.
        assertEquals(60, UiView.getSkuStock(sku, true));
        assertEquals(0, UiView.getActivityScore(null, null, false));
    }

    @Test
    public void aReachedDiscountAndAGiftGoIntoTheOrder() {
        SkuSelectorDialog sku = openSku(details("P1003"), R.id.buyBtn);
        // Two taps make the quantity 3. At ¥128.00 a unit that is ¥384.00, and the discount and
        // gift entries both offer a choice.
        TestShop.click(sku.findViewById(R.id.tvNumberPlus));
        TestShop.click(sku.findViewById(R.id.tvNumberPlus));
        TestShop.click(sku.findViewById(R.id.tvConfirm));
        PlaceOrderActivity order = TestShop.start(PlaceOrderActivity.class, TestShop.nextStarted());
        TestShop.waitFor(() -> text(order, R.id.tv_total).contains("384")
                && "去选择".equals(text(order, R.id.tvAvailableDiscount)) && "去选择".equals(text(order, R.id.tvAvailableGift)));

        TestShop.click(order.findViewById(R.id.tvAvailableDiscount));
        RecyclerView discounts = choices(DiscountOrderDialog.class);
        assertEquals(2, TestShop.rows(discounts));
        // The second of the two discounts takes ¥50.00 off: ¥384.00 becomes ¥334.00.
        TestShop.click(discounts.getChildAt(1));
        TestShop.waitFor(() -> text(order, R.id.tv_total).contains("334"));
        assertEquals("-¥50.00", text(order, R.id.tvAvailableDiscount));

        TestShop.click(order.findViewById(R.id.tvAvailableGift));
        RecyclerView gifts = choices(GiftOrderDialog.class);
        assertEquals(2, TestShop.rows(gifts));
        // The second gift is picked, and its sku name is shown on the order.
        TestShop.click(gifts.getChildAt(1));
        assertEquals("补水保湿面膜 10片装", text(order, R.id.tv_availableGiftSku));

        TestShop.click(order.findViewById(R.id.btn_submit));
        JsonObject created = server.order(TestShop.nextStarted().getStringExtra("orderCode"));
        // The server stores 5000 cents of discount and a total of 33400 cents, which is 38400 less
        // 5000.
        assertEquals(5000, created.get("totalDiscountMoney").getAsLong());
        assertEquals(33400, created.get("totalMoney").getAsLong());
        JsonObject gift = null;
        for (JsonElement item : created.getAsJsonArray("items")) {
            if ("K100401".equals(item.getAsJsonObject().get("skuId").getAsString())) gift = item.getAsJsonObject();
        }
        // The gift goes into the order as line K100401 at a price of 0.
        assertEquals(0, gift.get("retailPrice").getAsLong());
    }
}
