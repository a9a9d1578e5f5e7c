// Stand-in for the shop's REST server, used by the tests and the start command.
// Anti-counterfeit area: checking a code (each check counted), the product a code marks, and the
// picture that explains where to find the code. An unknown code is a verdict, not an error.
package stubs.shop;

import com.google.gson.JsonObject;

import java.util.Map;

final class FakeRoutes {
    static final String GENUINE = "正品";
    static final String UNKNOWN = "未查询到该防伪码，谨防假冒";

    private FakeRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("GET scshop/fake/check", FakeRoutes::check);
        routes.put("GET scshop/fake/query", FakeRoutes::query);
        routes.put("GET scshop/fake/check-method", FakeRoutes::checkMethod);
    }

    /**
     * ?antiFakeCode -> FakeCheck {result, checkNum, firstCheckDate}: a seeded code counts this
     * check (the first one sets firstCheckDate); an unknown code answers UNKNOWN with 0 and 0.
     */
    static Object check(Req r) {
        JsonObject c = r.state.fakeCodes.get(r.required("antiFakeCode", "请输入防伪码"));
        JsonObject o = new JsonObject();
        if (c == null) {
            o.addProperty("result", UNKNOWN);
            o.addProperty("checkNum", 0);
            o.addProperty("firstCheckDate", 0);
            return o;
        }
        c.addProperty("checkNum", c.get("checkNum").getAsInt() + 1);
        if (c.get("firstCheckDate").getAsLong() == 0) c.addProperty("firstCheckDate", System.currentTimeMillis());
        o.addProperty("result", GENUINE);
        o.add("checkNum", c.get("checkNum"));
        o.add("firstCheckDate", c.get("firstCheckDate"));
        return o;
    }

    /**
     * ?antiFakeCode&verifyCode -> FakeQuery {skuName, result} of the code's sku; a blank
     * verifyCode is not checked, a wrong one is 400. An unknown code answers UNKNOWN, skuName "".
     */
    static Object query(Req r) {
        JsonObject c = r.state.fakeCodes.get(r.required("antiFakeCode", "请输入防伪码"));
        JsonObject o = new JsonObject();
        if (c == null) {
            o.addProperty("skuName", "");
            o.addProperty("result", UNKNOWN);
            return o;
        }
        String verifyCode = r.param("verifyCode");
        if (verifyCode != null && !verifyCode.trim().isEmpty() && !verifyCode.trim().equals(ShopState.str(c, "verifyCode"))) {
            throw ShopError.bad("验证码错误");
        }
        o.add("skuName", r.state.sku(ShopState.str(c, "skuId")).get("skuName"));
        o.addProperty("result", GENUINE);
        return o;
    }

    /** FakeCheckMethod {url}: a /files/ picture. */
    static Object checkMethod(Req r) {
        return r.state.fakeCheckMethod.deepCopy();
    }
}
