/*
 * Item for a wheel picker whose getWheelText label adds 年 or 月 according to type; constructors
 * pair name with either an int src (and an optional show flag) or a string id (and an optional
 * type).
 */
package com.business.sjds.entity.base;

import com.zyyoona7.wheel.IWheelEntity;

public class CycleType implements IWheelEntity {

    public String name;
    public String id;
    public int type = 0; //1年 2 月
    public int news = 0; //是否显示红点
    public int show = 1; //是否显示商圈 默认是
    public int src;

    public CycleType(String name, int src) {
        this.name = name;
        this.src = src;
    }

    public CycleType(String name, int src, int show) {
        this.name = name;
        this.src = src;
        this.show = show;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public CycleType(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public CycleType(String name, String id, int type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    @Override
    public String getWheelText() {
        // Example: name "3" with type 2 gives "3月" and with type 1 gives "3年"; type 0 or any other
        // value shows the name unchanged.
        return type == 2 ? (name + "月") : (type == 1 ? (name + "年") : name);
    }

}
