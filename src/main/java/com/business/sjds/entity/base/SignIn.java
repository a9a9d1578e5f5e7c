/*
 * Declares no fields or methods, so an instance carries no state of its own.
 */
package com.business.sjds.entity.base;

public class SignIn {
}
