package com.business.sjds.entity.user;

public class Address {
    public String addressId;
    public String contact;
    public String phone;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String detail;
    /**
     * The order page shows the default tag when this is 1.
     */
    public int deleteFlag;
}
