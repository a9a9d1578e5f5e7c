// Stand-in for the shop's REST server, used by the tests and the start command.
// Cart area: the member's sale cart, grouped by store as the app's Cart list.
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class CartRoutes {
    private CartRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("GET scshop/cart/list", CartRoutes::list);
        routes.put("POST scshop/cart/add-sku", CartRoutes::add);
        routes.put("POST scshop/cart/reset-sku", CartRoutes::reset);
        routes.put("POST scshop/cart/remove-sku", CartRoutes::remove);
    }

    /** ?type -> List<Cart {storeName, list: PropertySkus with cartQuantity}>. */
    static Object list(Req r) {
        JsonObject m = r.member();
        return byStore(r.state, m, cart(r.state, m));
    }

    /** body {skuId, quantity, type}: adds the sku or raises its quantity, up to its stock. */
    static Object add(Req r) {
        JsonObject m = r.member();
        JsonObject k = r.state.sku(r.required("skuId", "请选择商品"));
        ProductRoutes.checkOnSale(r.state, k);
        int quantity = r.intParam("quantity", 1);
        if (quantity < 1) throw ShopError.bad("购买数量不能小于1");
        JsonArray cart = cart(r.state, m);
        JsonObject line = line(cart, ShopState.str(k, "skuId"));
        int total = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
        if (total > k.get("stock").getAsInt()) throw ShopError.bad("库存不足");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("skuId", ShopState.str(k, "skuId"));
            cart.add(line);
        }
        line.addProperty("quantity", total);
        return ShopServer.reply(null, "加入购物车成功");
    }

    /** body {skuId, quantity, type}: sets the quantity of a line in the cart (1..stock). */
    static Object reset(Req r) {
        JsonObject m = r.member();
        JsonObject k = r.state.sku(r.required("skuId", "请选择商品"));
        JsonObject line = line(cart(r.state, m), ShopState.str(k, "skuId"));
        if (line == null) throw ShopError.bad("购物车中没有该商品");
        int quantity = r.intParam("quantity", 0);
        if (quantity < 1) throw ShopError.bad("购买数量不能小于1");
        if (quantity > k.get("stock").getAsInt()) throw ShopError.bad("库存不足");
        line.addProperty("quantity", quantity);
        return null;
    }

    /** body {skuIds: [...], type}: removes those lines. */
    static Object remove(Req r) {
        JsonObject m = r.member();
        JsonElement ids = r.body.get("skuIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw ShopError.bad("请选择商品");
        }
        Set<String> skuIds = new HashSet<>();
        ids.getAsJsonArray().forEach(e -> skuIds.add(e.getAsString()));
        removeSkus(cart(r.state, m), skuIds);
        return null;
    }

    static JsonArray cart(ShopState s, JsonObject m) {
        return s.carts.computeIfAbsent(ShopState.str(m, "memberId"), k -> new JsonArray());
    }

    static void removeSkus(JsonArray cart, Set<String> skuIds) {
        for (int i = cart.size() - 1; i >= 0; i--) {
            if (skuIds.contains(ShopState.str(cart.get(i).getAsJsonObject(), "skuId"))) cart.remove(i);
        }
    }

    private static JsonObject line(JsonArray cart, String skuId) {
        for (JsonElement e : cart) {
            if (skuId.equals(ShopState.str(e.getAsJsonObject(), "skuId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Lines {skuId, quantity} as List<Cart>: one group per store, in order of first appearance. */
    static JsonArray byStore(ShopState s, JsonObject m, JsonArray lines) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = ProductRoutes.sku(s, s.sku(ShopState.str(line, "skuId")), m);
            item.add("cartQuantity", line.get("quantity"));
            groups.computeIfAbsent(ShopState.str(item, "storeId"), k -> new JsonArray()).add(item);
        }
        JsonArray out = new JsonArray();
        groups.forEach((storeId, list) -> {
            JsonObject c = new JsonObject();
            c.addProperty("storeName", s.storeName(storeId));
            c.add("list", list);
            out.add(c);
        });
        return out;
    }
}
