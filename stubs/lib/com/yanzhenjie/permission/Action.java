// Stand-in for AndPermission (not served by Maven Central): only what this app calls.
package com.yanzhenjie.permission;

/** A callback that receives the result of a permission request. */
public interface Action<T> {
    void onAction(T data);
}
