package com.business.sjds.module.home.entity;

import com.business.sjds.entity.product.Product;

import java.util.List;

/**
 * The home page: the recommended products on top, the best sellers, then the product list.
 */
public class PageMan {
    /**
     * Each list fills its own RecyclerView on HomePageFragment.
     */
    public List<Product> recommendList;
    public List<Product> hotSaleList;
    public List<Product> productList;
}
