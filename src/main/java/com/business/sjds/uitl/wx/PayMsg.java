package com.business.sjds.uitl.wx;

/**
 * A WeChat pay result on EventBus: code 6 paid, 5 cancelled or failed; msg says why.
 */
public class PayMsg {
    /**
     * 5 covers both cancel and failure, and only msg tells them apart.
     */
    public int code;
    public String msg;

    public PayMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
