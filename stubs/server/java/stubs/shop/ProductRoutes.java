// Stand-in for the shop's REST server, used by the tests and the start command.
// Product area: the spu detail, view history and favourites; also builds the Product list items
// and PropertySkus objects the other areas answer with.
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ProductRoutes {
    private ProductRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("GET scshop/product/spu-detail", ProductRoutes::spuDetail);
        routes.put("GET scshop/view-history", ProductRoutes::viewHistory);
        routes.put("POST scshop/view-history", ProductRoutes::addViewHistory);
        routes.put("GET scshop/member-collect", ProductRoutes::collectList);
        routes.put("POST scshop/member-collect", ProductRoutes::collect);
        routes.put("DELETE scshop/member-collect", ProductRoutes::uncollect);
        routes.put("GET scshop/comments", ProductRoutes::comments);
        routes.put("POST scshop/coupon/accept", ProductRoutes::acceptCoupon);
        routes.put("GET scshop/group/wait-join-group", ProductRoutes::waitJoinGroup);
    }

    /** ?productId -> Product with ext, propertyInfo and skus (isFav from the member's favourites). */
    static Object spuDetail(Req r) {
        JsonObject p = r.state.products.get(r.required("productId", "商品不存在"));
        if (p == null) throw ShopError.bad("商品不存在");
        if (p.get("status").getAsInt() != 1) throw ShopError.bad("商品已下架");
        JsonObject m = r.memberOrNull();
        JsonObject d = item(r.state, p, m);
        d.addProperty("productImage", ShopState.str(p, "thumb"));
        d.addProperty("intro", ShopState.str(p, "intro"));
        d.addProperty("isOther", 0);
        JsonObject ext = new JsonObject();
        ext.addProperty("content", ShopState.str(p, "content"));
        ext.add("images", p.get("images").deepCopy());
        ext.add("serviceInfo", p.get("serviceInfo").deepCopy());
        ext.addProperty("coverVideoUrl", "");
        d.add("ext", ext);
        List<String> names = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("propertyInfo")) {
            names.add(ShopState.str(e.getAsJsonObject(), "propertyName"));
        }
        d.addProperty("properties", String.join(",", names));
        d.add("propertyInfo", p.get("propertyInfo").deepCopy());
        JsonArray skus = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            skus.add(sku(r.state, e.getAsJsonObject(), m));
        }
        d.add("skus", skus);
        return d;
    }

    /** ?productId&page&pageSize -> the product's comments, paged. */
    static Object comments(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.state.comments) {
            if (r.required("productId", "请选择商品").equals(ShopState.str(e.getAsJsonObject(), "productId"))) list.add(e);
        }
        return ShopServer.page(list, r.intParam("page", 1), r.intParam("pageSize", 10), null);
    }

    /** form activityId: a coupon the member has used is handed out again; an unused one is held already. */
    static Object acceptCoupon(Req r) {
        JsonObject m = r.member();
        String activityId = r.required("activityId", "请选择优惠券");
        for (JsonElement e : r.state.coupons) {
            JsonObject coupon = e.getAsJsonObject();
            if (activityId.equals(ShopState.str(coupon, "activityId"))) {
                if (!r.state.usedCoupons.remove(ShopState.str(m, "memberId") + ":" + ShopState.str(coupon, "couponId"))) {
                    throw ShopError.bad("您已领取该优惠券");
                }
                return ShopServer.reply(null, "领取成功");
            }
        }
        throw ShopError.bad("优惠券不存在");
    }

    /** ?activityId&productId&page&pageSize -> the groups of that activity still waiting for members. */
    static Object waitJoinGroup(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject o : r.state.orders.values()) {
            if (ShopState.str(o, "groupCode") != null && o.has("orderTypeStatus") && o.get("orderTypeStatus").getAsInt() == 5
                    && String.valueOf(r.param("activityId")).equals(ShopState.str(o, "activityId"))) {
                list.add(o.deepCopy());
            }
        }
        return ShopServer.page(list, r.intParam("page", 1), r.intParam("pageSize", 10), null);
    }

    static Object viewHistory(Req r) {
        JsonObject m = r.member();
        return skuPage(r, m, ids(r.state.views, m));
    }

    /** body {id: skuId}: the sku moves to the front of the member's view history. */
    static Object addViewHistory(Req r) {
        JsonObject m = r.member();
        String skuId = ShopState.str(r.state.sku(r.param("id")), "skuId");
        List<String> views = ids(r.state.views, m);
        views.remove(skuId);
        views.add(0, skuId);
        return null;
    }

    static Object collectList(Req r) {
        JsonObject m = r.member();
        return skuPage(r, m, ids(r.state.favourites, m));
    }

    /** body {id: skuId}: adds the sku to the member's favourites. */
    static Object collect(Req r) {
        JsonObject m = r.member();
        String skuId = ShopState.str(r.state.sku(r.param("id")), "skuId");
        List<String> favourites = ids(r.state.favourites, m);
        if (!favourites.contains(skuId)) favourites.add(0, skuId);
        return ShopServer.reply(null, "收藏成功");
    }

    /** body {id: skuId}: removes the sku from the member's favourites. */
    static Object uncollect(Req r) {
        JsonObject m = r.member();
        String skuId = ShopState.str(r.state.sku(r.param("id")), "skuId");
        ids(r.state.favourites, m).remove(skuId);
        return ShopServer.reply(null, "取消收藏成功");
    }

    private static List<String> ids(Map<String, List<String>> byMember, JsonObject m) {
        return byMember.computeIfAbsent(ShopState.str(m, "memberId"), k -> new ArrayList<>());
    }

    private static JsonObject skuPage(Req r, JsonObject m, List<String> skuIds) {
        JsonArray all = new JsonArray();
        for (String id : skuIds) {
            all.add(sku(r.state, r.state.skus.get(id), m));
        }
        return ShopServer.page(all, r.intParam("page", 1), r.intParam("pageSize", 10), null);
    }

    /** 400 "商品已下架" unless the sku's product is on sale. */
    static void checkOnSale(ShopState s, JsonObject sku) {
        if (s.productOf(sku).get("status").getAsInt() != 1) throw ShopError.bad("商品已下架");
    }

    /**
     * The product as a list item (app's Product), priced by its default sku; in a product activity it
     * carries that sku's activityType, activityId, extInfo and exchangeInfo, else activityType 0.
     */
    static JsonObject item(ShopState s, JsonObject p, JsonObject member) {
        JsonArray skus = p.getAsJsonArray("skus");
        JsonObject def = skus.get(0).getAsJsonObject();
        long sales = 0, min = Long.MAX_VALUE, max = 0;
        int stock = 0;
        for (JsonElement e : skus) {
            JsonObject k = e.getAsJsonObject();
            if (k.get("isDefault").getAsInt() == 1) def = k;
            sales += k.get("sales").getAsLong();
            stock += k.get("stock").getAsInt();
            min = Math.min(min, k.get("retailPrice").getAsLong());
            max = Math.max(max, k.get("retailPrice").getAsLong());
        }
        JsonObject o = new JsonObject();
        o.addProperty("productId", ShopState.str(p, "productId"));
        o.addProperty("productName", ShopState.str(p, "productName"));
        o.addProperty("storeId", ShopState.str(p, "storeId"));
        o.addProperty("skuId", ShopState.str(def, "skuId"));
        o.addProperty("skuName", ShopState.str(def, "skuName"));
        o.addProperty("thumb", ShopState.str(p, "thumb"));
        o.add("retailPrice", def.get("retailPrice"));
        o.add("marketPrice", def.get("marketPrice"));
        o.addProperty("minPrice", min);
        o.addProperty("maxPrice", max);
        o.addProperty("sales", sales);
        o.addProperty("stock", stock);
        o.add("status", p.get("status"));
        o.add("tags", p.get("tags").deepCopy());
        o.addProperty("productType", 1);
        o.addProperty("isVirtual", 0);
        o.addProperty("activityType", 0);
        if (ActivityRoutes.productActivity(s, def) != null) {
            JsonObject k = sku(s, def, member);
            for (String f : new String[] {"activityType", "activityId", "extInfo", "exchangeInfo"}) {
                if (k.has(f)) o.add(f, k.get(f));
            }
        }
        o.addProperty("showProfit", 0);
        o.addProperty("profitPrice", 0);
        o.addProperty("profitName", "");
        return o;
    }

    /**
     * The sku as the app's PropertySkus. A sku of a product in a product activity carries that
     * activity's type, id and extInfo, and in a lucky group (15) an exchangeInfo with the activity's
     * id and the sku's price and stock in it; any other's activityType is 0 (no activity).
     */
    static JsonObject sku(ShopState s, JsonObject k, JsonObject member) {
        JsonObject p = s.productOf(k);
        JsonObject o = new JsonObject();
        for (String f : new String[] {"skuId", "productId", "skuName", "propertyIds", "propertyValues", "thumb",
                "retailPrice", "marketPrice", "stock", "sales", "isDefault"}) {
            o.add(f, k.get(f).deepCopy());
        }
        o.addProperty("skuCode", ShopState.str(k, "skuId"));
        o.addProperty("image", ShopState.str(k, "thumb"));
        o.addProperty("storeId", ShopState.str(p, "storeId"));
        o.add("status", p.get("status"));
        o.add("tags", p.get("tags").deepCopy());
        List<String> favourites = member == null ? null : s.favourites.get(ShopState.str(member, "memberId"));
        o.addProperty("isFav", favourites != null && favourites.contains(ShopState.str(k, "skuId")) ? 1 : 0);
        JsonObject a = ActivityRoutes.productActivity(s, k);
        o.addProperty("activityType", a == null ? 0 : a.get("activityType").getAsInt());
        o.addProperty("activityId", a == null ? "" : ShopState.str(a, "activityId"));
        JsonObject ext = ActivityRoutes.extInfo(s, a, k, member);
        o.add("extInfo", ext);
        if (a != null && a.get("activityType").getAsInt() == 15) {
            JsonObject exchange = new JsonObject();
            for (String f : new String[] {"activityId", "activityPrice", "activityStock"}) {
                exchange.add(f, ext.get(f));
            }
            o.add("exchangeInfo", exchange);
        }
        o.addProperty("isLimit", 0);
        o.addProperty("showProfit", 0);
        o.addProperty("profitPrice", 0);
        o.addProperty("profitName", "");
        return o;
    }
}
