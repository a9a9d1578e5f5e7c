package com.business.sjds.entity;

/**
 * The result of an update check; each getter returns the public field of the same name unchanged.
 */
public class AppUpdates {
    /**
     * 0 no update, 1 optional, 2 forced (read by the update dialog in MainActivity).
     */
    public int upgradeStatus;
    public String version;
    public String upgradeUrl;
    public String content;

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public String getVersion() {
        return version;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public String getContent() {
        return content;
    }
}
