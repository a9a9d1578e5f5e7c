// Stand-in for the shop's REST server, used by the tests and the start command.
// Config area: scshop/config by key, the SMS suffix settings and the app update check.
package stubs.shop;

import com.google.gson.JsonObject;

import java.util.Map;

final class ConfigRoutes {
    private ConfigRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("GET scshop/config", ConfigRoutes::config);
        routes.put("GET captcha/sms-suffix", ConfigRoutes::smsSuffix);
        routes.put("GET app-version/update", ConfigRoutes::appUpdate);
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

    /**
     * ?version&platformType&deviceType -> AppUpdates {upgradeStatus, version, upgradeUrl, content}:
     * 0 when version is at least the latest, 2 (forced) below minVersion, else the seeded status.
     */
    static Object appUpdate(Req r) {
        String version = r.required("version", "版本号不能为空");
        if (!version.matches("\\d{1,9}(\\.\\d{1,9})*")) throw ShopError.bad("版本号格式错误");
        JsonObject v = r.state.appVersion;
        int status;
        if (compareVersions(version, ShopState.str(v, "latestVersion")) >= 0) {
            status = 0;
        } else if (compareVersions(version, ShopState.str(v, "minVersion")) < 0) {
            status = 2;
        } else {
            status = v.get("upgradeStatus").getAsInt();
        }
        JsonObject o = new JsonObject();
        o.addProperty("upgradeStatus", status);
        o.addProperty("version", ShopState.str(v, "latestVersion"));
        o.addProperty("upgradeUrl", ShopState.str(v, "upgradeUrl"));
        o.addProperty("content", ShopState.str(v, "content"));
        return o;
    }

    /** Compares dotted numbers part by part; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
