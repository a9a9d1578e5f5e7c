/*
 * Signs a member in by phone and password, or through WeChat, and both paths end in setSession.
 * The password path checks both fields, sends the md5 of the trimmed password and reads back a
 * token. The WeChat path only sends an auth request; the code that WeChat returns later arrives as
 * a wxLoginSuccess event and is traded for a token. setSession stores the token first, then
 * fetches and caches the member, posts loginSuccess and closes.
 */
package com.business.sjds.module.login;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.entity.User;
import com.business.sjds.entity.login.Login;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.uitl.constant.PreferenceUtil;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.fresco.StringUtils;
import com.business.sjds.uitl.wx.WeChatLoginModel;
import com.galrirex.http.APIManager;
import com.galrirex.http.SessionUtil;
import com.galrirex.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录: phone and password, or WeChat. The session's token is kept, the member stored, and
 * Event.loginSuccess posted.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Platform type sent with the password login.
     */
    private static final int PLATFORM_TYPE = 4;
    /**
     * Device type sent when the WeChat code is traded for a session token.
     */
    private static final int DEVICE_TYPE = 1;

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        showHeader("登录", true);
        setStartBus();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.butLogin)
    protected void onLogin() {
        // Both inputs are trimmed, so a field holding only spaces counts as empty and is rejected
        // below.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.error("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.error("请输入登录密码");
            return;
        }
        // The request body is a JSON object built from this map: phone, hashed password and
        // platform type.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", StringUtils.md5(password));
        map.put("platformType", PLATFORM_TYPE);
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().login(APIManager.buildJsonBody(map)), new BaseRequestListener<Login>(baseActivity) {
            @Override
            protected void onS(Login login) {
                setSession(login.token);
            }
        });
    }

    @OnClick(R.id.butWeChat)
    protected void onWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for the user-info scope; the state "login" marks the request.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id)).sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Events other than the two WeChat outcomes are ignored.
        switch (message.getEvent()) {
            case wxLoginSuccess:
                // The event's data is taken as the code string that WeChat returned; it is traded,
                // with the device type, for a session token.
                APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getWeChatOpenToken((String) message.getData(), DEVICE_TYPE),
                        new BaseRequestListener<WeChatLoginModel>(baseActivity) {
                            @Override
                            protected void onS(WeChatLoginModel model) {
                                setSession(model.token);
                            }
                        });
                break;
            case wxLoginCancel:
                ToastUtil.error("已取消微信登录");
                break;
        }
    }

    /**
     * Keeps the token, stores the member that it signs in, then tells the app and closes.
     */
    private void setSession(String token) {
        // The token is set before the member request is sent, so that request goes out under the
        // new session.
        SessionUtil.getInstance().setToken(token);
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getMemberInfo(), new BaseRequestListener<User>(baseActivity) {
            @Override
            protected void onS(User user) {
                PreferenceUtil.setUser(user);
                // loginSuccess is posted only after the member is cached, so listeners can already
                // read the member from preferences.
                EventBusUtils.Post(new EventMessage(Event.loginSuccess));
                finish();
            }
        });
    }
}
