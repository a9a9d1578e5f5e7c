/*
 * Holds a single public token string and nothing else, as a plain field.
 */
package com.business.sjds.entity;

public class BaseEntity {
    public String token;
}
