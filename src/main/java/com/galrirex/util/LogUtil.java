package com.galrirex.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "shop";

    /**
     * Logs a message of any length, in pieces that logcat does not cut.
     */
    public static void longlog(String message) {
        // 3000-character pieces, e.g. 7000 characters log as 3000, 3000 and 1000. An empty message
        // logs nothing.
        for (int i = 0; i < message.length(); i += 3000) {
            Log.d(TAG, message.substring(i, Math.min(message.length(), i + 3000)));
        }
    }
}
