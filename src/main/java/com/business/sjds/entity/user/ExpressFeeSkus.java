/*
 * A SKU id paired with an int quantity of it, as public fields.
 */
package com.business.sjds.entity.user;

public class ExpressFeeSkus {
    public String skuId;
    public int quantity;
}
