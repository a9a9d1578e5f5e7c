package com.galrirex.sjds.entity;

public class Store {
    public String storeId;
}
