// Stand-in for the Sobot chat SDK (not served by Maven Central): only what this app calls.
package com.sobot.chat.utils;

import android.util.Log;

/** Logging helper: e() writes an error-level line to the Android log. */
public final class LogUtils {
    private static final String TAG = "sobot_log";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
