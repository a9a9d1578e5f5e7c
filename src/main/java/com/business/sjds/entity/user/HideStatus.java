package com.business.sjds.entity.user;

/**
 * Parsed from the "product-sale.control" config JSON.
 */
public class HideStatus {
    public int hideStatus;
}
