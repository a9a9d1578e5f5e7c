package com.business.sjds.module.security.entity;

/**
 * The product an anti-counterfeit code belongs to, with the server's verdict.
 */
public class FakeQuery {
    /**
     * Shown after "商品：" only when not empty; an empty name drops that line.
     */
    public String skuName;
    /**
     * The verdict as the server words it.
     */
    public String result;
}
