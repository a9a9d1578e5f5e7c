package com.business.sjds.entity.product;

/**
 * A coupon or discount activity.
 */
public class Activities {
    public String activityId;
    public String couponId;
    public int activityType; // 13 立减 12 返券 9 折扣 11
    public int contentType; // 1 折扣 0 金额
    /**
     * A rate when contentType is 1 and an amount when it is 0.
     */
    public long couponVal;
    public int conditionType; // 1 满额可用
    /**
     * Applies only when conditionType is 1, the minimum-spend case.
     */
    public long condition;
    public long startDate;
    public long endDate;
}
