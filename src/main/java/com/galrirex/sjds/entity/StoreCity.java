package com.galrirex.sjds.entity;

import java.io.Serializable;

/**
 * A city or district of the store list; handed to the city picker screen.
 */
public class StoreCity implements Serializable {
    /**
     * Serializable so it can go in an Intent extra. Every field must stay serializable.
     */
    public String id;
    public String name;
}
