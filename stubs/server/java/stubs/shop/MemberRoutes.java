// Stand-in for the shop's REST server, used by the tests and the start command.
// Member area: the logged-in member's info (as the app's User) and coins (CoinList).
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class MemberRoutes {
    private MemberRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("GET scshop/member/info", MemberRoutes::info);
        routes.put("GET scshop/coin/list", MemberRoutes::coinList);
        routes.put("GET scshop/coin/type", MemberRoutes::coinType);
    }

    static Object info(Req r) {
        return user(r.state, r.member());
    }

    static Object coinList(Req r) {
        return coins(r.state, r.member()).deepCopy();
    }

    /** ?coinType -> the member's CoinList of that type; 400 when the member has none. */
    static Object coinType(Req r) {
        JsonObject m = r.member();
        int coinType = r.intParam("coinType", -1);
        for (JsonElement e : coins(r.state, m)) {
            if (e.getAsJsonObject().get("coinType").getAsInt() == coinType) return e.deepCopy();
        }
        throw ShopError.bad("没有该币种");
    }

    /** The member as the app's User reads it: stored fields minus password, plus derived ones. */
    static JsonObject user(ShopState s, JsonObject m) {
        JsonObject u = m.deepCopy();
        String password = ShopState.str(m, "password");
        u.remove("password");
        u.addProperty("hasPassword", password == null || password.isEmpty() ? 0 : 1);
        String inviterId = ShopState.str(m, "inviteMemberId");
        JsonObject inviter = inviterId == null ? null : s.members.get(inviterId);
        u.addProperty("inviteMemberNickName", inviter == null ? "" : ShopState.str(inviter, "nickName"));
        u.addProperty("inviteMemberPhone", inviter == null ? "" : ShopState.str(inviter, "phone"));
        u.addProperty("score", coinMoney(s, m, 3));
        return u;
    }

    /** The member's stored coin array (created empty if missing). */
    static JsonArray coins(ShopState s, JsonObject m) {
        return s.coins.computeIfAbsent(ShopState.str(m, "memberId"), k -> new JsonArray());
    }

    static long coinMoney(ShopState s, JsonObject m, int coinType) {
        for (JsonElement e : coins(s, m)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("coinType").getAsInt() == coinType) return c.get("money").getAsLong();
        }
        return 0;
    }
}
