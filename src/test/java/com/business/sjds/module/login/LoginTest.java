/*
 * Exercises the login screen against the test shop server: input checks, a wrong password, a
 * password sign-in, a WeChat sign-in and the web content page. Each test starts with a reset
 * server and a new LoginActivity. The signIn helper fills both fields and taps the button. Results
 * are checked through the session, the stored user and the events on the app's EventBus.
 */
package com.business.sjds.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.business.R;
import com.business.sjds.TestShop;
import com.business.sjds.module.web.WebViewContentActivity;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.galrirex.http.SessionUtil;

import android.content.Intent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ShopServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = TestShop.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The field texts are set before the tap, because the tap reads them straight away.
     */
    private void signIn(String phone, String password) {
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        TestShop.click(login.findViewById(R.id.butLogin));
    }

    @Test
    public void anEmptyFieldIsRefusedWithAMessage() {
        // An empty password is refused with a toast before any request is made, and the screen
        // stays open.
        signIn("13800138000", "");
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongPasswordKeepsTheGuestOut() {
        signIn("13800138000", "654321");
        // The error toast arrives only after the server answers, so this waits for it. The session
        // stays signed out.
        TestShop.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SessionUtil.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signingInKeepsTheSessionAndTheMemberAndTellsTheApp() {
        // The listener is registered before signing in, so that it sees the event posted on
        // success. It is unregistered once the screen finishes.
        Listener listener = new Listener();
        EventBusUtils.register(listener);
        signIn("13912345678", "abc12345");
        TestShop.waitFor(login::isFinishing);
        EventBusUtils.unregister(listener);
        assertTrue(SessionUtil.getInstance().isLogin());
        // The stored user's nickname must match the server's record for this phone number.
        assertEquals(server.member("13912345678").get("nickName").getAsString(), PreferenceUtil.getUser().nickName);
        assertTrue(listener.loginSuccess);
    }

    public static class Listener {
        boolean loginSuccess;

        @Subscribe
        public void onEventMessage(EventMessage message) {
            // The |= keeps the flag set once a loginSuccess event has been seen, even if other
            // events follow.
            loginSuccess |= message.getEvent() == Event.loginSuccess;
        }
    }

    @Test
    public void aWeChatSignInCodeIsExchangedForASession() {
        // Posts a code that the server issued for this phone, as WeChat's sign-in would deliver
        // it. The screen exchanges the code for a session and finishes.
        EventBusUtils.Post(new EventMessage(Event.wxLoginSuccess, server.wechatCode("13600000000")));
        TestShop.waitFor(login::isFinishing);
        assertEquals("13600000000", PreferenceUtil.getUser().phone);
    }

    @Test
    public void theWebContentPageShowsItsTitle() {
        WebViewContentActivity page = TestShop.start(WebViewContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewContentActivity.class).putExtra("title", "隐私政策").putExtra("content", "<p>政策</p>"));
        // The title extra becomes the action bar's title.
        assertEquals("隐私政策", page.getSupportActionBar().getTitle());
    }
}
