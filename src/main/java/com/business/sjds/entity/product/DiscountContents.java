/*
 * One discount's id and title, tagged with the activity id it belongs to.
 */
package com.business.sjds.entity.product;

public class DiscountContents {
    public String activityId;
    public String discountId;
    public String title;
}
