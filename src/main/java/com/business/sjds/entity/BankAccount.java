/*
 * Bank account details and a payment amount, all held as strings; payMoney starts as "0" and the
 * others as empty strings.
 */
package com.business.sjds.entity;

/**
 * 银行账户
 */
public class BankAccount {
    public String accountName = "";
    public String account = "";
    public String openingBank = "";
    public String payMoney = "0";
    public String remark = "";
    public String accountType = "";
}
