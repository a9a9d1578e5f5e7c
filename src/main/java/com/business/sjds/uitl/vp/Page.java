/*
 * Declares an empty class with no fields or methods.
 */
package com.business.sjds.uitl.vp;

public class Page {
}
