// Stand-in for AndPermission (not served by Maven Central): only what this app calls.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission check:
 * AndPermission.with(activity).runtime().permission(names).onGranted(a).onDenied(b).start().
 * start() asks the system about each permission: when all are granted, onGranted gets the full
 * list; otherwise onDenied gets the ones not granted. This stand-in does not show the system's
 * request dialog (that needs the activity's onRequestPermissionsResult), so a permission the user
 * has not granted yet is reported as denied.
 */
public final class AndPermission {

    private AndPermission() {
    }

    public static Option with(Activity activity) {
        return new Option(activity);
    }

    public static final class Option {
        private final Activity activity;

        Option(Activity activity) {
            this.activity = activity;
        }

        public RuntimeRequest runtime() {
            return new RuntimeRequest(activity);
        }
    }

    public static final class RuntimeRequest {
        private final Activity activity;
        private String[] permissions = new String[0];
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        RuntimeRequest(Activity activity) {
            this.activity = activity;
        }

        public RuntimeRequest permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public RuntimeRequest onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public RuntimeRequest onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        /** Checks every permission now and calls onGranted or onDenied once. */
        public void start() {
            List<String> notGranted = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    notGranted.add(permission);
                }
            }
            if (notGranted.isEmpty()) {
                if (granted != null) {
                    granted.onAction(new ArrayList<>(Arrays.asList(permissions)));
                }
            } else if (denied != null) {
                denied.onAction(notGranted);
            }
        }
    }
}
