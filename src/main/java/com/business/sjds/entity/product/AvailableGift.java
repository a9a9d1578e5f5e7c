package com.business.sjds.entity.product;

import java.util.List;

/**
 * A gift activity that the order can use, with the SKUs that can be chosen as the gift.
 */
public class AvailableGift {
    public String activityId;
    public String title;
    public List<PropertySkus> skus;
}
