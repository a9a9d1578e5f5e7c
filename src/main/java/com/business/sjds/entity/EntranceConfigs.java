package com.business.sjds.entity;

/**
 * code码启动页
 */
public class EntranceConfigs {

    /**
     * iconName: 字符类型，String
     * iconUrl: 字符类型，String
     * type: 整数类型，Integer 2 app 1 小程序
     * target,event,appTarget
     */
    public String iconName;
    public String iconUrl;
    /**
     * 2 opens an app page and 1 a mini program; which of target, event or appTarget is used
     * depends on this value.
     */
    public int type;
    public String target;
    public String event;
    public String appTarget;
    public int sortIndex;
    /**
     * A non-zero value turns on the red dot.
     */
    public int news = 0;//是否展示红点
}
