/*
 * An empty class body with no fields and no methods.
 */
package com.business.sjds.module.material.entity;

public class HistoryExtra {
}
