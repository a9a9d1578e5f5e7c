package com.business.sjds.entity.product;

import java.util.List;

/**
 * A discount activity that the order can use, with the discounts it offers.
 */
public class AvailableDiscount {
    public String activityId;
    public String title;
    public List<DiscountContents> discountContents;
}
