package com.business.sjds.entity.base;

/**
 * The order pop-up config (config key poporder.config): status 1 shows them, one every popSpeed
 * seconds.
 */
public class PopOrderConfig {
    public int status;
    public int popSpeed;
}
