// Stand-in for UpdateAppManager (not served by Maven Central): only what this app calls.
package com.vector.update_app;

/**
 * Hooks of UpdateAppManager.checkNewApp: onBefore before the request, onAfter when the answer or
 * error arrives, parseJson to read the answer, then hasNewApp or noNewApp.
 */
public abstract class UpdateCallback {

    /** Turns the server's answer into a bean; its update flag decides hasNewApp or noNewApp. */
    protected abstract UpdateAppBean parseJson(String json);

    /** A newer version exists; by default the update dialog is shown. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    /** No update (or the check failed); the reason is given. */
    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
