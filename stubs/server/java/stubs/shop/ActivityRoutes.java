// Stand-in for the shop's REST server, used by the tests and the start command.
// Activity area: the discounts and gifts an order's goods reach, and the product activities (15 lucky
// group, 10 group, 8 flash sale) that a product's skus are sold in, as each member sees them.
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ActivityRoutes {
    private ActivityRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("POST scshop/activity/available-discount", ActivityRoutes::availableDiscount);
        routes.put("POST scshop/activity/available-gift", ActivityRoutes::availableGift);
    }

    /** Order body -> List<AvailableDiscount>: each activity with the contents whose condition the goods total reaches. */
    static Object availableDiscount(Req r) {
        long goods = OrderRoutes.price(r, r.member()).goods;
        JsonArray out = new JsonArray();
        for (JsonElement e : r.state.discounts) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            JsonArray reached = new JsonArray();
            for (JsonElement c : d.getAsJsonArray("discountContents")) {
                if (goods >= c.getAsJsonObject().get("condition").getAsLong()) reached.add(c);
            }
            d.add("discountContents", reached);
            if (reached.size() > 0) out.add(d);
        }
        return out;
    }

    /** Order body -> List<AvailableGift>: the activities whose condition the goods total reaches, with their skus in stock. */
    static Object availableGift(Req r) {
        JsonObject m = r.member();
        long goods = OrderRoutes.price(r, m).goods;
        JsonArray out = new JsonArray();
        for (JsonElement e : r.state.gifts) {
            JsonObject g = e.getAsJsonObject();
            if (goods < g.get("condition").getAsLong()) continue;
            JsonArray skus = new JsonArray();
            for (JsonElement k : g.getAsJsonArray("skus")) {
                JsonObject sku = r.state.sku(ShopState.str(k.getAsJsonObject(), "skuId"));
                if (sku.get("stock").getAsInt() > 0) skus.add(ProductRoutes.sku(r.state, sku, m));
            }
            JsonObject o = new JsonObject();
            o.add("activityId", g.get("activityId"));
            o.add("title", g.get("title"));
            o.add("skus", skus);
            out.add(o);
        }
        return out;
    }

    /** The discount content {discountId, condition, discountMoney} an order's activities entry names, or null. */
    static JsonObject discount(ShopState s, String activityId, String itemId) {
        JsonObject d = find(s.discounts, "activityId", activityId);
        return d == null ? null : find(d.getAsJsonArray("discountContents"), "discountId", itemId);
    }

    /** The gift activity {condition, ...} whose sku an order's activities entry names, or null. */
    static JsonObject gift(ShopState s, String activityId, String skuId) {
        JsonObject g = find(s.gifts, "activityId", activityId);
        return g != null && find(g.getAsJsonArray("skus"), "skuId", skuId) != null ? g : null;
    }

    /** The product activity the sku's product is sold in, or null. */
    static JsonObject productActivity(ShopState s, JsonObject sku) {
        String activityId = ShopState.str(s.productOf(sku), "activityId");
        return activityId == null ? null : s.activities.get(activityId);
    }

    /** The sku's entry {skuId, activityPrice, activityStock} in the activity. */
    static JsonObject skuEntry(JsonObject activity, JsonObject sku) {
        return find(activity.getAsJsonArray("skus"), "skuId", ShopState.str(sku, "skuId"));
    }

    /**
     * The product activity an order's activities entry {activityId, itemId: skuId} buys the sku in,
     * or null; 400 when that activity is not running now.
     */
    static JsonObject chosen(ShopState s, JsonArray entries, JsonObject sku) {
        JsonObject a = productActivity(s, sku);
        if (a == null) return null;
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (ShopState.str(a, "activityId").equals(ShopState.str(entry, "activityId"))
                    && ShopState.str(sku, "skuId").equals(ShopState.str(entry, "itemId"))) {
                long now = System.currentTimeMillis();
                if (now < a.get("startDate").getAsLong() || now > a.get("endDate").getAsLong()) {
                    throw ShopError.bad("活动未开始或已结束");
                }
                return a;
            }
        }
        return null;
    }

    /**
     * The sku's extInfo: with no activity an empty activityId; else the activity's times and limits,
     * the sku's price and stock in it, who has joined it (its paid orders) and what the member may
     * do: notAllowBuy 1 once it has an order in it, waitPayOrderCode the one still unpaid.
     */
    static JsonObject extInfo(ShopState s, JsonObject activity, JsonObject sku, JsonObject member) {
        JsonObject ext = new JsonObject();
        if (activity == null) {
            ext.addProperty("activityId", "");
            ext.addProperty("totalJoinCount", 0);
            return ext;
        }
        for (String f : new String[] {"activityId", "activityType", "title", "startDate", "endDate", "maxBuyNum", "luckGroup"}) {
            if (activity.has(f)) ext.add(f, activity.get(f).deepCopy());
        }
        JsonObject entry = skuEntry(activity, sku);
        ext.add("activityPrice", entry.get("activityPrice"));
        ext.add("activityStock", entry.get("activityStock"));
        JsonArray joinMembers = new JsonArray();
        int notAllowBuy = 0;
        String waitPayOrderCode = "";
        for (JsonObject o : s.orders.values()) {
            int status = o.get("orderStatus").getAsInt();
            if (!ShopState.str(activity, "activityId").equals(ShopState.str(o, "activityId")) || status == 9) continue;
            if (o.get("isPay").getAsInt() == 1) {
                joinMembers.add(ShopState.str(s.members.get(ShopState.str(o, "memberId")), "avatar"));
            }
            if (member != null && ShopState.str(member, "memberId").equals(ShopState.str(o, "memberId"))) {
                notAllowBuy = 1;
                if (status == 1) waitPayOrderCode = ShopState.str(o, "orderCode");
            }
        }
        ext.addProperty("totalJoinCount", joinMembers.size());
        ext.add("joinMembers", joinMembers);
        ext.addProperty("notAllowBuy", notAllowBuy);
        ext.addProperty("waitPayOrderCode", waitPayOrderCode);
        return ext;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(ShopState.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }
}
