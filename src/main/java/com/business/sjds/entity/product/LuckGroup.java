/*
 * A Serializable holder of one int flag, autoNewOrder, and nothing more.
 */
package com.business.sjds.entity.product;

import java.io.Serializable;

public class LuckGroup implements Serializable {
    public int autoNewOrder; // 1 支持持续参团
}
