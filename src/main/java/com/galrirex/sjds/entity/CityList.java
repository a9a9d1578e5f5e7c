package com.galrirex.sjds.entity;

import java.util.List;

/**
 * The store cities whose names start with one letter.
 */
public class CityList {
    public String letter;
    /**
     * The cities listed under letter, in the order received.
     */
    public List<StoreCity> cityList;
}
