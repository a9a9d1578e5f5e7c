/*
 * Wraps one SharedPreferences file named "shop". Objects are stored as Gson JSON strings and read
 * back through GsonJsonUtil, while flags are stored as ints. Writes use apply, so later reads in
 * the same process see the new value at once while the disk write is queued.
 */
package com.business.sjds.uitl.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.business.sjds.entity.User;
import com.business.sjds.entity.base.ConfigInfo;
import com.business.sjds.entity.base.PopOrderConfig;
import com.business.sjds.entity.user.CoinList;
import com.business.sjds.uitl.gson.GsonJsonUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * What the app keeps between starts: the first-start flag, the signed-in member, the member's
 * coins and the server's display configs.
 */
public class PreferenceUtil {

    private static final String FIRST = "first";
    private static final String USER = "user";
    private static final String COIN_LIST = "coin_list";
    private static final String POP_ORDER_CONFIG = "pop_order_config";
    private static final String PRODUCT_SALE_CONTROL = "product_sale_control";
    private static final String LUCK_GROUP_DETAIL_CONTROL = "luck_group_detail_control";
    private static final String SHOP_MONEY_CONTROL = "shop_money_control";
    /**
     * This is null until init runs, and every method below uses it, so any call before init throws
     * NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // MODE_PRIVATE limits the file to this app, and calling init again just reopens the same
        // file.
        preferences = context.getSharedPreferences("shop", Context.MODE_PRIVATE);
    }

    public static int getFirst() {
        // This returns 0 when nothing has been stored yet.
        return preferences.getInt(FIRST, 0);
    }

    public static void setFirst(int first) {
        preferences.edit().putInt(FIRST, first).apply();
    }

    public static User getUser() {
        return GsonJsonUtil.getEntity(preferences.getString(USER, null), User.class);
    }

    public static void setUser(User user) {
        // Storing a null string removes the key in SharedPreferences, so signing out this way
        // leaves getUser nothing to read.
        preferences.edit().putString(USER, user == null ? null : new Gson().toJson(user)).apply();
    }

    public static void setCoinList(List<CoinList> coinList) {
        preferences.edit().putString(COIN_LIST, new Gson().toJson(coinList)).apply();
    }

    /**
     * The member's coin of that type, or null.
     */
    public static CoinList getCoinList(int coinType) {
        // The stored JSON is parsed again on every call.
        List<CoinList> coins = GsonJsonUtil.getListEntity(preferences.getString(COIN_LIST, null), CoinList.class);
        for (CoinList coin : coins) {
            // The first coin with a matching type is returned, and later entries of the same type
            // are never reached.
            if (coin.coinType == coinType) {
                return coin;
            }
        }
        return null;
    }

    public static void setPopOrderConfig(String config) {
        preferences.edit().putString(POP_ORDER_CONFIG, config).apply();
    }

    /**
     * The order pop-up config; off (status 0) until the server's has been stored.
     */
    public static PopOrderConfig getPopOrderConfig() {
        PopOrderConfig config = GsonJsonUtil.getEntity(preferences.getString(POP_ORDER_CONFIG, null), PopOrderConfig.class);
        // When nothing is stored or parsing yields null, a new PopOrderConfig is returned, so
        // callers never get null.
        return config == null ? new PopOrderConfig() : config;
    }

    public static void setProductSaleControl(int hideStatus) {
        preferences.edit().putInt(PRODUCT_SALE_CONTROL, hideStatus).apply();
    }

    public static int getProductSaleControl() {
        // Reads 0 until setProductSaleControl has stored a value.
        return preferences.getInt(PRODUCT_SALE_CONTROL, 0);
    }

    public static void setLuckGroupDetailControlConfig(String config) {
        preferences.edit().putString(LUCK_GROUP_DETAIL_CONTROL, config).apply();
    }

    /**
     * The names the shop gives its money and coins; empty names until the server's are stored.
     */
    public static ConfigInfo getShopMoneyControl() {
        ConfigInfo config = GsonJsonUtil.getEntity(preferences.getString(SHOP_MONEY_CONTROL, null), ConfigInfo.class);
        // Same fallback as the pop-up config, so this never returns null.
        return config == null ? new ConfigInfo() : config;
    }
}
