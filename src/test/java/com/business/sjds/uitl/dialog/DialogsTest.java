/*
 * Tests the app's dialogs under Robolectric against the test shop server, signed in and hosted by
 * a LoginActivity built fresh for each test. Each test opens a dialog, drives its views with
 * clicks, typed text or touch events, and checks what reached the caller through a callback that
 * records it in picked. Dialogs that load their own data from the server are waited on with
 * TestShop.waitFor before the test touches their rows or wheel.
 */
package com.business.sjds.uitl.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.R;
import com.business.sjds.TestShop;
import com.business.sjds.entity.base.CycleType;
import com.business.sjds.entity.login.MemberInvite;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.module.login.LoginActivity;
import com.business.sjds.uitl.dialog.transfer.TransferAuthenticationDialog;
import com.zyyoona7.wheel.WheelView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the Android framework on the JVM, so dialogs can be shown, laid out and clicked
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity screen;
    /**
     * Slot 0 holds what the callback reports first (a position, a code or a marker) and slot 1 the
     * item. setUp replaces the array before each test, so values never carry over between tests.
     */
    private Object[] picked;

    @Before
    public void setUp() {
        TestShop.server();
        TestShop.signIn("13800138000", "123456");
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        picked = new Object[2];
    }

    /**
     * A shown dialog has not been laid out in Robolectric, so a RecyclerView has no child rows and
     * a wheel has zero size until this runs. The width is fixed at 720 and the height may grow up
     * to 1280.
     */
    private static View layOut(android.app.Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        return root;
    }

    /**
     * Searches depth first and returns the first EditText met in child order, or null when the
     * tree holds none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Records the tapped position in slot 0 and the item in slot 1.
     */
    private ValueDialog.onItemClick valueResult() {
        return new ValueDialog.onItemClick() {
            @Override
            public void onItemClick(int position, CycleType item) {
                picked[0] = position;
                picked[1] = item;
            }
        };
    }

    @Test
    public void theInvitationCodeTypedIsHandedToTheCallerAndAnEmptyOneIsRefused() {
        InvitationCodeDialog dialog = new InvitationCodeDialog(screen);
        dialog.setInvitationCallback(code -> picked[0] = code);
        dialog.show();
        // Confirming with nothing typed must only show the empty-field toast and leave the dialog
        // open.
        TestShop.click(dialog.findViewById(R.id.confirmBtn));
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The field is reached through the first EditText inside smsView rather than by an id of
        // its own.
        firstEditText(dialog.findViewById(R.id.smsView)).setText("ZXM10001");
        TestShop.click(dialog.findViewById(R.id.confirmBtn));
        assertEquals("ZXM10001", picked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theValueListHandsBackTheTappedItem() {
        CycleType year = new CycleType("年", "1");
        CycleType month = new CycleType("月", "2");
        // The two items are given directly, so the dialog needs no server data.
        ValueDialog dialog = new ValueDialog(screen, 998, Arrays.asList(year, month), valueResult());
        dialog.show();
        RecyclerView list = (RecyclerView) layOut(dialog).findViewById(R.id.listRecyclerView);
        // Tapping child 1 is only meaningful once the row at index 1 is shown to hold the second
        // item.
        assertEquals("月", ((TextView) list.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        TestShop.click(list.getChildAt(1));
        assertEquals(1, picked[0]);
        assertEquals(month, picked[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theCoinListComesFromTheServer() {
        ValueDialog dialog = new ValueDialog(screen, 99, valueResult());
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.listRecyclerView);
        // This dialog loads its list from the server, so the test waits until the adapter holds
        // three rows. It lays the dialog out only afterwards, because a layout done earlier would
        // create no rows.
        TestShop.waitFor(() -> TestShop.rows(list) == 3);
        layOut(dialog);
        TestShop.click(list.getChildAt(2));
        // The third row tapped is expected to carry the server's coin with id 25.
        assertEquals("25", ((CycleType) picked[1]).id);
    }

    @Test
    public void theCoinWheelHandsBackTheCoinItWasTurnedTo() {
        ValueDialog2.onItemClick coin = new ValueDialog2.onItemClick() {
            @Override
            public void onItemClick(int position, CycleType cycleType) {
            }

            @Override
            public void onItemClick(int position, CoinList item) {
                picked[0] = position;
                picked[1] = item;
            }
        };
        ValueDialog2 dialog = new ValueDialog2(screen, 0, 99, coin);
        dialog.show();
        WheelView<?> wheel = dialog.findViewById(R.id.wvDateYear);
        TestShop.waitFor(() -> wheel.getVisibility() == View.VISIBLE);
        layOut(dialog);
        // A point 0.7 of the height down lies below the centre; for a wheel 500 high it is 250 +
        // 100 = 350, one fifth of the height under the selected row.
        float below = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, below, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, below, 0));
        // Idling 30 steps of 20 ms (600 ms) with computeScroll after each step drives the wheel's
        // scroll to its end.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            wheel.computeScroll();
        }
        TestShop.click(dialog.findViewById(R.id.tvSubmit));
        // A tap below the centre should have turned the wheel one step, to position 1.
        assertEquals(1, picked[0]);
        assertEquals(3, ((CoinList) picked[1]).coinType);

        // Clearing slot 1 makes the assertNotNull below prove that the new dialog's callback ran.
        picked[1] = null;
        ValueDialog2 unturned = new ValueDialog2(screen, 99, coin);
        unturned.show();
        TestShop.waitFor(() -> unturned.findViewById(R.id.wvDateYear).getVisibility() == View.VISIBLE);
        TestShop.click(unturned.findViewById(R.id.tvSubmit));
        // Submitting a wheel that was never turned hands back the first coin, at position 0.
        assertEquals(0, picked[0]);
        assertNotNull(picked[1]);
    }

    @Test
    public void theTransferCheckAsksForTheInviteesRealName() {
        MemberInvite invitee = new MemberInvite();
        invitee.nickname = "王芳芳";
        invitee.userName = "王芳芳";
        invitee.phone = "13912345678";
        TransferAuthenticationDialog dialog = new TransferAuthenticationDialog(screen, invitee, 1);
        dialog.setOnConfirmListener(v -> picked[0] = "confirmed");
        dialog.show();
        // The label is the nickname followed by the user name masked except for its last
        // character.
        assertEquals("王芳芳 (**芳)", ((TextView) dialog.findViewById(R.id.tvName)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etName)).setText("王芳");
        TestShop.click(dialog.findViewById(R.id.confirmBtn));
        // A typed name that is only part of the real name is refused with a toast, and the confirm
        // listener is not called.
        assertEquals("输入错误", ShadowToast.getTextOfLatestToast());
        assertNull(picked[0]);

        ((EditText) dialog.findViewById(R.id.etName)).setText("王芳芳");
        TestShop.click(dialog.findViewById(R.id.confirmBtn));
        assertEquals("confirmed", picked[0]);
        assertFalse(dialog.isShowing());
    }
}
