// Stand-in for UpdateAppManager (not served by Maven Central): only what this app calls.
package com.vector.update_app;

/** What the update check found, filled in by UpdateCallback.parseJson. */
public class UpdateAppBean {
    /** "Yes" (or "true") when a newer version is available. */
    String update;
    String newVersion;
    String apkFileUrl;
    String updateLog;
    /** The user may not decline the update. */
    boolean constraint;

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    /**
     * Accepted for the app's call; has no effect here, because this stand-in hands the download to
     * the system (see UpdateAppManager.showDialogFragment) and shows no progress notification.
     */
    public UpdateAppBean dismissNotificationProgress(boolean dismiss) {
        return this;
    }

    boolean hasUpdate() {
        return "Yes".equalsIgnoreCase(update) || "true".equalsIgnoreCase(update);
    }
}
