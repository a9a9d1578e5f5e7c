/*
 * Drives the main screen with Robolectric against the test shop server, covering its tabs, the
 * dialogs shown on start, the cart and the back key. Each test gets a freshly reset server from
 * TestShop.server. The start helper builds MainActivity and then drops whatever activities it
 * launched while starting up, so that TestShop.nextStarted returns only what the test's own taps
 * open. Results are checked both on screen and by asking the server directly through
 * ApiPublicServer's blocking calls.
 */
package com.business.sjds.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.R;
import com.business.sjds.TestShop;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.base.Cart;
import com.business.sjds.entity.product.PropertySkus;
import com.business.sjds.entity.user.PopupOrder;
import com.business.sjds.module.login.LoginActivity;
import com.business.sjds.module.order.PlaceOrderActivity;
import com.business.sjds.module.product.ProductDetailsActivity;
import com.business.sjds.module.set.SetActivity;
import com.business.sjds.module.web.WebViewContentActivity;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.dialog.PrivacyDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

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
public class MainScreenTest {

    /**
     * Held so that tests can read member records straight from the server.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestShop.server();
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this, nextStarted could return an intent that the activity fired during setup
        // rather than one caused by a tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    private void selectTab(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(item);
        // The condition is already true, so this runs the main looper once and returns, letting
        // the work posted by the tab switch happen.
        TestShop.waitFor(() -> true);
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Robolectric does no real layout pass, and without measure and layout the list creates no
        // child views, so getChildAt would return null. The list is 720 px wide, exactly, and up
        // to 4000 px tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartShowsThePrivacyDialogWhoseLinkOpensTheServersPolicy() {
        start();
        PrivacyDialog privacy = null;
        // If several privacy dialogs were shown, the last one in the list is kept.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyDialog) privacy = (PrivacyDialog) dialog;
        }
        assertTrue(privacy.isShowing());
        TestShop.click(privacy.findViewById(R.id.butPrivacy));
        Intent page = TestShop.nextStarted();
        assertEquals(WebViewContentActivity.class.getName(), page.getComponent().getClassName());
        // The page content must match what the server returns for the app.privacy config key.
        assertEquals(ApiPublicServer.newInstance().getConfig("app.privacy").blockingFirst().data.config, page.getStringExtra("content"));

        TestShop.click(privacy.findViewById(R.id.confirmBtn));
        // Confirming the dialog stores 1 as the first-start flag.
        assertEquals(1, PreferenceUtil.getFirst());
    }

    @Test
    public void homeTabShowsTheServersHomePageAndAProductOpensItsDetails() {
        MainActivity main = start();
        // Waits until at least one product row is laid out, not just until data has arrived,
        // because the next step taps a child view.
        TestShop.waitFor(() -> list(main.getWindow().getDecorView(), R.id.productRecyclerView).getChildCount() > 0);
        RecyclerView products = list(main.getWindow().getDecorView(), R.id.productRecyclerView);
        // Seven products and two recommended items are what the server's home page holds.
        assertEquals(7, TestShop.rows(products));
        assertEquals(2, TestShop.rows(list(main.getWindow().getDecorView(), R.id.recommendRecyclerView)));

        TestShop.click(products.getChildAt(0));
        Intent details = TestShop.nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first row opens the details of product P1001.
        assertEquals("P1001", details.getStringExtra("productId"));
    }

    @Test
    public void classifyTabListsTheCategoriesAndTheChosenOnesSubcategories() {
        MainActivity main = start();
        selectTab(main, R.id.navigation_classify);
        View root = main.getWindow().getDecorView();
        // The default category's subcategory list is loaded first, with 2 rows. Tapping the third
        // category (index 2) replaces it with 3 rows, the first being C301.
        TestShop.waitFor(() -> TestShop.rows(list(root, R.id.itemRecyclerView)) == 2);
        RecyclerView categories = list(root, R.id.categoryRecyclerView);
        assertEquals(3, TestShop.rows(categories));

        TestShop.click(categories.getChildAt(2));
        TestShop.waitFor(() -> TestShop.rows(list(root, R.id.itemRecyclerView)) == 3);
        assertEquals("C301", ((com.business.sjds.module.home.adapter.CategoryProductAdapter) list(root, R.id.itemRecyclerView).getAdapter()).getItem(0).categoryId);
    }

    @Test
    public void aGuestIsSentToSignInFromTheCartAndMyTabs() {
        MainActivity main = start();
        selectTab(main, R.id.navigation_cart);
        assertEquals(LoginActivity.class.getName(), TestShop.nextStarted().getComponent().getClassName());
        // A guest's tap on the cart opens sign-in, and the bottom bar stays on the home tab.
        assertEquals(R.id.navigation_home, ((BottomNavigationView) main.findViewById(R.id.mNavigation)).getSelectedItemId());

        selectTab(main, R.id.navigation_my);
        assertEquals(LoginActivity.class.getName(), TestShop.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theCartShowsTheMembersLinesChangesThemOnTheServerAndChecksOut() {
        // Signs in through the real login screen before MainActivity starts, so the tabs load as a
        // signed-in member.
        TestShop.signIn("13800138000", "123456");
        MainActivity main = start();
        selectTab(main, R.id.navigation_cart);
        View root = main.getWindow().getDecorView();
        TestShop.waitFor(() -> TestShop.rows(list(root, R.id.mRecyclerView)) == 2);

        View total = root.findViewById(R.id.llDisplay);
        // Selecting all the lines gives a total of ¥315.00.
        TestShop.click(root.findViewById(R.id.cb_Select_all));
        assertEquals("¥315.00", text(total, R.id.tvPrice));

        // Reaches the sku list inside the second store row, which needs its own measure and layout
        // before its children exist.
        RecyclerView skus = list(list(root, R.id.mRecyclerView).getChildAt(1), R.id.skuRecyclerView);
        TestShop.click(skus.getChildAt(0).findViewById(R.id.tvNumberPlus));
        // The total rises from ¥315.00 to ¥443.00, one more unit at ¥128.00, and the server's line
        // K100301 goes to quantity 3.
        TestShop.waitFor(() -> text(total, R.id.tvPrice).equals("¥443.00"));
        assertEquals(3, cartLine("K100301").cartQuantity);

        // Outside edit mode, submit checks out and hands the selected skus to PlaceOrderActivity
        // as the skuIds extra.
        TestShop.click(root.findViewById(R.id.tvSubmit));
        Intent order = TestShop.nextStarted();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("skuIds").contains("K100102"));

        // In edit mode the submit button deletes instead. After ticking the first store, one store
        // row is expected to remain and line K100102 to be gone from the server.
        TestShop.click(root.findViewById(R.id.edit));
        TestShop.click(list(root, R.id.mRecyclerView).getChildAt(0).findViewById(R.id.cbStore));
        TestShop.click(root.findViewById(R.id.tvSubmit));
        TestShop.waitFor(() -> TestShop.rows(list(root, R.id.mRecyclerView)) == 1);
        assertNull(cartLine("K100102"));
    }

    private static PropertySkus cartLine(String skuId) {
        // Reads the member's sale cart straight from the server. It returns null when no line has
        // the sku, which the deletion check relies on.
        for (Cart cart : ApiPublicServer.newInstance().getCartList("sale").blockingFirst().data) {
            for (PropertySkus sku : cart.list) {
                if (sku.skuId.equals(skuId)) return sku;
            }
        }
        return null;
    }

    @Test
    public void theMyTabShowsTheMemberAndItsToolsLeadToTheScreens() {
        TestShop.signIn("13800138000", "123456");
        MainActivity main = start();
        selectTab(main, R.id.navigation_my);
        View root = main.getWindow().getDecorView();
        // The eight tool entries appear only after the member data has loaded, so waiting on them
        // also waits for the fields checked below.
        TestShop.waitFor(() -> TestShop.rows(list(root, R.id.toolRecyclerView)) == 8);
        // The nickname shown must equal the server's record for this phone number.
        assertEquals(server.member("13800138000").get("nickName").getAsString(), text(root, R.id.tvNickName));
        assertEquals(3, TestShop.rows(list(root, R.id.coinRecyclerView)));
        assertEquals("积分 3560", text(root, R.id.tvIntegral));
        // The wait-pay badge is visible and the shipped badge is hidden, as the server's order
        // state for this member dictates.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivWaitPay).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ivHasShip).getVisibility());

        // The second tool entry opens the settings screen.
        TestShop.click(list(root, R.id.toolRecyclerView).getChildAt(1));
        assertEquals(SetActivity.class.getName(), TestShop.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSignedInMemberIsShownTheLatestOrdersOneAfterAnotherWhileOnTheHomeTab() {
        TestShop.signIn("13800138000", "123456");
        start();
        // The pop-up orders start only after the stored pop-up config has status 1 and the third
        // coin list is cached.
        TestShop.waitFor(() -> PreferenceUtil.getPopOrderConfig().status == 1 && PreferenceUtil.getCoinList(3) != null);
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        TestShop.waitFor(() -> {
            // Each round moves the main looper's clock on by 500 ms so that delayed toasts get
            // posted. Only toasts with a custom view are counted.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return toasts.stream().filter(toast -> toast.getView() != null).count() >= 3;
        });
        List<PopupOrder> orders = ApiPublicServer.newInstance().getPopupOrder(1, "50").blockingFirst().data.list;
        int shown = 0;
        for (android.widget.Toast toast : toasts) {
            // Plain text toasts are skipped, and only the first three custom ones are checked, in
            // the server's order.
            if (toast.getView() == null || shown == 3) continue;
            String text = ((TextView) toast.getView().findViewById(R.id.tvName)).getText().toString();
            PopupOrder order = orders.get(shown++);
            // Whole days since the order, rounded down: for example, 2.5 days gives 2.
            long days = (System.currentTimeMillis() - order.createDate) / 86400000L;
            assertTrue(text, text.startsWith("最新订单来自 " + order.nickname + " ，" + days + "天"));
            // After the days, the text may carry hours and then either minutes or seconds.
            assertTrue(text, text.matches("最新订单来自 .+ ，\\d+天(\\d+小时)?(\\d+分钟|\\d+秒)?之前"));
        }
    }

    @Test
    public void theUpdateCheckOffersTheServersNewerVersionAtItsWholeAddress() {
        start();
        // The update check runs on start, and its offer is an AlertDialog whose title carries the
        // server's version 1.1.0.
        TestShop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog update = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(update).getTitle().toString().contains("1.1.0"));
        TestShop.click(update.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The download intent carries the full address, the server's base URL followed by the file
        // path.
        assertEquals(server.baseUrl() + "files/app/shop-1.1.0.apk", TestShop.nextStarted().getDataString());
    }

    @Test
    public void theLevelPopUpShowsOnceAndATickedCloseRefusesItOnTheServer() {
        TestShop.signIn("13800138000", "123456");
        MainActivity main = start();
        main.findViewById(R.id.tvConfirm);
        // Posting the grade-update event is what shows the level pop-up.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.business.sjds.uitl.event.EventMessage(com.business.sjds.uitl.event.Event.updateGrade));
        TestShop.waitFor(() -> main.findViewById(R.id.ll_video).getVisibility() == View.VISIBLE);
        // With the box ticked, closing the pop-up sets the server's showStatus for level 1 to 0
        // and hides the pop-up.
        TestShop.click(main.findViewById(R.id.checkBox));
        TestShop.click(main.findViewById(R.id.tvEsc));
        TestShop.waitFor(() -> ApiPublicServer.newInstance().getLevel(1).blockingFirst().data.showStatus == 0);
        assertEquals(View.GONE, main.findViewById(R.id.ll_video).getVisibility());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = start();
        // The first back press only shows the exit hint toast. The second one finishes the
        // activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
