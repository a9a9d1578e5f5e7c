/*
 * A bare public class body with nothing declared inside it at all.
 */
package com.business.sjds.entity;

public class ProfitTopPoolTotal {
}
