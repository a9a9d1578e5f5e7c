/*
 * An empty outer class that holds only an empty static DataBean type.
 */
package com.business.sjds.module.loveloot.bean;

public class LuckGroupTreasure {

    public static class DataBean {
    }
}
