package com.business.sjds.entity.base;

import com.business.sjds.entity.product.PropertySkus;

import java.util.List;

/**
 * One store group in the cart or in an order computation.
 */
public class Cart {
    public String storeName;
    /**
     * The SKUs of this store; each keeps its own isSelect, which CartAdapter flips.
     */
    public List<PropertySkus> list;
    /**
     * Client-side selection flag.
     */
    public boolean isSelect = false;
}
