/*
 * One sku of a product, parsed by Gson, with prices, stock, property values and activity data. Its
 * helpers classify activityType: getGroupOrder for group buys, isAddCart for cart eligibility,
 * isActivitiesOrder for whether an activity sku may be ordered, and getItemType for the adapter
 * view type, which itemTypeSearch overrides when it is nonzero.
 */
package com.business.sjds.entity.product;

import com.business.sjds.uitl.ui.DateUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PropertySkus implements Serializable, MultiItemEntity {

    @SerializedName("skuId")
    public String skuId = "";
    @SerializedName("retailPrice")
    public int retailPrice;
    @SerializedName("marketPrice")
    public int marketPrice;
    @SerializedName("slogan")
    public String slogan;
    @SerializedName("stock")
    public int stock;
    @SerializedName("cartQuantity")
    public int cartQuantity = 1;
    @SerializedName("image")
    public String image = "";
    @SerializedName("status")
    public int status;
    @SerializedName("skuCode")
    public String skuCode;
    @SerializedName("skuBarCode")
    public String skuBarCode;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("skuName")
    public String skuName;
    @SerializedName("propertyValues")
    public String propertyValues;
    @SerializedName("propertyIds")
    public String propertyIds;
    @SerializedName("sales")
    public long sales;
    @SerializedName("productId")
    public String productId;
    @SerializedName("updateDate")
    public long updateDate;
    @SerializedName("isDefault")
    public int isDefault;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("tags")
    public List<String> tags;
    @SerializedName("isFav")
    public int isFav;
    /**
     * 活动信息
     */
    @SerializedName("activityType")
    public int activityType;//10 拼团 15拼一发一 20拼一送一 23 积分专享 17 限时折扣
    public String activityId;
    public long maxBackDiscountProfit;
    /**
     * BuyGiveInfo is Serializable, so serializing a sku that holds one succeeds.
     */
    public BuyGiveInfo buyGiveInfo;
    public ExtInfo extInfo;
    //--------电子兑换券---------
    public ExtInfo exchangeInfo;

    //------------优惠券----------------
    public ExtInfo cashCouponInfo;

    public String giftId;

    public boolean getGroupOrder() {
        return activityType == 10 || activityType == 15 || activityType == 20;
    }


    /**
     * True for activityType 19, 20, 23 or 9, or when productType is 1 or isOther is 1, whatever
     * the activity; type 10 with productType 2 and isOther 0 returns false.
     */
    public boolean isAddCart(int productType, int isOther) {
        return activityType == 19 || activityType == 20 || activityType == 23 || activityType == 9
                || productType == 1 || isOther == 1;
    }

    //在特定活动情况不能下单
    public boolean isActivitiesOrder(int orderForm) {
        // Order form 2 rules out activityType 10 before the general check below, so (2, 10) gives
        // false while (1, 10) gives true.
        if (orderForm == 2) {
            if (activityType == 10) return false;
        }
        // For activityType 8, extInfo must be non-null because its startDate and endDate are read
        // directly; a true getTimeCompareStart or a false getTimeCompareSize blocks the order.
        if (activityType == 8) {
            if (DateUtils.getTimeCompareStart(extInfo.startDate)) { //活动时间没开始
                return false;
            }
            if (!DateUtils.getTimeCompareSize(extInfo.endDate)) {//活动时间到了

                return false;
            }
        }
        // Any activityType outside 8, 10, 15, 17, 18, 19, 20 and 23, including 0, returns false.
        return activityType == 10 || activityType == 15
                || activityType == 17 || activityType == 18
                || activityType == 19 || activityType == 8
                || activityType == 20 || activityType == 23;
    }

    //是否是限时折扣
    public int isLayoutPrice() {
        return activityType == 8 ? 8 : 0;
    }

    @Override
    public int getItemType() {
        // A nonzero itemTypeSearch wins; at 0, activityType 20 maps to view type 20 and every
        // other value to 1, so activityType 10 gives 1.
        if (itemTypeSearch != 0) {
            return itemTypeSearch;
        } else {
            return activityType == 20 ? activityType : 1;
        }
    }

    public boolean isSelect = false;
    public int isLimit = 0;//限时折扣用来标记是否在活动可购买数量内
    public long profitPrice = 0;
    public String profitName = "";
    public int showProfit = 0;
    boolean boSearch = false;
    public int itemTypeSearch = 0;

}
