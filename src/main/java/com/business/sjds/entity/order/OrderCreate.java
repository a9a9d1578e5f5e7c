/*
 * Holds a single order code string, with no behaviour of its own.
 */
package com.business.sjds.entity.order;

public class OrderCreate {
    public String orderCode;
}
