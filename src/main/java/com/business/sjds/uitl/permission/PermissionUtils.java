/*
 * Wraps AndPermission runtime requests and holds the permission groups that callers pass in.
 * getHome asks and only reacts to a denial with a toast. getBase also forwards the outcome to a
 * PermissionRequest callback.
 */
package com.business.sjds.uitl.permission;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.notify.PermissionRequest;

public class PermissionUtils {

    public static String[] mHomePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static String[] mPermissionsScanCode = {Manifest.permission.CAMERA};
    public static String[] mPermissionsLoad = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Fine and coarse location are requested together as one group.
     */
    public static String[] mPermissionsLOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * 主页 进入权限申请
     *
     * @param context
     * @param permissions
     */
    public static void getHome(Activity context, String[] permissions) {
        // Nothing happens on grant; a denial only shows a short toast, so callers get no result
        // back.
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(granted -> {

                })
                .onDenied(denied -> {
                    Toast.makeText(context, "需要开启相关权限", Toast.LENGTH_SHORT).show();
                }).start();
    }

    /**
     * base 权限
     *
     * @param context
     * @param permissions
     */
    public static void getBase(Activity context, String[] permissions, PermissionRequest permissionRequest) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(granted -> {
                    // Both callbacks receive null rather than the granted or denied list, so
                    // callers learn only the outcome, not which permissions it covered.
                    permissionRequest.onGranted(null);
                })
                .onDenied(denied -> {
                    Toast.makeText(context, "需要开启相关权限", Toast.LENGTH_SHORT).show();
                    permissionRequest.onDenied(null);
                }).start();
    }

}
