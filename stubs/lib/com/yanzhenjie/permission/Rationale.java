// Stand-in for AndPermission (not served by Maven Central): only what this app calls.
package com.yanzhenjie.permission;

/**
 * Explains to the user why a permission is needed. The app only names this type (as a parameter
 * of notify.PermissionRequest.rationale) and never calls it, so it has no members here.
 */
public interface Rationale<T> {
}
