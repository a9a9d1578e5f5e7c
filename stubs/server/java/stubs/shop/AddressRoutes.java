// Stand-in for the shop's REST server, used by the tests and the start command.
// Address area: the member's delivery addresses as the app's Address.
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AddressRoutes {
    private AddressRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("GET scshop/address/user-default", AddressRoutes::userDefault);
        routes.put("GET scshop/address/user-detail", AddressRoutes::userDetail);
        routes.put("GET scshop/address/user-list", AddressRoutes::userList);
    }

    /** The default address, else the first; {} when the member has none. */
    static Object userDefault(Req r) {
        JsonArray list = list(r.state, r.member());
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("isDefault").getAsInt() == 1) return address(e.getAsJsonObject());
        }
        return list.size() > 0 ? address(list.get(0).getAsJsonObject()) : new JsonObject();
    }

    /** ?addressId -> Address; 400 unless it is the member's. */
    static Object userDetail(Req r) {
        JsonObject a = find(r.state, r.member(), r.param("addressId"));
        if (a == null) throw ShopError.bad("地址不存在");
        return address(a);
    }

    /** ?page&pageSize -> PaginationEntity<Address>. */
    static Object userList(Req r) {
        JsonArray all = new JsonArray();
        for (JsonElement e : list(r.state, r.member())) {
            all.add(address(e.getAsJsonObject()));
        }
        return ShopServer.page(all, r.intParam("page", 1), r.intParam("pageSize", 10), null);
    }

    /** The member's stored address with that id, or null. */
    static JsonObject find(ShopState s, JsonObject m, String addressId) {
        for (JsonElement e : list(s, m)) {
            if (e.getAsJsonObject().get("addressId").getAsString().equals(addressId)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray list(ShopState s, JsonObject m) {
        return s.addresses.computeIfAbsent(ShopState.str(m, "memberId"), k -> new JsonArray());
    }

    /** The app's Address: its deleteFlag 1 is what the order page shows as the default tag. */
    static JsonObject address(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("isDefault");
        o.add("deleteFlag", a.get("isDefault"));
        return o;
    }
}
