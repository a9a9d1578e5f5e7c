/*
 * Header strings and path prefixes shared by the service interfaces that extend this one,
 * alongside the constants of ConstantUtil.APIConfig.
 */
package com.business.sjds.api;

import com.business.sjds.uitl.constant.ConstantUtil;

interface ApiBaseServer extends ConstantUtil.APIConfig{
    String TYPE_JSON = "Content-Type:application/json";
    String TYPE_FORM = "Content-Type:application/x-www-form-urlencoded; charset=utf-8";
    String base = "scshop/";
    String base2 = "";
}
