/*
 * Pairs a store name with that store's list of Product entries.
 */
package com.business.sjds.entity.order;

import com.business.sjds.entity.product.Product;

import java.util.List;

public class StoreDetailList {
    public String storeName;
    public List<Product> detailList;
}
