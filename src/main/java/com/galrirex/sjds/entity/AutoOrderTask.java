/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.galrirex.sjds.entity;

public class AutoOrderTask {
}
