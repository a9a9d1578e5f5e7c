package com.business.sjds.entity.user;

/**
 * How many of the member's orders are in each state.
 */
public class OrderStatusCount {
    public int waitPay;
    public int waitShip;
    public int hasShip;
    public int waitComment;
    public int refund;
}
