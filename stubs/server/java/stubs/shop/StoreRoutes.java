// Stand-in for the shop's REST server, used by the tests and the start command.
// Store area: the offline stores (stores with a cityId) by name, city and district, their cities
// and districts, the member's history cities, and the member's store orders (orderFrom 2).
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class StoreRoutes {
    private StoreRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("GET scshop/store/list", StoreRoutes::storeList);
        routes.put("GET scshop/store/city-list", StoreRoutes::cityList);
        routes.put("GET scshop/store/district-list", StoreRoutes::districtList);
        routes.put("GET scshop/store/get-city", StoreRoutes::getCity);
        routes.put("POST scshop/store/add-history-city", StoreRoutes::addHistoryCity);
        routes.put("GET scshop/store/history-city", StoreRoutes::historyCity);
        routes.put("GET scshop/store/store-order-list", StoreRoutes::storeOrderList);
        routes.put("GET scshop/store/store-order-detail", StoreRoutes::storeOrderDetail);
    }

    /**
     * ?page&pageSize&storeName&provinceId&cityId&districtId -> PaginationEntity<Store {storeId,
     * storeName, logo, serviceTel, address}>: name by substring, the ids exactly; blank ones ignored.
     */
    static Object storeList(Req r) {
        String name = blankToEmpty(r.param("storeName"));
        JsonArray all = new JsonArray();
        for (JsonObject s : r.state.stores.values()) {
            if (ShopState.str(s, "cityId") == null) continue;
            if (!ShopState.str(s, "storeName").contains(name)) continue;
            if (!matches(r, s, "provinceId") || !matches(r, s, "cityId") || !matches(r, s, "districtId")) continue;
            all.add(s.deepCopy());
        }
        return ShopServer.page(all, r.intParam("page", 1), r.intParam("pageSize", 10), null);
    }

    /** List<CityList {letter, cityList: [StoreCity {id, name}]}>, by letter. */
    static Object cityList(Req r) {
        Map<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonElement e : r.state.storeCities) {
            JsonObject c = e.getAsJsonObject();
            byLetter.computeIfAbsent(ShopState.str(c, "letter"), k -> new JsonArray()).add(storeCity(c));
        }
        JsonArray out = new JsonArray();
        byLetter.forEach((letter, cities) -> {
            JsonObject g = new JsonObject();
            g.addProperty("letter", letter);
            g.add("cityList", cities);
            out.add(g);
        });
        return out;
    }

    /** ?cityId -> List<StoreCity {id, name}> of that city's districts. */
    static Object districtList(Req r) {
        JsonObject c = city(r.state, r.required("cityId", "请选择城市"));
        if (c == null) throw ShopError.bad("城市不存在");
        return c.getAsJsonArray("districts").deepCopy();
    }

    /** ?cityName -> StoreCity {id, name}; the name matches with or without its trailing "市". */
    static Object getCity(Req r) {
        String name = trimCity(r.required("cityName", "请输入城市名称"));
        for (JsonElement e : r.state.storeCities) {
            JsonObject c = e.getAsJsonObject();
            if (trimCity(ShopState.str(c, "name")).equals(name)) return storeCity(c);
        }
        throw ShopError.bad("该城市暂无门店");
    }

    /** body {id: cityId}: the city moves to the front of the member's history cities. */
    static Object addHistoryCity(Req r) {
        JsonObject m = r.member();
        JsonObject c = city(r.state, r.required("id", "请选择城市"));
        if (c == null) throw ShopError.bad("城市不存在");
        List<String> ids = history(r.state, m);
        ids.remove(ShopState.str(c, "id"));
        ids.add(0, ShopState.str(c, "id"));
        return null;
    }

    /** List<StoreCity {id, name}> the member chose, latest first. */
    static Object historyCity(Req r) {
        JsonArray out = new JsonArray();
        for (String id : history(r.state, r.member())) {
            out.add(storeCity(city(r.state, id)));
        }
        return out;
    }

    /**
     * ?orderStatus&page&pageSize&search -> PaginationEntity<Order> of the member's store orders,
     * latest first: orderStatus 0 or blank all, else that status; search in the order code and
     * sku names.
     */
    static Object storeOrderList(Req r) {
        String memberId = ShopState.str(r.member(), "memberId");
        int status = r.intParam("orderStatus", 0);
        String search = blankToEmpty(r.param("search"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : r.state.orders.values()) {
            if (!OrderRoutes.isStore(o) || !memberId.equals(ShopState.str(o, "memberId"))) continue;
            if (status != 0 && o.get("orderStatus").getAsInt() != status) continue;
            if (!search.isEmpty() && !ShopState.str(o, "orderCode").contains(search) && !skuNamed(r.state, o, search)) continue;
            found.add(o);
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
        JsonArray all = new JsonArray();
        found.forEach(o -> all.add(OrderRoutes.view(r.state, o)));
        return ShopServer.page(all, r.intParam("page", 1), r.intParam("pageSize", 10), null);
    }

    /**
     * ?orderCode -> Order, as scshop/order/detail: the app opens this screen for any of the
     * member's orders (see JumpUtil.setOrderDetails), so online orders answer too.
     */
    static Object storeOrderDetail(Req r) {
        return OrderRoutes.view(r.state, OrderRoutes.own(r, r.member()));
    }

    private static boolean skuNamed(ShopState s, JsonObject o, String search) {
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject k = s.skus.get(ShopState.str(e.getAsJsonObject(), "skuId"));
            if (k != null && ShopState.str(k, "skuName").contains(search)) return true;
        }
        return false;
    }

    /** True when the parameter is blank or equals the store's field. */
    private static boolean matches(Req r, JsonObject store, String name) {
        String v = blankToEmpty(r.param(name));
        return v.isEmpty() || v.equals(ShopState.str(store, name));
    }

    private static String blankToEmpty(String v) {
        return v == null ? "" : v.trim();
    }

    private static String trimCity(String name) {
        String n = name.trim();
        return n.endsWith("市") ? n.substring(0, n.length() - 1) : n;
    }

    static JsonObject city(ShopState s, String cityId) {
        for (JsonElement e : s.storeCities) {
            if (ShopState.str(e.getAsJsonObject(), "id").equals(cityId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject storeCity(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ShopState.str(c, "id"));
        o.addProperty("name", ShopState.str(c, "name"));
        return o;
    }

    private static List<String> history(ShopState s, JsonObject m) {
        return s.historyCities.computeIfAbsent(ShopState.str(m, "memberId"), k -> new ArrayList<>());
    }
}
