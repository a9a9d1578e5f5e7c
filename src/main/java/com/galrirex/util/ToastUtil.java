/*
 * Shows short toasts and keeps the current loading dialog in one static field. Every toast uses
 * the application context, or Utils.getContext when no context is given. showLoading builds the
 * dialog on the activity's UI thread after closing any earlier one. hideLoading clears the field
 * before dismissing the dialog.
 */
package com.galrirex.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Success and error messages as toasts, and the one loading dialog of the app.
 */
public class ToastUtil {

    private static Dialog loading;

    public static void success(String message) {
        success(null, message);
    }

    public static void success(Context context, String message) {
        show(context, message);
    }

    public static void error(String message) {
        error(null, message);
    }

    public static void error(Context context, String message) {
        show(context, message);
    }

    private static void show(Context context, String message) {
        // A null or empty message shows nothing.
        if (message == null || message.isEmpty()) {
            return;
        }
        Toast.makeText(context == null ? Utils.getContext() : context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLoading(Activity activity) {
        showLoading(activity, true, "加载中...");
    }

    public static void showLoading(Activity activity, boolean cancelable, String message) {
        activity.runOnUiThread(() -> {
            // Closing the old dialog first means two showLoading calls in a row leave only the
            // newer dialog showing.
            hideLoading();
            // A finishing activity gets no new dialog, but the old one has still been closed.
            if (activity.isFinishing()) {
                return;
            }
            LinearLayout layout = new LinearLayout(activity);
            layout.setPadding(40, 40, 40, 40);
            layout.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setText(message);
            text.setPadding(24, 0, 0, 0);
            layout.addView(text);
            loading = new Dialog(activity);
            loading.setContentView(layout);
            loading.setCancelable(cancelable);
            loading.show();
        });
    }

    public static void hideLoading() {
        if (loading != null) {
            Dialog dialog = loading;
            // The field is cleared first, so a second hideLoading call does nothing.
            loading = null;
            if (dialog.isShowing() && !(dialog.getOwnerActivity() != null && dialog.getOwnerActivity().isDestroyed())) {
                dialog.dismiss();
            }
        }
    }
}
