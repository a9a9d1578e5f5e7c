package com.business.sjds.entity.product;

import java.io.Serializable;

/**
 * One service badge of a product (PropertyExt.serviceInfo).
 */
public class ServiceInfo implements Serializable {
    public String serviceIcon;
    public String title;
}
