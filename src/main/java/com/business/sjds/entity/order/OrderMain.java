/*
 * Flat order header as parsed from JSON: ids and codes, status codes with their text forms,
 * payment and refund fields, contact address, money totals and an express list. Most values are
 * raw integer codes; only getIsVirtual turns one into a boolean.
 */
package com.business.sjds.entity.order;

import java.util.List;

public class OrderMain {
    public String agentBrandId;
    public String orderId;
    public String orderCode;
    public String groupCode;
    public String parentOrderCode;
    public String storeId;
    public String memberId;
    public String memberLevelId;
    public int orderModel;
    public int orderFrom;//订单来源 1是线上订单 2是线下订单 192是权益订单
    /**
     * Numeric status code; orderStatusDesc beside it carries its text form.
     */
    public int orderStatus;
    public String orderStatusDesc;
    public int orderType; // 1线上实物 2实名认证
    public int orderTypeStatus; // 0未开启 1开启
    public int cancelStatus;
    public int refundStatus;
    public String refundStatusDesc;
    public int deleteFlag;
    public int isPay;
    public int isReceived;
    public int payType;
    public int refundType;
    public String refundTypeDesc;
    public String payTypeDesc;
    public String orderTypeStatusDesc;
    public String refundId;
    public int payScore;
    public long createDate;
    public long payDate;
    public String paymentNumber;
    public String buyerRemark;
    public String sellerRemark;
    public String operationRemark;
    public int sourceStatus;
    public int syncStatus;
    public int isMain;
    public int isProfit;
    public int isOther;
    public String contact;
    public String phone;
    public String detail;
    public String city;
    public String province;
    public int shipDate;
    public int receivedDate;
    public int refundDate;
    public int cancelDate;
    public int payMoney;
    public int totalProductMoney;
    public int totalServiceFee;
    public long updateDate;
    /**
     * Stays null when the JSON has no expressInfos key, so readers must check before iterating.
     */
    public List<ExpressInfos> expressInfos;
    public int totalDiscountMoney;
    public int totalMoney;
    public String cityId;
    public int freight;
    public long globalIndex;
    public String districtId;
    public int totalWeight;
    public String identityCard;
    public int totalProductScore;
    public int scoreCoinType;
    public String payRemark;
    public String district;
    /**
     * Kept as a raw string here, whereas Order holds a parsed LuckGroup object next to this
     * record.
     */
    public String luckGroup;
    public int totalCouponMoney;//活动订单使用优惠券金额
    public double totalVolume;
    public String zipCode;
    public int spiltStatus;
    public int lackScoreUseMoney;
    public int totalProductQuantity;
    public int isVirtual;//是否是虚拟订单
    public String provinceId;

    /**
     * True only for isVirtual == 1; 0 and every other code give false, so 2 returns false.
     */
    public boolean getIsVirtual() {
        return isVirtual == 1;
    }



}
