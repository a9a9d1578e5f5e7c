/*
 * An order's computed totals (freight, total, quantity, score payment and its coin type, coupon
 * money, discount) plus its per-store cart groups.
 */
package com.business.sjds.entity.user;

import com.business.sjds.entity.base.Cart;

import java.util.List;

public class OrderCompute {
    public long freight;
    public long total;
    public int quantity;
    public int payScore;
    public int scoreCoinType;
    public long couponMoney;
    public long discount;
    public List<Cart> cartList;
}
