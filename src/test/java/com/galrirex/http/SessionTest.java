/*
 * Tests the HTTP session against the stub ShopServer: signing in, sending the token with later
 * requests, and what happens when the server stops knowing that token. Both helpers send a request
 * through APIManager and wait with TestShop.waitFor until the listener has answered. The session
 * token and the saved user live in shared singletons, so each test sets or checks them itself.
 */
package com.galrirex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.business.sjds.TestShop;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.User;
import com.business.sjds.entity.login.Login;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.fresco.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // Each test gets the server from TestShop and keeps it so it can read member records or
        // reset the server.
        server = TestShop.server();
    }

    private RequestResult<Login> login(String phone, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The password is sent as its MD5 hash, as the app does.
        map.put("password", StringUtils.md5(password));
        map.put("platformType", 4);
        AtomicReference<RequestResult<Login>> answer = new AtomicReference<>();
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().login(APIManager.buildJsonBody(map)), new BaseRequestListener<Login>() {
            @Override
            public void onSuccess(RequestResult<Login> result) {
                // super.onSuccess still runs, so the listener's own handling, such as showing the
                // server's message as a toast, happens as in the app.
                super.onSuccess(result);
                answer.set(result);
            }
        });
        // answer is set only in onSuccess. The wrong-password test gets a result with code 400
        // back, so onSuccess also receives that failed result.
        TestShop.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * Returns null when the request completes without onS being called. onC marks completion, so
     * the wait ends on failure as well as on success.
     */
    private User memberInfo() {
        AtomicReference<User> user = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        APIManager.startRequest(ApiPublicServer.newInstance().getMemberInfo(), new BaseRequestListener<User>() {
            @Override
            protected void onS(User o) {
                user.set(o);
            }

            @Override
            protected void onC() {
                done.set(true);
            }
        });
        TestShop.waitFor(done::get);
        return user.get();
    }

    @Test
    public void signInCarriesTheTokenToTheMemberInfo() {
        RequestResult<Login> result = login("13912345678", "abc12345");
        assertEquals(200, result.code);
        // Signing in does not store the token; the test stores it so that later requests carry it.
        SessionUtil.getInstance().setToken(result.data.token);
        assertTrue(SessionUtil.getInstance().isLogin());

        User user = memberInfo();
        // The expected nickname is read from the server's own record rather than written out.
        assertEquals(server.member("13912345678").get("nickName").getAsString(), user.nickName);
        assertEquals("13912345678", user.phone);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        RequestResult<Login> result = login("13912345678", "abc123456");
        assertEquals(400, result.code);
        assertNull(result.data);
        assertEquals(result.message, ShadowToast.getTextOfLatestToast());
        assertFalse(SessionUtil.getInstance().isLogin());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsEndsTheSession() {
        SessionUtil.getInstance().setToken(login("13800138000", "123456").data.token);
        PreferenceUtil.setUser(memberInfo());
        // After reset the server no longer accepts the token issued above.
        server.reset();

        // The failed member-info request must clear the token and the saved user and start the
        // app's launch activity.
        assertNull(memberInfo());
        assertFalse(SessionUtil.getInstance().isLogin());
        assertNull(PreferenceUtil.getUser());
        Application app = RuntimeEnvironment.getApplication();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), main.getComponent());
    }
}
