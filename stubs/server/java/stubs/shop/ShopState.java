// Stand-in for the shop's REST server, used by the tests and the start command.
// All server state, in memory, seeded from /shop-data.json. Callers synchronize on the instance.
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    /** storeId -> {storeId, storeName, serviceTel}; offline stores also logo, address, provinceId, cityId, districtId. */
    final Map<String, JsonObject> stores = new LinkedHashMap<>();
    /** Store cities {id, name, letter, districts: [{id, name}]}. */
    JsonArray storeCities = new JsonArray();
    /** memberId -> city ids chosen in the store list, latest first. */
    final Map<String, List<String>> historyCities = new HashMap<>();
    /** coinType -> ScoreTask objects. */
    JsonObject scoreTasks = new JsonObject();
    /**
     * activityId -> points activity {activityType, coinType, coinAliasName, coinDecimal, skus: [{skuId, activityScore,
     * activityPrice, activityStock}]}, or product activity {activityType, title, startDate, endDate, skus: [{skuId,
     * activityPrice, activityStock}]} that the products naming it are sold in.
     */
    final Map<String, JsonObject> activities = new LinkedHashMap<>();
    /** anti-counterfeit code -> {verifyCode, skuId, checkNum, firstCheckDate}. */
    final Map<String, JsonObject> fakeCodes = new LinkedHashMap<>();
    JsonObject fakeCheckMethod = new JsonObject();
    /** CategoryItem objects, top ones with parentId "". */
    JsonArray categories = new JsonArray();
    /** productId -> product (with its skus array). */
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** skuId -> the sku object inside its product's skus array. */
    final Map<String, JsonObject> skus = new LinkedHashMap<>();
    /** memberId -> cart lines {skuId, quantity}. */
    final Map<String, JsonArray> carts = new HashMap<>();
    /** memberId -> favourite sku ids. */
    final Map<String, List<String>> favourites = new HashMap<>();
    /** memberId -> viewed sku ids, latest first. */
    final Map<String, List<String>> views = new HashMap<>();
    /** memberId -> addresses (isDefault 1 marks the default). */
    final Map<String, JsonArray> addresses = new HashMap<>();
    /** orderCode -> order (OrderMain fields plus items and couponId), oldest first. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Coupons (Activities objects) every member holds once. */
    JsonArray coupons = new JsonArray();
    /** Order discount activities {activityId, title, discountContents: [{discountId, title, condition, discountMoney}]}. */
    JsonArray discounts = new JsonArray();
    /** Order gift activities {activityId, title, condition, skus: [{skuId}]}. */
    JsonArray gifts = new JsonArray();
    /** Product comments {productId, nickName, content, score}. */
    JsonArray comments = new JsonArray();
    /** "memberId:couponId" of coupons used by an order. */
    final Set<String> usedCoupons = new HashSet<>();
    JsonObject freight = new JsonObject();
    JsonArray myPageConfig = new JsonArray();
    JsonObject levelPopup = new JsonObject();
    /** memberIds that refused the level pop-up. */
    final Set<String> refusedLevelPopup = new HashSet<>();
    JsonObject appVersion = new JsonObject();
    /** one-time WeChat code -> memberId. */
    final Map<String, String> wechatCodes = new HashMap<>();
    /** memberId -> that member's contracts (Contract objects). */
    final Map<String, JsonArray> contracts = new HashMap<>();
    /** one-time change-phone token from validate-password -> memberId. */
    final Map<String, String> phoneTokens = new HashMap<>();
    /** uploaded file path (/files/upload/...) -> its bytes. */
    final Map<String, byte[]> files = new HashMap<>();
    /** /files/ paths the seed names (images among them are served as generated PNGs). */
    final Set<String> seedFiles = new HashSet<>();
    int uploadSeq;
    int orderSeq;
    /** This server's own base URL (http://127.0.0.1:port/): file addresses are whole ones on it. */
    String baseUrl = "/";

    synchronized void reset() {
        members.clear();
        coins.clear();
        configs.clear();
        captchaTokens.clear();
        pendingCodes.clear();
        lastSms.clear();
        sessions.clear();
        stores.clear();
        historyCities.clear();
        activities.clear();
        fakeCodes.clear();
        products.clear();
        skus.clear();
        carts.clear();
        favourites.clear();
        views.clear();
        addresses.clear();
        orders.clear();
        usedCoupons.clear();
        refusedLevelPopup.clear();
        wechatCodes.clear();
        contracts.clear();
        phoneTokens.clear();
        files.clear();
        seedFiles.clear();
        uploadSeq = 0;
        orderSeq = 0;
        JsonObject seed = loadSeed(baseUrl);
        Matcher fileMatcher = Pattern.compile("/files/[\\w./-]+").matcher(seed.toString());
        while (fileMatcher.find()) {
            seedFiles.add(fileMatcher.group());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("contracts").entrySet()) {
            contracts.put(e.getKey(), e.getValue().getAsJsonArray());
        }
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
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            stores.put(str(e.getAsJsonObject(), "storeId"), e.getAsJsonObject());
        }
        storeCities = seed.getAsJsonArray("storeCities");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("historyCities").entrySet()) {
            List<String> ids = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            historyCities.put(e.getKey(), ids);
        }
        scoreTasks = seed.getAsJsonObject("scoreTasks");
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            activities.put(str(e.getAsJsonObject(), "activityId"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("fakeCodes")) {
            fakeCodes.put(str(e.getAsJsonObject(), "antiFakeCode"), e.getAsJsonObject());
        }
        fakeCheckMethod = seed.getAsJsonObject("fakeCheckMethod");
        categories = seed.getAsJsonArray("categories");
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(str(p, "productId"), p);
            for (JsonElement k : p.getAsJsonArray("skus")) {
                k.getAsJsonObject().addProperty("productId", str(p, "productId"));
                skus.put(str(k.getAsJsonObject(), "skuId"), k.getAsJsonObject());
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("carts").entrySet()) {
            carts.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("favourites").entrySet()) {
            List<String> ids = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            favourites.put(e.getKey(), ids);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("addresses").entrySet()) {
            addresses.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            orders.put(str(e.getAsJsonObject(), "orderCode"), e.getAsJsonObject());
        }
        coupons = seed.getAsJsonArray("coupons");
        discounts = seed.getAsJsonArray("discounts");
        gifts = seed.getAsJsonArray("gifts");
        comments = seed.getAsJsonArray("comments");
        freight = seed.getAsJsonObject("freight");
        myPageConfig = seed.getAsJsonArray("myPageConfig");
        levelPopup = seed.getAsJsonObject("levelPopup");
        appVersion = seed.getAsJsonObject("appVersion");
    }

    /** The seed, its /files/ paths made whole addresses on baseUrl. */
    private static JsonObject loadSeed(String baseUrl) {
        try (InputStream in = ShopState.class.getResourceAsStream("/shop-data.json")) {
            if (in == null) throw new IllegalStateException("shop-data.json not on the classpath");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\"/files/", "\"" + baseUrl + "files/");
            return JsonParser.parseString(text).getAsJsonObject();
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

    /** One-time code as WeChat would hand it over after the member authorises. */
    synchronized String newWechatCode(JsonObject member) {
        String code = "wx" + UUID.randomUUID().toString().replace("-", "");
        wechatCodes.put(code, str(member, "memberId"));
        return code;
    }

    // ---- products ----

    /** The sku with that id, or 400 "商品不存在". */
    JsonObject sku(String skuId) {
        JsonObject k = skuId == null ? null : skus.get(skuId);
        if (k == null) throw ShopError.bad("商品不存在");
        return k;
    }

    JsonObject productOf(JsonObject sku) {
        return products.get(str(sku, "productId"));
    }

    String storeName(String storeId) {
        JsonObject s = storeId == null ? null : stores.get(storeId);
        return s == null ? "" : str(s, "storeName");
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
