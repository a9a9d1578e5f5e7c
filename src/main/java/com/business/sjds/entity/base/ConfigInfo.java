package com.business.sjds.entity.base;

/**
 * A config entry; config holds the value (often JSON) for the requested key. The alias and SMS
 * fields come from the shop money control and SMS suffix endpoints.
 */
public class ConfigInfo {
    public String name;
    /**
     * The raw value string; callers parse it into types such as CaptchaControl, HideStatus or
     * PopOrderConfig.
     */
    public String config;

    public int smsSuffixNum;
    public int smsSuffixStatus;
    public String smsSuffixWord;

    public String moneyAlias;
    public String shopGoldAlias;
    public String scoreAlias;
    public String virtualCoin2Alias;
    public String virtualCoin3Alias;
    public String virtualCoin6Alias;
    public String virtualCoin8Alias;
}
