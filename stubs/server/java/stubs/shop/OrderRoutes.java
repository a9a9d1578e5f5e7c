// Stand-in for the shop's REST server, used by the tests and the start command.
// Order area: pricing (compute) with the order's activities (coupon, discount, gift, product
// activity), the available coupons, creating, reading, counting, cancelling and receiving orders.
// Stored orders are OrderMain fields plus items [{skuId, quantity, retailPrice, commentStatus, gift
// when free}], couponId and the product activity's activityId; orderStatus 1 wait pay, 2 wait ship, 3 shipped,
// 4 received, 9 closed. Store (offline) orders also have orderFrom 2 and the storeId they were
// placed at; for them 2 means waiting for verification at the store.
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void addTo(Map<String, ShopServer.Route> routes) {
        routes.put("POST scshop/order/compute", OrderRoutes::compute);
        routes.put("POST scshop/auto-order-task/compute", OrderRoutes::compute);
        routes.put("POST scshop/order/create", OrderRoutes::create);
        routes.put("POST scshop/auto-order-task/create", OrderRoutes::create);
        routes.put("POST scshop/activity/available-coupon", OrderRoutes::availableCoupon);
        routes.put("GET scshop/order/order-status-count", OrderRoutes::statusCount);
        routes.put("GET scshop/order/detail", OrderRoutes::detail);
        routes.put("POST scshop/order/cancel", OrderRoutes::cancel);
        routes.put("POST scshop/order/receive-goods", OrderRoutes::receiveGoods);
    }

    /** A priced body: the OrderCompute answer plus what create stores. */
    static final class Priced {
        final JsonObject compute = new JsonObject();
        final JsonArray lines = new JsonArray();
        long goods;
        JsonObject coupon;
    }

    /** body {addressId, skus: [{skuId, quantity}], activities: [{activityId, itemId}], ...} -> OrderCompute. */
    static Object compute(Req r) {
        return price(r, r.member()).compute;
    }

    /** Same body -> OrderCreate {orderCode}: stores the unpaid order and takes its skus out of the cart. */
    static Object create(Req r) {
        JsonObject m = r.member();
        JsonObject a = AddressRoutes.find(r.state, m, r.param("addressId"));
        if (a == null) throw ShopError.bad("请选择收货地址");
        Priced p = price(r, m);
        ShopState s = r.state;
        String code = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%03d", ++s.orderSeq % 1000);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", String.valueOf(90001 + s.orders.size()));
        o.addProperty("orderCode", code);
        o.addProperty("memberId", ShopState.str(m, "memberId"));
        o.addProperty("orderStatus", 1);
        o.addProperty("isPay", 0);
        o.addProperty("payType", 0);
        o.addProperty("payTypeDesc", "");
        o.addProperty("refundStatus", 0);
        o.addProperty("createDate", System.currentTimeMillis());
        o.addProperty("payDate", 0);
        o.addProperty("contact", ShopState.str(a, "contact"));
        o.addProperty("phone", ShopState.str(a, "phone"));
        o.addProperty("province", ShopState.str(a, "provinceName"));
        o.addProperty("city", ShopState.str(a, "cityName"));
        o.addProperty("district", ShopState.str(a, "districtName"));
        o.addProperty("detail", ShopState.str(a, "detail"));
        o.add("freight", p.compute.get("freight"));
        o.addProperty("totalProductMoney", p.goods);
        o.add("totalCouponMoney", p.compute.get("couponMoney"));
        o.add("totalDiscountMoney", p.compute.get("discount"));
        o.add("totalMoney", p.compute.get("total"));
        o.add("payScore", p.compute.get("payScore"));
        o.add("scoreCoinType", p.compute.get("scoreCoinType"));
        o.add("totalProductQuantity", p.compute.get("quantity"));
        o.addProperty("couponId", p.coupon == null ? "" : ShopState.str(p.coupon, "couponId"));
        JsonArray items = new JsonArray();
        Set<String> skuIds = new HashSet<>();
        for (JsonElement e : p.lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject k = s.sku(ShopState.str(line, "skuId"));
            k.addProperty("stock", k.get("stock").getAsInt() - line.get("quantity").getAsInt());
            JsonObject item = line.deepCopy();
            item.addProperty("commentStatus", 0);
            items.add(item);
            if (!line.has("gift")) skuIds.add(ShopState.str(k, "skuId"));
            if (line.has("activityId")) o.add("activityId", line.get("activityId"));
        }
        o.add("items", items);
        s.orders.put(code, o);
        CartRoutes.removeSkus(CartRoutes.cart(s, m), skuIds);
        if (p.coupon != null) s.usedCoupons.add(ShopState.str(m, "memberId") + ":" + ShopState.str(p.coupon, "couponId"));
        JsonObject created = new JsonObject();
        created.addProperty("orderCode", code);
        return created;
    }

    /** Same body -> List<Activities>: the member's unused coupons whose condition the goods total meets. */
    static Object availableCoupon(Req r) {
        JsonObject m = r.member();
        Priced p = price(r, m);
        JsonArray out = new JsonArray();
        for (JsonElement e : r.state.coupons) {
            if (usable(r.state, m, e.getAsJsonObject(), p.goods)) out.add(e.deepCopy());
        }
        return out;
    }

    /** OrderStatusCount of the member's orders (store orders are not counted). */
    static Object statusCount(Req r) {
        String memberId = ShopState.str(r.member(), "memberId");
        int waitPay = 0, waitShip = 0, hasShip = 0, waitComment = 0, refund = 0;
        for (JsonObject o : r.state.orders.values()) {
            if (!memberId.equals(ShopState.str(o, "memberId")) || isStore(o)) continue;
            int status = o.get("orderStatus").getAsInt();
            if (status == 1) waitPay++;
            if (status == 2) waitShip++;
            if (status == 3) hasShip++;
            if (status == 4 && hasUncommented(o)) waitComment++;
            int refundStatus = o.get("refundStatus").getAsInt();
            if (refundStatus == 1 || refundStatus == 4 || refundStatus == 5 || refundStatus == 6) refund++;
        }
        JsonObject c = new JsonObject();
        c.addProperty("waitPay", waitPay);
        c.addProperty("waitShip", waitShip);
        c.addProperty("hasShip", hasShip);
        c.addProperty("waitComment", waitComment);
        c.addProperty("refund", refund);
        return c;
    }

    /** ?orderCode -> Order {orderMain, storeDetailList, nickName, phone, avatar, storeName, serviceTel, auditImage}. */
    static Object detail(Req r) {
        return view(r.state, own(r, r.member()));
    }

    /** body {orderCode}: an unpaid order (1) is closed (9); its stock and coupon come back. */
    static Object cancel(Req r) {
        JsonObject m = r.member();
        JsonObject o = own(r, m);
        if (o.get("orderStatus").getAsInt() != 1) throw ShopError.bad("只有待付款的订单可以取消");
        o.addProperty("orderStatus", 9);
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject k = r.state.skus.get(ShopState.str(item, "skuId"));
            if (k != null) k.addProperty("stock", k.get("stock").getAsInt() + item.get("quantity").getAsInt());
        }
        String couponId = ShopState.str(o, "couponId");
        if (couponId != null && !couponId.isEmpty()) r.state.usedCoupons.remove(ShopState.str(m, "memberId") + ":" + couponId);
        return ShopServer.reply(null, "订单已取消");
    }

    /** body {orderCode}: a shipped order (3) is received (4). */
    static Object receiveGoods(Req r) {
        JsonObject o = own(r, r.member());
        if (o.get("orderStatus").getAsInt() != 3) throw ShopError.bad("只有待收货的订单可以确认收货");
        o.addProperty("orderStatus", 4);
        o.addProperty("isReceived", 1);
        return ShopServer.reply(null, "已确认收货");
    }

    /** The member's stored order named by the orderCode parameter, else 400 "订单不存在". */
    static JsonObject own(Req r, JsonObject m) {
        JsonObject o = r.state.orders.get(r.required("orderCode", "订单不存在"));
        if (o == null || !ShopState.str(m, "memberId").equals(ShopState.str(o, "memberId"))) {
            throw ShopError.bad("订单不存在");
        }
        return o;
    }

    static boolean isStore(JsonObject o) {
        return o.has("orderFrom") && o.get("orderFrom").getAsInt() == 2;
    }

    /** The stored order as the app's Order; a store order's items are listed under its store. */
    static JsonObject view(ShopState s, JsonObject o) {
        JsonObject main = o.deepCopy();
        main.remove("items");
        main.remove("couponId");
        main.remove("auditImage");
        main.addProperty("orderFrom", isStore(o) ? 2 : 1);
        main.addProperty("orderStatusDesc", statusDesc(o));
        main.addProperty("payMoney", o.get("isPay").getAsInt() == 1 ? o.get("totalMoney").getAsLong() : 0);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject k = s.sku(ShopState.str(item, "skuId"));
            JsonObject product = s.productOf(k);
            JsonObject line = new JsonObject();
            line.addProperty("orderId", ShopState.str(o, "orderId"));
            line.add("productId", k.get("productId"));
            line.add("productName", product.get("productName"));
            line.add("skuId", k.get("skuId"));
            line.add("skuName", k.get("skuName"));
            line.add("thumb", k.get("thumb"));
            line.add("propertyValues", k.get("propertyValues"));
            line.add("retailPrice", item.get("retailPrice"));
            line.add("marketPrice", k.get("marketPrice"));
            line.add("quantity", item.get("quantity"));
            line.addProperty("lineTotal", item.get("retailPrice").getAsLong() * item.get("quantity").getAsInt());
            line.add("commentStatus", item.get("commentStatus"));
            line.add("refundStatus", o.get("refundStatus"));
            String storeId = isStore(o) ? ShopState.str(o, "storeId") : ShopState.str(product, "storeId");
            groups.computeIfAbsent(storeId, x -> new JsonArray()).add(line);
        }
        JsonArray stores = new JsonArray();
        groups.forEach((storeId, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty("storeName", s.storeName(storeId));
            g.add("detailList", list);
            stores.add(g);
        });
        String firstStore = groups.isEmpty() ? null : groups.keySet().iterator().next();
        main.addProperty("storeId", firstStore);
        JsonObject buyer = s.members.get(ShopState.str(o, "memberId"));
        JsonObject order = new JsonObject();
        order.add("orderMain", main);
        order.add("storeDetailList", stores);
        order.addProperty("nickName", ShopState.str(buyer, "nickName"));
        order.addProperty("phone", ShopState.str(buyer, "phone"));
        order.addProperty("avatar", ShopState.str(buyer, "avatar"));
        order.addProperty("storeName", s.storeName(firstStore));
        JsonObject store = firstStore == null ? null : s.stores.get(firstStore);
        order.addProperty("serviceTel", store == null ? "" : ShopState.str(store, "serviceTel"));
        String auditImage = ShopState.str(o, "auditImage");
        order.addProperty("auditImage", auditImage == null ? "" : auditImage);
        return order;
    }

    /**
     * Prices the body's skus: goods total from the sku prices (a sku bought in its product's
     * activity, an activities entry {activityId, itemId: skuId}, at the activity's price), express
     * fee under the seeded threshold, minus the chosen coupon ({activityId, itemId: couponId}) and
     * discount ({activityId, itemId: discountId}); a chosen gift ({activityId, itemId: skuId}) is a
     * free line. payScore is 0: no sku has a points price.
     */
    static Priced price(Req r, JsonObject m) {
        ShopState s = r.state;
        JsonElement skus = r.body.get("skus");
        if (skus == null || !skus.isJsonArray() || skus.getAsJsonArray().size() == 0) {
            throw ShopError.bad("请选择商品");
        }
        Priced p = new Priced();
        JsonElement activities = r.body.get("activities");
        JsonArray chosen = activities != null && activities.isJsonArray() ? activities.getAsJsonArray() : new JsonArray();
        int quantity = 0;
        for (JsonElement e : skus.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject k = s.sku(ShopState.str(in, "skuId"));
            ProductRoutes.checkOnSale(s, k);
            int q = in.has("quantity") ? in.get("quantity").getAsInt() : 0;
            if (q < 1) throw ShopError.bad("购买数量不能小于1");
            if (q > k.get("stock").getAsInt()) throw ShopError.bad(ShopState.str(k, "skuName") + " 库存不足");
            JsonObject line = new JsonObject();
            line.add("skuId", k.get("skuId"));
            line.addProperty("quantity", q);
            JsonObject activity = ActivityRoutes.chosen(s, chosen, k);
            long price = k.get("retailPrice").getAsLong();
            if (activity != null) {
                price = ActivityRoutes.skuEntry(activity, k).get("activityPrice").getAsLong();
                line.add("activityId", activity.get("activityId"));
            }
            line.addProperty("retailPrice", price);
            p.lines.add(line);
            p.goods += price * q;
            quantity += q;
        }
        long discount = 0;
        JsonObject gift = null;
        for (JsonElement e : chosen) {
            JsonObject a = e.getAsJsonObject();
            String activityId = ShopState.str(a, "activityId");
            String itemId = ShopState.str(a, "itemId");
            for (JsonElement c : s.coupons) {
                JsonObject coupon = c.getAsJsonObject();
                if (ShopState.str(coupon, "activityId").equals(activityId) && ShopState.str(coupon, "couponId").equals(itemId)) {
                    p.coupon = coupon;
                }
            }
            JsonObject content = ActivityRoutes.discount(s, activityId, itemId);
            if (content != null) {
                if (p.goods < content.get("condition").getAsLong()) throw ShopError.bad("优惠不可用");
                discount = content.get("discountMoney").getAsLong();
            }
            JsonObject giftActivity = ActivityRoutes.gift(s, activityId, itemId);
            if (giftActivity != null) {
                if (p.goods < giftActivity.get("condition").getAsLong() || s.sku(itemId).get("stock").getAsInt() < 1) {
                    throw ShopError.bad("赠品不可用");
                }
                gift = new JsonObject();
                gift.addProperty("skuId", itemId);
                gift.addProperty("quantity", 1);
                gift.addProperty("retailPrice", 0);
                gift.addProperty("gift", 1);
            }
        }
        long couponMoney = 0;
        if (p.coupon != null) {
            if (!usable(s, m, p.coupon, p.goods)) throw ShopError.bad("优惠券不可用");
            couponMoney = Math.min(p.coupon.get("couponVal").getAsLong(), p.goods);
        }
        long freight = p.goods < s.freight.get("freeAbove").getAsLong() ? s.freight.get("fee").getAsLong() : 0;
        p.compute.addProperty("freight", freight);
        p.compute.addProperty("total", Math.max(0, p.goods + freight - couponMoney - discount));
        p.compute.addProperty("quantity", quantity);
        p.compute.addProperty("payScore", 0);
        p.compute.addProperty("scoreCoinType", 3);
        p.compute.addProperty("couponMoney", couponMoney);
        p.compute.addProperty("discount", discount);
        p.compute.add("cartList", CartRoutes.byStore(s, m, p.lines));
        if (gift != null) p.lines.add(gift);
        return p;
    }

    /** Not yet used by the member, in its dates, and its condition met by the goods total. */
    static boolean usable(ShopState s, JsonObject m, JsonObject coupon, long goods) {
        long now = System.currentTimeMillis();
        return !s.usedCoupons.contains(ShopState.str(m, "memberId") + ":" + ShopState.str(coupon, "couponId"))
                && now >= coupon.get("startDate").getAsLong() && now <= coupon.get("endDate").getAsLong()
                && (coupon.get("conditionType").getAsInt() != 1 || goods >= coupon.get("condition").getAsLong());
    }

    static boolean hasUncommented(JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("commentStatus").getAsInt() == 0) return true;
        }
        return false;
    }

    /** The status text; a store order waits for verification (2) and ends in a finished deal (4). */
    static String statusDesc(JsonObject o) {
        boolean store = isStore(o);
        switch (o.get("orderStatus").getAsInt()) {
            case 1:
                return "待付款";
            case 2:
                return store ? "待核销" : "待发货";
            case 3:
                return "待收货";
            case 4:
                return store ? "交易成功" : "已完成";
            case 9:
                return "已关闭";
            default:
                return "";
        }
    }

    /** Marks the order paid (what the payment provider's callback does): wait ship, sales counted. */
    static void pay(ShopState s, JsonObject o) {
        if (o.get("isPay").getAsInt() == 1) return;
        o.addProperty("isPay", 1);
        o.addProperty("payDate", System.currentTimeMillis());
        o.addProperty("payType", 1);
        o.addProperty("payTypeDesc", "微信支付");
        o.addProperty("orderStatus", 2);
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject k = s.sku(ShopState.str(e.getAsJsonObject(), "skuId"));
            k.addProperty("sales", k.get("sales").getAsLong() + e.getAsJsonObject().get("quantity").getAsInt());
        }
    }
}
