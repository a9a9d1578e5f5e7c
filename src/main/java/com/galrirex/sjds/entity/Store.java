package com.galrirex.sjds.entity;

public class Store {
    public String storeId;
    public String storeName;
    public String logo;
    public String serviceTel;
    /**
     * The store's full address, shown as it is.
     */
    public String address;
}
