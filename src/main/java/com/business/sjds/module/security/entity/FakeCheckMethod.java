/*
 * Holds a single public url string field with no behavior.
 */
package com.business.sjds.module.security.entity;

public class FakeCheckMethod {
    public String url;
}
