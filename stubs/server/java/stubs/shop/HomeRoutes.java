// Stand-in for the shop's REST server, used by the tests and the start command.
// Home area: the home page lists, categories, the "my" tab tools and the main screen's pop-ups.
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("GET scshop/page/home", HomeRoutes::home);
        routes.put("GET scshop/category/list", HomeRoutes::categoryList);
        routes.put("GET scshop/page/my-page-config", HomeRoutes::myPageConfig);
        routes.put("GET scshop/popup-order", HomeRoutes::popupOrder);
        routes.put("GET scshop/popup-windows/get-level-popup", HomeRoutes::levelPopup);
        routes.put("POST scshop/popup-windows/refuse-level-popup", HomeRoutes::refuseLevelPopup);
    }

    /** PageMan: recommendList (flagged recommend), hotSaleList (by sales, most first), productList (all on sale). */
    static Object home(Req r) {
        List<JsonObject> onSale = new ArrayList<>();
        JsonArray recommend = new JsonArray();
        JsonArray all = new JsonArray();
        JsonObject m = r.memberOrNull();
        for (JsonObject p : r.state.products.values()) {
            if (p.get("status").getAsInt() != 1) continue;
            JsonObject item = ProductRoutes.item(r.state, p, m);
            onSale.add(item);
            all.add(item);
            if (p.get("recommend").getAsInt() == 1) recommend.add(item.deepCopy());
        }
        onSale.sort(Comparator.comparingLong((JsonObject o) -> o.get("sales").getAsLong()).reversed());
        JsonArray hot = new JsonArray();
        onSale.forEach(o -> hot.add(o.deepCopy()));
        JsonObject page = new JsonObject();
        page.add("recommendList", recommend);
        page.add("hotSaleList", hot);
        page.add("productList", all);
        return page;
    }

    /** ?page&pageSize&parentId -> PaginationEntity<CategoryItem>: parentId "" gives the top ones. */
    static Object categoryList(Req r) {
        String parentId = r.param("parentId") == null ? "" : r.param("parentId").trim();
        JsonArray all = new JsonArray();
        for (JsonElement e : r.state.categories) {
            if (parentId.equals(ShopState.str(e.getAsJsonObject(), "parentId"))) all.add(e);
        }
        return ShopServer.page(all, r.intParam("page", 1), r.intParam("pageSize", 10), null);
    }

    /** ?deviceType -> List<MyPageConfig {title, icon, event, target}>. */
    static Object myPageConfig(Req r) {
        return r.state.myPageConfig.deepCopy();
    }

    /** ?page&pageSize -> PaginationEntity<PopupOrder {avatar, nickname, createDate}>, latest orders first. */
    static Object popupOrder(Req r) {
        List<JsonObject> orders = new ArrayList<>(r.state.orders.values());
        orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject m = r.state.members.get(ShopState.str(o, "memberId"));
            JsonObject p = new JsonObject();
            p.addProperty("avatar", m == null ? "" : ShopState.str(m, "avatar"));
            p.addProperty("nickname", m == null ? "" : ShopState.str(m, "nickName"));
            p.add("createDate", o.get("createDate"));
            all.add(p);
        }
        return ShopServer.page(all, r.intParam("page", 1), r.intParam("pageSize", 10), null);
    }

    /** ?eventType -> LevelPopupBean: showStatus 1 with the seeded pop-up unless guest or refused. */
    static Object levelPopup(Req r) {
        JsonObject m = r.memberOrNull();
        JsonObject seeded = r.state.levelPopup;
        JsonObject o = new JsonObject();
        if (m == null || r.state.refusedLevelPopup.contains(ShopState.str(m, "memberId"))
                || r.intParam("eventType", 0) != seeded.get("eventType").getAsInt()) {
            o.addProperty("showStatus", 0);
            return o;
        }
        o.addProperty("showStatus", 1);
        for (String f : new String[] {"mediaType", "mediaUrl", "event", "target"}) {
            o.add(f, seeded.get(f).deepCopy());
        }
        return o;
    }

    /** Records that the member does not want the level pop-up again. */
    static Object refuseLevelPopup(Req r) {
        r.state.refusedLevelPopup.add(ShopState.str(r.member(), "memberId"));
        JsonObject o = new JsonObject();
        o.addProperty("showStatus", 0);
        return o;
    }
}
