/*
 * Holds only an activity id string, with no other fields or behaviour.
 */
package com.business.sjds.entity.product;

public class ShowActivity {
    public String activityId;
}
