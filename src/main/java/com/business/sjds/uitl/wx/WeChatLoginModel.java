package com.business.sjds.uitl.wx;

/**
 * A WeChat sign-in code exchanged for a session.
 */
public class WeChatLoginModel {
    /**
     * The token the server returns for the exchanged sign-in code.
     */
    public String token;
}
