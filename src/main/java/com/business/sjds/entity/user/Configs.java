package com.business.sjds.entity.user;

/**
 * Parsed from a config JSON value that carries an on/off status.
 */
public class Configs {
    public int status; // 1 开启
}
