package com.business.sjds.entity;

/**
 * Parsed from the "captcha-control" config JSON.
 */
public class CaptchaControl {
    /**
     * Left at Java's default 0 unless set, so only an explicit 1 asks for a code.
     */
    public int editPhone; // 1 需要验证码
}
