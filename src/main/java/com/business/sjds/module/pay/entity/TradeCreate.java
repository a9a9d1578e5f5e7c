/*
 * An empty class that declares no fields and no methods.
 */
package com.business.sjds.module.pay.entity;

public class TradeCreate {
}
