// Stand-in for the shop's REST server, used by the tests and the start command.
// Points area: the score tasks of a coin type, the points activity of an activity type and the
// skus it sells for points (PropertySkus priced by extInfo/exchangeInfo).
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class PointsRoutes {
    private PointsRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("GET scshop/score/tasks", PointsRoutes::scoreTasks);
        routes.put("GET scshop/activity/show-activity", PointsRoutes::showActivity);
        routes.put("GET scshop/product/activity-sku", PointsRoutes::activitySku);
    }

    /** ?coinType -> List<ScoreTask {type, title, desc}>; empty for a type without tasks. */
    static Object scoreTasks(Req r) {
        JsonElement tasks = r.state.scoreTasks.get(String.valueOf(r.intParam("coinType", -1)));
        return tasks == null ? new JsonArray() : tasks.deepCopy();
    }

    /**
     * ?activityType&coinType -> ShowActivity {activityId} of the points activity of that type;
     * a blank coinType takes the first of the type, else its coinType must match too.
     */
    static Object showActivity(Req r) {
        int activityType = r.intParam("activityType", -1);
        String coinType = r.param("coinType") == null ? "" : r.param("coinType").trim();
        for (JsonObject a : r.state.activities.values()) {
            if (a.get("activityType").getAsInt() == activityType
                    && (coinType.isEmpty() || coinType.equals(ShopState.str(a, "coinType")))) {
                JsonObject o = new JsonObject();
                o.addProperty("activityId", ShopState.str(a, "activityId"));
                return o;
            }
        }
        throw ShopError.bad("活动不存在");
    }

    /**
     * ?activityId&page&pageSize -> PaginationEntity<PropertySkus> of the activity's skus: stock is
     * the activity's, extInfo and exchangeInfo carry activityScore (in the coin's smallest unit)
     * and activityPrice (cents), so the app shows "score alias + cash".
     */
    static Object activitySku(Req r) {
        JsonObject a = r.state.activities.get(r.required("activityId", "活动不存在"));
        if (a == null) throw ShopError.bad("活动不存在");
        JsonObject m = r.memberOrNull();
        JsonArray all = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("skus")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject o = ProductRoutes.sku(r.state, r.state.sku(ShopState.str(item, "skuId")), m);
            o.add("activityType", a.get("activityType"));
            o.add("activityId", a.get("activityId"));
            o.add("stock", item.get("activityStock"));
            JsonObject ext = new JsonObject();
            ext.add("activityId", a.get("activityId"));
            ext.add("activityType", a.get("activityType"));
            ext.add("title", a.get("title"));
            ext.addProperty("status", 1);
            ext.add("startDate", a.get("startDate"));
            ext.add("endDate", a.get("endDate"));
            ext.add("activityScore", item.get("activityScore"));
            ext.add("activityPrice", item.get("activityPrice"));
            ext.add("activityStock", item.get("activityStock"));
            ext.add("coinDecimal", a.get("coinDecimal"));
            ext.add("coinAliasName", a.get("coinAliasName"));
            ext.addProperty("totalJoinCount", 0);
            o.add("extInfo", ext);
            o.add("exchangeInfo", ext.deepCopy());
            all.add(o);
        }
        return ShopServer.page(all, r.intParam("page", 1), r.intParam("pageSize", 10), null);
    }
}
