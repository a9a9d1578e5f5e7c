/*
 * Implements Serializable but declares no fields, so an instance carries no data.
 */
package com.business.sjds.entity.product;

import java.io.Serializable;

public class Brand implements Serializable {
}
