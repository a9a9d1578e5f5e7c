// Stand-in for the shop's REST server, used by the tests and the start command.
// Config area: scshop/config by key and the SMS suffix settings.
package stubs.shop;

import com.google.gson.JsonObject;

import java.util.Map;

final class ConfigRoutes {
    private ConfigRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("GET scshop/config", ConfigRoutes::config);
        routes.put("GET captcha/sms-suffix", ConfigRoutes::smsSuffix);
    }

    /** ?key -> ConfigInfo {key, name, config}. */
    static Object config(Req r) {
        String key = r.required("key", "配置不存在");
        JsonObject c = r.state.configs.get(key);
        if (c == null) throw ShopError.bad("配置不存在");
        return c.deepCopy();
    }

    /** ConfigInfo-shaped {smsSuffixNum, smsSuffixStatus, smsSuffixWord, ...}. */
    static Object smsSuffix(Req r) {
        return r.state.smsSuffix.deepCopy();
    }
}
