// Stand-in for the shop's REST server, used by the tests and the start command.
// One parsed request as the handlers see it: query, JSON body, session token and the state.
package stubs.shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Req {
    final ShopState state;
    final String method;
    final String path;
    final Map<String, String> query;
    final JsonObject body;
    final String token;
    /** Multipart parts by field name; empty unless the body is multipart/form-data. */
    final Map<String, Multipart.Part> parts;

    Req(ShopState state, String method, String path, Map<String, String> query, JsonObject body, String token,
            Map<String, Multipart.Part> parts) {
        this.state = state;
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.token = token;
        this.parts = parts;
    }

    /** A parameter from the JSON body, else from the query; null when absent or JSON null. */
    String param(String name) {
        JsonElement e = body.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return query.get(name);
    }

    /** A parameter that must be present and non-blank, else 400 with the given message. */
    String required(String name, String message) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) throw ShopError.bad(message);
        return v.trim();
    }

    int intParam(String name, int dflt) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return dflt;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ShopError.bad("参数格式错误: " + name);
        }
    }

    /** The stored member of this request's session, or null for a guest. */
    JsonObject memberOrNull() {
        return state.sessionMember(token);
    }

    /** The stored member of this request's session; 401 "请先登录" without a valid token. */
    JsonObject member() {
        JsonObject m = memberOrNull();
        if (m == null) throw ShopError.needLogin();
        return m;
    }
}
