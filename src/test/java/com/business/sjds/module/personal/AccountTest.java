/*
 * Robolectric tests for the signed-in member's account screens: each one drives a real activity
 * against the ShopServer stub from TestShop and checks the outcome on screen or in the server's
 * member record. setUp signs in with the fixed PHONE before every test, so each test starts with a
 * session. Small helpers start an activity by class, fill EditTexts and read member fields as
 * strings. Requests run asynchronously, so tests poll with TestShop.waitFor until the UI or the
 * server shows the change. The EventBus Listener collects home and WeChat events for the sign-out
 * and WeChat tests.
 */
package com.business.sjds.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.R;
import com.business.sjds.TestShop;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.module.AboutActivity;
import com.business.sjds.module.home.MainActivity;
import com.business.sjds.module.set.ContractActivity;
import com.business.sjds.module.set.SetActivity;
import com.business.sjds.module.web.WebViewContentActivity;
import com.business.sjds.uitl.constant.ConstantUtil;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.fresco.StringUtils;
import com.galrirex.http.SessionUtil;
import com.galrirex.util.Key;
import com.galrirex.zpd.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    private static final String PHONE = "13800138000";
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestShop.server();
        TestShop.signIn(PHONE, "123456");
    }

    /**
     * Sets the intent's target to the given class before TestShop.start, so callers can pass a
     * bare Intent that carries only extras.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return TestShop.start(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the field from the server's current record for PHONE, so assertions see what the
     * server stored, not what the screen shows.
     */
    private String member(String field) {
        return server.member(PHONE).get(field).getAsString();
    }

    @Test
    public void aPickedHeadPictureIsUploadedAndSavedAsTheAvatar() throws Exception {
        PersonalDataActivity personal = start(PersonalDataActivity.class, new Intent());
        // The nickname matching the server shows that the member info has loaded before the head
        // image is tapped.
        TestShop.waitFor(() -> ((TextView) personal.findViewById(R.id.tvNickName)).getText().toString().equals(member("nickName")));
        TestShop.click(personal.findViewById(R.id.ivHead));
        // The tap must launch an activity for result with ACTION_GET_CONTENT; the test keeps that
        // intent so it can answer it below.
        Intent picker = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        File picture = new File(personal.getCacheDir(), "head.png");
        // A 40×30 solid-colour PNG is written to the cache directory and returned to the activity
        // as the picker's file URI.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2196F3);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(personal).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The avatar counts as saved once the member's avatar URL lies under the server's
        // files/upload/ path, which shows the picture went through the upload.
        TestShop.waitFor(() -> member("avatar").startsWith(server.baseUrl() + "files/upload/"));
    }

    @Test
    public void withoutTheMembersInfoThePersonalRowsOpenNothing() {
        // After the reset, the personal screen opens without the member info the rows depend on.
        server.reset();
        PersonalDataActivity personal = start(PersonalDataActivity.class, new Intent());
        TestShop.click(personal.findViewById(R.id.llInviteMemberNickName));
        TestShop.click(personal.findViewById(R.id.llPhone));
        TestShop.click(personal.findViewById(R.id.llHasPassword));
        // Drains every started activity: each one must be MainActivity, and a run that starts
        // nothing also passes.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aNewNicknameReachesTheServer() {
        start(PersonalDataActivity.class, new Intent());
        // The nickname screen gets the current name as its nickName extra.
        ChangeNicknameActivity nickname = start(ChangeNicknameActivity.class, new Intent().putExtra("nickName", member("nickName")));
        type(nickname, R.id.etNickName, "新昵称");
        TestShop.click(nickname.findViewById(R.id.tvConfirm));
        TestShop.waitFor(() -> member("nickName").equals("新昵称"));
    }

    @Test
    public void aPasswordChangeNeedsTheOldPassword() {
        ChangePasswordActivity change = start(ChangePasswordActivity.class, new Intent());
        // Submitting with every field empty must be refused on the device with this toast.
        TestShop.click(change.findViewById(R.id.tvSubmit));
        assertEquals("输入框不能为空", ShadowToast.getTextOfLatestToast());
        // A wrong old password is refused by the server, and the stored hash stays md5 of 123456.
        type(change, R.id.etOldPassword, "000000");
        type(change, R.id.etPassword, "n3wpass");
        type(change, R.id.etConfirmPassword, "n3wpass");
        TestShop.click(change.findViewById(R.id.tvSubmit));
        TestShop.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(StringUtils.md5("123456"), member("password"));

        // Only the old password changes here; the new and confirm fields still hold n3wpass.
        type(change, R.id.etOldPassword, "123456");
        TestShop.click(change.findViewById(R.id.tvSubmit));
        // Finishing marks success, and the stored hash then equals md5 of the new password.
        TestShop.waitFor(change::isFinishing);
        assertEquals(StringUtils.md5("n3wpass"), member("password"));
    }

    @Test
    public void thePhoneChangesWithThePasswordAndTheSmsCodeOfTheNewPhone() {
        ModifyPhoneActivity modify = start(ModifyPhoneActivity.class, new Intent().putExtra("phone", PHONE));
        // The code layout must be visible before the new phone and code can be entered.
        TestShop.waitFor(() -> modify.findViewById(R.id.layoutCode).getVisibility() == View.VISIBLE);
        // The new-phone field is found by searching inside smsView rather than by an id.
        EditText newPhone = firstEditText(modify.findViewById(R.id.smsView));
        newPhone.setText("13700000001");
        // getCode and setModify are called directly with their views, the way a click handler
        // bound to them would call them.
        modify.getCode(modify.findViewById(R.id.tvGetCode));
        TestShop.waitFor(() -> server.smsCode("13700000001") != null);
        // A wrong code with the right password must be refused, and the member must keep the old
        // phone.
        type(modify, R.id.etCaptcha, "000000");
        type(modify, R.id.etPassword, "123456");
        modify.setModify(modify.findViewById(R.id.tvSubmit));
        TestShop.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PHONE, server.member(PHONE).get("phone").getAsString());

        // Retries with the code the server actually sent to the new phone.
        type(modify, R.id.etCaptcha, server.smsCode("13700000001"));
        modify.setModify(modify.findViewById(R.id.tvSubmit));
        TestShop.waitFor(modify::isFinishing);
        // On success no member is left under the old phone and the local session ends, so the
        // member has to sign in again.
        assertNull(server.member(PHONE));
        assertFalse(SessionUtil.getInstance().isLogin());
    }

    /**
     * Depth-first search in child order that returns the view itself if it is an EditText,
     * otherwise the first EditText among its descendants, or null if there is none.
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

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        PutPasswordActivity reset = start(PutPasswordActivity.class, new Intent());
        // Requests a code for the signed-in phone, then uses the exact code the server recorded.
        reset.getCode(reset.findViewById(R.id.tvGetCode));
        TestShop.waitFor(() -> server.smsCode(PHONE) != null);
        type(reset, R.id.etCode, server.smsCode(PHONE));
        type(reset, R.id.etPassword, "r3set99");
        type(reset, R.id.etConfirmPassword, "r3set99");
        TestShop.click(reset.findViewById(R.id.tvSubmit));
        TestShop.waitFor(reset::isFinishing);
        // The reset is confirmed by the server storing md5 of the new password.
        assertEquals(StringUtils.md5("r3set99"), member("password"));
    }

    @Test
    public void myInviteeIsShownFromTheServer() {
        // The invitee's phone is passed as an extra, and the screen must show that member's
        // nickname from the server.
        MyInviteesActivity invitees = start(MyInviteesActivity.class, new Intent().putExtra("phone", "13600000000"));
        TestShop.waitFor(() -> ((TextView) invitees.findViewById(R.id.tvNickName)).getText().toString()
                .equals(server.member("13600000000").get("nickName").getAsString()));
    }

    @Test
    public void signingOutInTheSettingsEndsTheSessionAndGoesHome() {
        // The listener records Event.Home, which marks the end of sign-out.
        Listener listener = new Listener();
        EventBusUtils.register(listener);
        // The token is kept so it can be tried again after sign-out.
        String token = SessionUtil.getInstance().getToken();
        SetActivity set = start(SetActivity.class, new Intent());
        TestShop.click(set.findViewById(R.id.tvEscLogin));
        // The request's thread may start late: here it waits until the tap has been handled.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(() -> io.scheduleDirect(task))));
        // While the handler is set, each io task is first posted to the main looper and only then
        // scheduled on the real io scheduler; the finally block restores the default scheduler
        // even if the wait fails, so later tests are unaffected.
        try {
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits for the Home event that follows the confirmed sign-out.
            TestShop.waitFor(() -> listener.home);
        } finally {
            RxJavaPlugins.reset();
        }
        // Both the session and the saved user must be cleared.
        assertFalse(SessionUtil.getInstance().isLogin());
        assertNull(PreferenceUtil.getUser());
        // The next activity started must be the app's launcher activity.
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent(),
                TestShop.nextStarted().getComponent());
        // Reusing the old token must get Key.Disconnect from the server, which shows the token was
        // ended on the server and not only in the app.
        SessionUtil.getInstance().setToken(token);
        assertEquals(Key.Disconnect, ApiPublicServer.newInstance().getMemberInfo().blockingFirst().code);
    }

    @Test
    public void signingOutWithTheServerUnreachableStillSignsOutOfTheApp() {
        // The base URL is pointed at port 1 on localhost before the screen starts, so the sign-out
        // request cannot reach the stub server.
        System.setProperty(ConstantUtil.APIConfig.BASE_URL_PROPERTY, "http://localhost:1/");
        SetActivity set = start(SetActivity.class, new Intent());
        TestShop.click(set.findViewById(R.id.tvEscLogin));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The app must still end the local session and drop the saved user when the request fails.
        TestShop.waitFor(() -> !SessionUtil.getInstance().isLogin());
        assertNull(PreferenceUtil.getUser());
    }

    /**
     * EventBus subscriber that accumulates what it sees, so the tests can read the fields after
     * the events have been posted.
     */
    public static class Listener {
        boolean home;
        String weChatCode;
        boolean weChatCancel;

        @Subscribe
        public void onEventMessage(EventMessage message) {
            // OR-assignment keeps the flags true once set, even when other events arrive
            // afterwards.
            home |= message.getEvent() == Event.Home;
            // Keeps the data of the latest success event as the WeChat code.
            if (message.getEvent() == Event.wxLoginSuccess) weChatCode = (String) message.getData();
            weChatCancel |= message.getEvent() == Event.wxLoginCancel;
        }
    }

    @Test
    public void theContractsAreListedFromTheServer() {
        ContractActivity contracts = start(ContractActivity.class, new Intent());
        // The stub server's contracts give three rows in the list.
        TestShop.waitFor(() -> TestShop.rows(((RecyclerView) contracts.findViewById(R.id.mRecyclerView))) == 3);
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheServersPrivacyPolicy() {
        AboutActivity about = start(AboutActivity.class, new Intent());
        // The title must end with the version text v1.0.0.
        assertTrue(((TextView) about.findViewById(R.id.tvTitle)).getText().toString().endsWith("v1.0.0"));
        TestShop.click(about.findViewById(R.id.butPrivacy));
        Intent page = TestShop.nextStarted();
        assertEquals(WebViewContentActivity.class.getName(), page.getComponent().getClassName());
        // The privacy page must receive non-empty content from the server.
        assertTrue(page.getStringExtra("content").length() > 0);
    }

    @Test
    public void weChatsSignInAnswerIsPassedOnAndACancelToo() {
        Listener listener = new Listener();
        EventBusUtils.register(listener);
        // An ERR_OK response carries the code; TestShop.weChatIntent wraps it for WXEntryActivity,
        // and the listener must already hold the code once start returns.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        TestShop.start(WXEntryActivity.class, TestShop.weChatIntent(WXEntryActivity.class, resp));
        assertEquals("wx-code-1", listener.weChatCode);

        // A second response with ERR_USER_CANCEL must set the cancel flag.
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        TestShop.start(WXEntryActivity.class, TestShop.weChatIntent(WXEntryActivity.class, cancel));
        assertTrue(listener.weChatCancel);
    }
}
