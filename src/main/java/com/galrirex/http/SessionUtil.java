/*
 * Lazily creates one SessionUtil whose token lives under one key in the "session" preferences
 * file. init must run before setToken or logoutRemove. Until then getToken returns null and
 * isLogin returns false.
 */
package com.galrirex.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.business.sjds.uitl.constant.PreferenceUtil;

/**
 * The signed-in member's session token, kept in the app's preferences.
 */
public class SessionUtil {

    private static final String TOKEN = "session_token";
    private static SessionUtil instance;
    private SharedPreferences preferences;

    public static synchronized SessionUtil getInstance() {
        if (instance == null) {
            instance = new SessionUtil();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return preferences == null ? null : preferences.getString(TOKEN, null);
    }

    public void setToken(String token) {
        // commit writes synchronously, so the token is stored before this method returns.
        preferences.edit().putString(TOKEN, token).commit();
    }

    public boolean isLogin() {
        return getToken() != null;
    }

    /**
     * Forgets the session and the stored member.
     */
    public void logoutRemove() {
        // Removing the key makes getToken return null, so isLogin turns false.
        preferences.edit().remove(TOKEN).commit();
        PreferenceUtil.setUser(null);
    }
}
