package com.business.sjds.uitl.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonJsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * The object that the JSON text holds, or null for empty or malformed text.
     */
    public static <T> T getEntity(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Only JsonSyntaxException is caught. Any other exception from Gson reaches the
            // caller.
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * The list that the JSON text holds, or an empty list.
     */
    public static <T> List<T> getListEntity(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            // Each element is converted on its own with the given class. Text that is not an array
            // throws IllegalStateException here.
            JsonParser.parseString(json).getAsJsonArray().forEach(item -> list.add(GSON.fromJson(item, type)));
        } catch (RuntimeException e) {
            // A failure partway through gives an empty list, not the elements read so far.
            list.clear();
        }
        return list;
    }

    /**
     * Null gives the text "null".
     */
    public static String getT(Object object) {
        return GSON.toJson(object);
    }
}
