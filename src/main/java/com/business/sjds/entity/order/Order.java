/*
 * Top-level order record that joins the main order row, per-store details, activity info,
 * extension data and luck group with buyer and store contact strings.
 */
package com.business.sjds.entity.order;

import com.business.sjds.entity.product.LuckGroup;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {

    public ActivityInfoOrder activityInfo;
    public List<StoreDetailList> storeDetailList;
    public OrderMain orderMain;
    /**
     * Each annotation repeats the field's own name, so the JSON key is the same; Gson runs the
     * no-argument constructor, so an absent key leaves these strings empty.
     */
    @SerializedName("nickName")
    public String nickName = "";
    @SerializedName("phone")
    public String phone = "";
    @SerializedName("avatar")
    public String avatar = "";
    @SerializedName("storeName")
    public String storeName = "";
    @SerializedName("serviceTel")
    public String serviceTel = "";
    @SerializedName("auditImage")
    public String auditImage = "";

    public OrderMgrExt orderMgrExt;
    public LuckGroup luckGroup;
}
