/*
 * Robolectric tests for the store list, points, store orders and anti-counterfeit check, run
 * against the ShopServer stub after setUp signs in. The list helper measures and lays out a
 * RecyclerView by hand so its row count and child views can be read, and waits poll through
 * TestShop.waitFor until requests have filled the lists. Location comes from Robolectric shadows:
 * locate grants the permissions and sends a network fix, and each location test picks a Geocoder
 * shadow through @Config. One shadow answers with a Shenzhen address and the other with null,
 * which decides whether the store list uses the located city or asks for one.
 */
package com.business.sjds.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.business.R;
import com.business.sjds.TestShop;
import com.business.sjds.module.integral.IntegralActivity;
import com.business.sjds.module.product.ProductDetailsActivity;
import com.business.sjds.module.security.SecurityCheckActivity;
import com.business.sjds.uitl.dialog.address.DistrictDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = TestShop.server();
        TestShop.signIn("13800138000", "123456");
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return TestShop.start(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Measures at exactly 720 px wide and at most 4000 px high, then lays out, so that the
     * RecyclerView creates child views for its visible rows; getChildAt below depends on this.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /**
     * Lays the list out again on every call, so a polling wait sees rows that arrived after a
     * response.
     */
    private static int count(View root, int id) {
        return TestShop.rows(list(root, id));
    }

    @Test
    public void thePointsScreenShowsTheBalanceTheTasksAndThePointsProducts() {
        IntegralActivity points = start(IntegralActivity.class, new Intent().putExtra("coinType", 3));
        View root = points.getWindow().getDecorView();
        // Both lists must fill: three points products and four tasks.
        TestShop.waitFor(() -> count(root, R.id.integralCommodityRecyclerView) == 3 && count(root, R.id.integralTaskRecyclerView) == 4);
        assertEquals("3560", ((TextView) points.findViewById(R.id.tvUserScore)).getText().toString());
        assertEquals("积分", points.getSupportActionBar().getTitle());

        // Tapping the first product row must open the product details.
        TestShop.click(list(root, R.id.integralCommodityRecyclerView).getChildAt(0));
        assertEquals(ProductDetailsActivity.class.getName(), TestShop.nextStarted().getComponent().getClassName());
    }

    /**
     * The device's geocoder, which places the test's location in Shenzhen.
     */
    @Implements(Geocoder.class)
    public static class ShenzhenGeocoder {
        /**
         * Ignores the coordinates and maxResults and always returns a single Address with only the
         * locality set.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("深圳市");
            return Collections.singletonList(address);
        }
    }

    /**
     * A device whose geocoder has no backend, and names no place.
     */
    @Implements(Geocoder.class)
    public static class NoGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns null, not an empty list, so the store list must handle a missing answer.
            return null;
        }
    }

    /**
     * Lets the app read the device's location, which is in Shenzhen.
     */
    private static void locate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Enables the network provider so that the simulated fix on it is delivered.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.53);
        here.setLongitude(113.93);
        shadowOf(locations).simulateLocation(here);
    }

    @Test
    @Config(shadows = ShenzhenGeocoder.class)
    public void theLocatedCityListsItsStoresAndTheNameAndDistrictNarrowThem() {
        locate();
        StoreListActivity stores = start(StoreListActivity.class, new Intent());
        View root = stores.getWindow().getDecorView();
        // The located city has three stores.
        TestShop.waitFor(() -> count(root, R.id.mRecyclerView) == 3);

        EditText search = stores.findViewById(R.id.etBusinessInquiry);
        search.setText("南山");
        // Gives the field focus and sends an ENTER key-down to submit the name search, which must
        // narrow the list to one store.
        shadowOf(stores).setCurrentFocus(search);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestShop.waitFor(() -> count(root, R.id.mRecyclerView) == 1);
        // Clears the name before the district step.
        search.setText("");

        TestShop.click(stores.findViewById(R.id.llArea));
        TestShop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DistrictDialog);
        Dialog districts = ShadowDialog.getLatestDialog();
        RecyclerView picks = list(districts.getWindow().getDecorView(), R.id.listRecyclerView);
        // Row 0 is the all-districts entry, so row 1 is the first real district.
        assertEquals("全部地区", ((TextView) picks.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        TestShop.click(picks.getChildAt(1));
        TestShop.waitFor(() -> count(root, R.id.mRecyclerView) == 1);
        // The district suffix is removed before comparing, so the label may show the name with or
        // without it.
        assertEquals("福田", ((TextView) stores.findViewById(R.id.tvArea)).getText().toString().replace("区", ""));
    }

    @Test
    @Config(shadows = NoGeocoder.class)
    public void aLocationThatNoPlaceIsFoundForLeavesTheCityToBeChosen() {
        locate();
        start(StoreListActivity.class, new Intent());
        // With no place found, the store list must open the city chooser.
        assertEquals(ChooseCityActivity.class.getName(), TestShop.nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutALocationTheChosenCityListsItsStores() {
        StoreListActivity stores = start(StoreListActivity.class, new Intent());
        TestShop.click(stores.findViewById(R.id.llArea));
        // Without a location or a chosen city, the area row shows this toast.
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());

        Intent choose = TestShop.nextStarted();
        assertEquals(ChooseCityActivity.class.getName(), choose.getComponent().getClassName());
        // The test starts the chooser from the intent the store list launched.
        ChooseCityActivity cities = TestShop.start(ChooseCityActivity.class, choose);
        RecyclerView list = cities.findViewById(R.id.mRecyclerView);
        TestShop.waitFor(() -> TestShop.rows(list(cities.getWindow().getDecorView(), R.id.mRecyclerView)) == 3);
        TestShop.click(list.getChildAt(0));
        // Picking a city finishes the chooser straight away; the store list then loads two stores
        // for that city and shows its name.
        assertTrue(cities.isFinishing());
        TestShop.waitFor(() -> count(stores.getWindow().getDecorView(), R.id.mRecyclerView) == 2);
        assertEquals("北京市", ((TextView) stores.findViewById(R.id.tvCity)).getText().toString());
    }

    @Test
    public void theStoreOrderTabsListTheMembersOrdersOfThatStatus() {
        StoreOrderActivity orders = start(StoreOrderActivity.class, new Intent().putExtra("orderStatus", 1));
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // The orderStatus extra of 1 must select tab index 1.
        assertEquals(1, pager.getCurrentItem());
        // Takes the view of the fragment for tab 1 from the pager's adapter to count its orders.
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView();
        TestShop.waitFor(() -> count(page, R.id.mRecyclerView) == 2);
    }

    @Test
    public void cancellingAnUnpaidOrderClosesItOnTheServer() {
        String code = "SD20240508112000104";
        StoreOrderDetailsActivity details = start(StoreOrderDetailsActivity.class, new Intent().putExtra("orderCode", code));
        View cancel = details.findViewById(R.id.tvOrderCancel);
        // The cancel button is waited for until it is shown, once the order details have loaded.
        TestShop.waitFor(cancel::isShown);
        TestShop.click(cancel);
        // Cancelling must set the order's status on the server to 9 and then finish the details
        // screen.
        TestShop.waitFor(() -> server.order(code).get("orderStatus").getAsInt() == 9);
        TestShop.waitFor(details::isFinishing);
    }

    @Test
    public void theAntiCounterfeitCheckShowsTheServersVerdict() {
        SecurityCheckActivity check = start(SecurityCheckActivity.class, new Intent());
        TestShop.click(check.findViewById(R.id.tvSubmit));
        // An empty code is refused on the device with this toast.
        assertEquals("请输入防伪码", ShadowToast.getTextOfLatestToast());

        ((EditText) check.findViewById(R.id.etContent)).setText("8866201314520001");
        TestShop.click(check.findViewById(R.id.tvSubmit));
        TestShop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog verdict = (AlertDialog) ShadowDialog.getLatestDialog();
        // The server's answer is shown as the message of an AlertDialog, which must contain the
        // expected verdict text.
        assertTrue(((TextView) verdict.findViewById(android.R.id.message)).getText().toString().contains("正品"));
    }
}
