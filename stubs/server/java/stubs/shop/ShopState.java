// Stand-in for the shop's REST server, used by the tests and the start command.
// All server state, in memory, seeded from /shop-data.json. Callers synchronize on the instance.
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

final class ShopState {
    /** memberId -> member (phone, password as md5 hex, nickName, avatar, ...). */
    final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** memberId -> that member's coins (CoinList objects). */
    final Map<String, JsonArray> coins = new HashMap<>();
    /** config key -> {"key","name","config"}. */
    final Map<String, JsonObject> configs = new LinkedHashMap<>();
    /** What captcha/sms-suffix answers. */
    JsonObject smsSuffix = new JsonObject();
    /** captcha token -> the phone it was issued for (single use). */
    final Map<String, String> captchaTokens = new HashMap<>();
    /** phone -> SMS code not yet used by checkCaptcha. */
    final Map<String, String> pendingCodes = new HashMap<>();
    /** phone -> the last SMS code sent to it (kept after use, for tests). */
    final Map<String, String> lastSms = new HashMap<>();
    /** session token -> memberId. */
    final Map<String, String> sessions = new HashMap<>();

    synchronized void reset() {
        members.clear();
        coins.clear();
        configs.clear();
        captchaTokens.clear();
        pendingCodes.clear();
        lastSms.clear();
        sessions.clear();
        JsonObject seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            members.put(m.get("memberId").getAsString(), m);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("coins").entrySet()) {
            coins.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (JsonElement e : seed.getAsJsonArray("configs")) {
            JsonObject c = e.getAsJsonObject();
            configs.put(c.get("key").getAsString(), c);
        }
        smsSuffix = seed.getAsJsonObject("smsSuffix");
    }

    private static JsonObject loadSeed() {
        try (InputStream in = ShopState.class.getResourceAsStream("/shop-data.json")) {
            if (in == null) throw new IllegalStateException("shop-data.json not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read shop-data.json", e);
        }
    }

    // ---- members and sessions ----

    synchronized JsonObject memberByPhone(String phone) {
        if (phone == null) return null;
        for (JsonObject m : members.values()) {
            if (phone.equals(str(m, "phone"))) return m;
        }
        return null;
    }

    synchronized JsonObject sessionMember(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = sessions.get(token);
        return id == null ? null : members.get(id);
    }

    synchronized String newSession(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(member, "memberId"));
        return token;
    }

    // ---- SMS captcha ----

    synchronized String newCaptchaToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        captchaTokens.put(token, phone);
        return token;
    }

    /** Uses up the captcha token; if it was issued for this phone, "sends" a new 6-digit code. */
    synchronized boolean sendSms(String phone, String captchaToken) {
        if (captchaToken == null || !phone.equals(captchaTokens.get(captchaToken))) return false;
        captchaTokens.remove(captchaToken);
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        pendingCodes.put(phone, code);
        lastSms.put(phone, code);
        return true;
    }

    /** True when code is the pending SMS code of phone; a matching code is used up. */
    synchronized boolean checkCaptcha(String phone, String code) {
        if (phone == null || code == null || !code.trim().equals(pendingCodes.get(phone))) return false;
        pendingCodes.remove(phone);
        return true;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
