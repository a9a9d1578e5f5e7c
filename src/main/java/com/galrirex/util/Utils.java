package com.galrirex.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.business.R;

/**
 * The application context and what the app knows of itself.
 */
public class Utils {

    /**
     * Holds the application context, set by init. It is null until init runs, and every getter
     * here reads it.
     */
    private static Context context;
    private static int smsSuffixNum;
    private static int smsSuffixStatus;
    private static String smsSuffixWord;

    public static void init(Context context) {
        // Keeping the application context rather than the given one means no activity is held by
        // this static field.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppName() {
        return context.getString(R.string.app_name);
    }

    public static String getVersionName() {
        try {
            // Flag 0 asks for no extra package details, only the basic info that holds
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is normally always found, and an empty name stands for the
            // case where it is not.
            return "";
        }
    }

    /**
     * The original id of the app's WeChat mini program, which shares open.
     */
    public static String getWxOriginId() {
        return context.getString(R.string.wx_origin_id);
    }

    /**
     * Whether the about screen shows the company block.
     */
    public static boolean isGSBO() {
        return context.getResources().getBoolean(R.bool.show_company);
    }

    /**
     * Whether the customer service entries show.
     */
    public static boolean isKFBO() {
        return context.getResources().getBoolean(R.bool.show_customer_service);
    }

    /**
     * The three SMS suffix values live in static fields for the life of the process. Each setter
     * overwrites the last value.
     */
    public static void setSmsSuffixNum(int smsSuffixNum) {
        Utils.smsSuffixNum = smsSuffixNum;
    }

    public static void setSmsSuffixStatus(int smsSuffixStatus) {
        Utils.smsSuffixStatus = smsSuffixStatus;
    }

    public static void setSmsSuffixWord(String smsSuffixWord) {
        Utils.smsSuffixWord = smsSuffixWord;
    }
}
