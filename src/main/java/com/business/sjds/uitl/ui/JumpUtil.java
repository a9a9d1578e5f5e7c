package com.business.sjds.uitl.ui;

import android.content.Context;
import android.content.Intent;

import com.galrirex.util.Utils;

/**
 * Starts the app's screens with the extras each one reads.
 */
public class JumpUtil {

    private static void start(Context context, Intent intent) {
        if (context == null) {
            context = Utils.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The main screen (the app's launcher screen), on top of what was opened from it.
     */
    public static void setMain(Context context) {
        Context app = Utils.getContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(context, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
