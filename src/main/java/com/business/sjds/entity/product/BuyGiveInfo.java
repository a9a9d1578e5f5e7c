/*
 * Buy-and-give reward settings for one activity; it is Serializable because PropertySkus, itself
 * Serializable, holds one in its buyGiveInfo field.
 */
package com.business.sjds.entity.product;

import java.io.Serializable;

public class BuyGiveInfo implements Serializable {


    public String activityId;
    /**
     * Defaults to empty rather than null when the key is absent.
     */
    public String coinAliasName = "";
    public int coinDecimal;
    public int rewardType; //1、积分 2、电子钱包 3、红包余额
    public int relProductType; //1、共享商品 2、自营商品
    public int computeType;
    public long createDate;
    public int deleteFlag;
    public int firstBuyLimit;
    public int rewardAmount;
    public String rewardRelationId;
    public long updateDate;
}
