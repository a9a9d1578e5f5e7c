package com.business.sjds.entity.order;

import java.io.Serializable;

/**
 * An activity applied to one item of an order; passed between screens as a Serializable list.
 */
public class ActivitiesOrder implements Serializable {
    /**
     * Only String fields, so the Serializable list can be passed between screens; a
     * non-Serializable field would fail at runtime.
     */
    public String activityId;
    public String itemId;
}
