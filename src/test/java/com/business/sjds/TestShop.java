package com.business.sjds;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import androidx.recyclerview.widget.RecyclerView;

import com.business.R;
import com.business.sjds.uitl.constant.ConstantUtil;
import com.business.sjds.module.login.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopServer;

/**
 * What the tests share: the shop server stand-in, fresh for each test, and waiting for the
 * answers that reach the main thread.
 */
public class TestShop {

    public static ShopServer server() {
        // One shared server serves every test. It is reset here so no test sees data from an
        // earlier one.
        ShopServer server = ShopServer.shared();
        server.reset();
        // Robolectric runs some tests in sandboxes of their own, each with its own server: the app
        // talks to this test's one.
        System.setProperty(ConstantUtil.APIConfig.BASE_URL_PROPERTY, server.baseUrl());
        // Each test is a new start of the app, but two of its libraries keep static state across
        // tests: ButterKnife's click debouncer may still wait for a main-thread message that the
        // new test's looper no longer holds, and the default EventBus still holds the screens of
        // earlier tests, which Robolectric never destroys.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Setting the flag to true lets the new test's first tap through at once.
            enabled.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Clearing the field makes the next EventBus.getDefault() build a new bus with no
            // subscribers.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field fails the test at once, instead of letting state leak
            // into the next test.
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Runs the main thread's work until the condition holds (at most 10 s).
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is set once, so a condition that never holds fails after about 10000 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Tasks posted to the main looper run before each check, so answers delivered there
            // become visible.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The last toast is the most likely clue to why a screen never got where the test
            // waited.
            assertTrue("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            try {
                // The short sleep gives background threads, such as network calls, time to post
                // their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * How many items a list shows (its empty view is no item).
     */
    public static int rows(RecyclerView list) {
        // The cast requires the list's adapter to be a BaseQuickAdapter. Headers and the empty
        // view are not in getData.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Taps a view and lets the main thread run what the tap started (ButterKnife takes one tap at
     * a time until then).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in through the sign-in screen, as a member would.
     */
    public static void signIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.butLogin).performClick();
        // The sign-in screen finishes only on success, so a refused sign-in times out here.
        waitFor(login::isFinishing);
    }

    /**
     * Waits for the next screen that the app starts, and returns its intent.
     */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // A one-element array is used because a lambda can only assign through a captured final
        // reference. Each poll consumes one started intent.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Starts the screen that an intent names, as Android would.
     */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The intent that WeChat sends back to the app's entry screen with a response.
     */
    public static Intent weChatIntent(Class<? extends Activity> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        // The response travels as a bundle inside an activity start, and nextStarted picks up that
        // start.
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Adds the SDK's token extra to the intent before it is handed to the entry screen.
        return nextStarted().putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }
}
