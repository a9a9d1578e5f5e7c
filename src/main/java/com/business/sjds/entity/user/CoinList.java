package com.business.sjds.entity.user;

import com.zyyoona7.wheel.IWheelEntity;

/**
 * One coin (currency) type with the member's balance; also shown in the coin wheel picker.
 */
public class CoinList implements IWheelEntity {
    public int coinType;
    public String aliasName;
    public int decimal;
    public long money;

    /**
     * The picker labels each coin by aliasName, not by coinType.
     */
    @Override
    public String getWheelText() {
        return aliasName;
    }
}
