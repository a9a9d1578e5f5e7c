package com.business.sjds.module.security.entity;

/**
 * The server's verdict on an anti-counterfeit code.
 */
public class FakeCheck {
    /**
     * The verdict as the server words it.
     */
    public String result;
    /**
     * How many times the code has been checked, this check included.
     */
    public int checkNum;
    /**
     * When the code was first checked (ms); 0 when unknown.
     */
    public long firstCheckDate;
}
