// Stand-in for the shop's REST server, used by the tests and the start command.
// Account area: password login, WeChat login and the SMS captcha (token -> auth "sends" a code).
package stubs.shop;

import com.google.gson.JsonObject;

import java.util.Map;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("POST login", AccountRoutes::login);
        routes.put("GET captcha/token", AccountRoutes::captchaToken);
        routes.put("GET captcha/auth", AccountRoutes::captchaAuth);
        routes.put("GET scshop/wechat/open-token", AccountRoutes::wechatOpenToken);
    }

    /** body {phone, password (md5 hex), platformType} -> Login {token, memberId}. */
    static Object login(Req r) {
        String phone = r.required("phone", "请输入手机号");
        String password = r.required("password", "请输入密码");
        JsonObject m = r.state.memberByPhone(phone);
        String stored = m == null ? null : ShopState.str(m, "password");
        if (stored == null || stored.isEmpty() || !stored.equalsIgnoreCase(password)) {
            throw ShopError.bad("账号或密码错误");
        }
        JsonObject login = new JsonObject();
        login.addProperty("token", r.state.newSession(m));
        login.addProperty("memberId", ShopState.str(m, "memberId"));
        return login;
    }

    /** ?code&deviceType -> WeChatLoginModel {token}: a valid unused code (ShopServer.wechatCode) for a new session. */
    static Object wechatOpenToken(Req r) {
        String code = r.param("code");
        String memberId = code == null ? null : r.state.wechatCodes.remove(code.trim());
        JsonObject m = memberId == null ? null : r.state.members.get(memberId);
        if (m == null) throw ShopError.bad("微信授权失败");
        JsonObject o = new JsonObject();
        o.addProperty("token", r.state.newSession(m));
        return o;
    }

    /** ?phone&platformType -> {token}: a single-use captcha token bound to the phone. */
    static Object captchaToken(Req r) {
        String phone = phone(r);
        JsonObject o = new JsonObject();
        o.addProperty("token", r.state.newCaptchaToken(phone));
        return o;
    }

    /** ?phone&token&platformType: with a token issued for that phone, "sends" a 6-digit SMS code. */
    static Object captchaAuth(Req r) {
        String phone = phone(r);
        if (!r.state.sendSms(phone, r.param("token"))) {
            throw ShopError.bad("验证码令牌无效，请重新获取");
        }
        return ShopServer.reply(null, "发送成功");
    }

    static String phone(Req r) {
        String phone = r.required("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw ShopError.bad("请输入正确的手机号");
        return phone;
    }
}
