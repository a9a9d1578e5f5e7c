// Stand-in for the shop's REST server, used by the tests and the start command.
// Account edits: avatar, nickname, password, phone, logout, the inviter lookup and contracts.
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;

final class AccountEditRoutes {
    private AccountEditRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("POST scshop/member/update-avatar", AccountEditRoutes::updateAvatar);
        routes.put("POST scshop/member/update-nickname", AccountEditRoutes::updateNickname);
        routes.put("POST update-password", AccountEditRoutes::updatePassword);
        routes.put("POST validate-password", AccountEditRoutes::validatePassword);
        routes.put("POST update-phone", AccountEditRoutes::updatePhone);
        routes.put("POST reset-password", AccountEditRoutes::resetPassword);
        routes.put("GET scshop/member/invite-member-conditions", AccountEditRoutes::inviteMember);
        routes.put("GET scshop/contract/list", AccountEditRoutes::contractList);
        routes.put("GET logout", AccountEditRoutes::logout);
    }

    /** body {value: image url}. */
    static Object updateAvatar(Req r) {
        JsonObject m = r.member();
        m.addProperty("avatar", r.required("value", "头像不能为空"));
        return ShopServer.reply(null, "修改成功");
    }

    /** body {value: nickname}. */
    static Object updateNickname(Req r) {
        JsonObject m = r.member();
        m.addProperty("nickName", r.required("value", "昵称不能为空"));
        return ShopServer.reply(null, "修改成功");
    }

    /** body {oldPassword, password, confirmPassword} (md5 hex). */
    static Object updatePassword(Req r) {
        JsonObject m = r.member();
        String old = md5(r, "oldPassword", "请输入原密码");
        String password = md5(r, "password", "请输入新密码");
        String confirm = md5(r, "confirmPassword", "请确认新密码");
        if (!old.equalsIgnoreCase(ShopState.str(m, "password"))) throw ShopError.bad("原密码错误");
        if (!password.equals(confirm)) throw ShopError.bad("两次密码不一致");
        m.addProperty("password", password);
        return ShopServer.reply(null, "修改成功");
    }

    /** body {password (md5 hex)} -> BaseEntity {token}: a one-time token for update-phone. */
    static Object validatePassword(Req r) {
        JsonObject m = r.member();
        String password = md5(r, "password", "请输入登录密码");
        if (!password.equalsIgnoreCase(ShopState.str(m, "password"))) throw ShopError.bad("密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        r.state.phoneTokens.put(token, ShopState.str(m, "memberId"));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    /**
     * body {phone, captcha, token, platformType}: token from validate-password; the SMS code sent to
     * the new phone is needed while config captcha-control has editPhone 1.
     */
    static Object updatePhone(Req r) {
        JsonObject m = r.member();
        String phone = AccountRoutes.phone(r);
        JsonObject owner = r.state.memberByPhone(phone);
        if (owner != null && owner != m) throw ShopError.bad("手机号已被使用");
        String memberId = r.state.phoneTokens.remove(r.required("token", "请先验证密码"));
        if (!ShopState.str(m, "memberId").equals(memberId)) throw ShopError.bad("请先验证密码");
        if (editPhoneNeedsCaptcha(r.state) && !r.state.checkCaptcha(phone, r.param("captcha"))) {
            throw ShopError.bad("验证码错误");
        }
        m.addProperty("phone", phone);
        return ShopServer.reply(null, "修改成功");
    }

    /** body {phone, captcha, password, confirmPassword, platformType}; no session needed. */
    static Object resetPassword(Req r) {
        String phone = AccountRoutes.phone(r);
        String captcha = r.required("captcha", "请输入验证码");
        String password = md5(r, "password", "请输入密码");
        String confirm = md5(r, "confirmPassword", "请确认密码");
        JsonObject m = r.state.memberByPhone(phone);
        if (m == null) throw ShopError.bad("用户不存在");
        if (!password.equals(confirm)) throw ShopError.bad("两次密码不一致");
        if (!r.state.checkCaptcha(phone, captcha)) throw ShopError.bad("验证码错误");
        m.addProperty("password", password);
        return ShopServer.reply(null, "设置成功");
    }

    /** ?params (a phone) -> MemberInvite {avatar, nickname, userName, phone}. */
    static Object inviteMember(Req r) {
        JsonObject m = r.state.memberByPhone(r.param("params") == null ? null : r.param("params").trim());
        if (m == null) throw ShopError.bad("用户不存在");
        JsonObject o = new JsonObject();
        o.addProperty("avatar", ShopState.str(m, "avatar"));
        o.addProperty("nickname", ShopState.str(m, "nickName"));
        o.addProperty("userName", ShopState.str(m, "nickName"));
        o.addProperty("phone", ShopState.str(m, "phone"));
        return o;
    }

    /** ?page&pageSize -> PaginationEntity<Contract {contractName, signDate}>. */
    static Object contractList(Req r) {
        JsonArray all = r.state.contracts.getOrDefault(ShopState.str(r.member(), "memberId"), new JsonArray());
        return ShopServer.page(all, r.intParam("page", 1), r.intParam("pageSize", 10), null);
    }

    /** Ends this request's session. */
    static Object logout(Req r) {
        r.member();
        r.state.sessions.remove(r.token);
        return ShopServer.reply(null, "退出成功");
    }

    /** A required md5 hex parameter, lower-cased. */
    static String md5(Req r, String name, String message) {
        String v = r.required(name, message);
        if (!v.matches("[0-9a-fA-F]{32}")) throw ShopError.bad("密码格式错误");
        return v.toLowerCase();
    }

    /** True unless config captcha-control says {"editPhone":0}. */
    static boolean editPhoneNeedsCaptcha(ShopState s) {
        JsonObject c = s.configs.get("captcha-control");
        if (c == null) return true;
        JsonObject control = JsonParser.parseString(ShopState.str(c, "config")).getAsJsonObject();
        return !control.has("editPhone") || control.get("editPhone").getAsInt() == 1;
    }
}
