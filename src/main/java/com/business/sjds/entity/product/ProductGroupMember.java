/*
 * An empty class with no declared fields or methods, so instances hold no data.
 */
package com.business.sjds.entity.product;

public class ProductGroupMember {
}
