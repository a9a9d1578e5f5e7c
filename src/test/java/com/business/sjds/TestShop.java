package com.business.sjds;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.shop.ShopServer;

/**
 * What the tests share: the shop server stand-in, fresh for each test, and waiting for the
 * answers that reach the main thread.
 */
public class TestShop {

    public static ShopServer server() {
        ShopServer server = ShopServer.shared();
        server.reset();
        return server;
    }

    /**
     * Runs the main thread's work until the condition holds (at most 10 s).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
