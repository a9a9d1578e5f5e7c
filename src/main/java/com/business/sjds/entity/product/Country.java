/*
 * A country name and icon string in a class that implements Serializable.
 */
package com.business.sjds.entity.product;

import java.io.Serializable;

public class Country implements Serializable {
    public String countryName;
    public String countryIcon;
}
