// Stand-in for AndPermission (not served by Maven Central): only what this app calls.
package com.yanzhenjie.permission.notify;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;

/** A permission request with callbacks for the granted and denied outcomes, started by start(). */
public interface PermissionRequest {
    PermissionRequest rationale(Rationale<Void> rationale);

    PermissionRequest onGranted(Action<Void> granted);

    PermissionRequest onDenied(Action<Void> denied);

    void start();
}
