package com.business.sjds.entity.user;

/**
 * A contract the member has signed.
 */
public class Contract {
    public String contractName;
    public long signDate;
}
