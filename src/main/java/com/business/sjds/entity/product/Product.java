/*
 * Product record parsed by Gson that carries identity, price, stock and status fields, nested
 * brand, ext and sku data, and order-line fields such as refund and comment state. As a
 * MultiItemEntity its view type comes from itemTypeSearch, and getGroupWork classifies
 * activityType.
 */
package com.business.sjds.entity.product;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable, MultiItemEntity {

    @SerializedName("productId")
    public String productId;
    public String detailId;
    public String agentBrandId;
    public String brandId;
    public String memberId;
    public String storeId;
    @SerializedName("productCode")
    public String productCode;
    public String  infoCode;
    public String barCode;
    @SerializedName("productName")
    public String productName;
    @SerializedName("productImage")
    public String productImage;
    @SerializedName("sales")
    public long sales = 0;
    @SerializedName("retailPrice")
    public long retailPrice;
    @SerializedName("minPrice")
    public long minPrice;
    @SerializedName("maxPrice")
    public long maxPrice;
    @SerializedName("marketPrice")
    public long marketPrice;
    @SerializedName("slogan")
    public String slogan;
    @SerializedName("intro")
    public String intro;
    @SerializedName("image")
    public String image;
    @SerializedName("stock")
    public int stock;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("properties")
    public String properties;
    @SerializedName("propertyValues")
    public String propertyValues;
    @SerializedName("propertyIds")
    public String propertyIds;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("skuCode")
    public String skuCode;
    @SerializedName("productType")
    public int productType; // 1为实体商品，2为虚拟商品, 3为充值商品
    @SerializedName("skuBarCode")
    public String skuBarCode;
    @SerializedName("skuName")
    public String skuName;
    @SerializedName("tags")
    public List<String> tags;
    @SerializedName("ext")
    public PropertyExt ext;
    @SerializedName("brand")
    public Brand brand;
    @SerializedName("country")
    public Country country;
    @SerializedName("coinAliasName")
    public String coinAliasName;
    @SerializedName("coinDecimal")
    public int coinDecimal;
    @SerializedName("skuId")
    public String skuId;
    /**
     * Starts at 1; because Gson runs the no-argument constructor, JSON without cartQuantity keeps
     * this 1.
     */
    @SerializedName("cartQuantity")
    public int cartQuantity = 1;
    @SerializedName("shopId")
    public String shopId = "";
    @SerializedName("shopName")
    public String shopName = "";
    @SerializedName("isCross")
    public int isCross;//0 不支持跨境 1 支持跨境
    @SerializedName("status")
    public int status;//商品状态，-1:已下架，-2:编辑中,1:上架
    public long lineTotal;
    @SerializedName("updateDate")
    public long updateDate;
    public int inStock;//实体商品虚拟商品相对应的库存 在订单详情显示

    // 是否为虚拟商品
    // 1 实体 2组合 3虚拟 4电子兑换券
    @SerializedName("isVirtual")
    public int isVirtual;
    public int outStock;//0 随便卖 1不能卖
    public boolean isSelect = false;
    public int num = 1;
    /**
     * Returned by getItemType as the adapter view type; it defaults to 1, unlike PropertySkus,
     * where 0 defers to activityType.
     */
    public int itemTypeSearch = 1;
    public long globalIndex;
    public int costPrice;
    public int isCombo;
    public double lineVolume;
    public int type;
    @SerializedName("isDefault")
    public long isDefault;
    public int refundType;
    public int deleteFlag;
    public long profitPrice = 0;
    public String profitName = "";
    public int showProfit = 0;
    public int isOther = 0; // 是否是其他产品 191 只做权益展示
    public long score = 0;
    public String commentId;
    public int commentStatus;
    public String typeDesc;
    public String underLineTypeDesc;
    public String orderId;
    public int refundStatus;
    public int refundQuantity;
    public int lineWeight;
    public long createDate;
    public String orderDetailId;
    public int skuFreight;
    public int sortIndex;

    public long price;
    /**
     * extInfo and exchangeInfo share the ExtInfo type, so both carry the same activity fields,
     * such as dates, prices and join counts.
     */
    public ExtInfo extInfo;
    public ExtInfo exchangeInfo;

    public List<PropertyInfo> propertyInfo;
    public List<PropertySkus> skus;

    @Override
    public int getItemType() {
        return itemTypeSearch;
    }

    /**
     * True for activityType 10, 15 or 20, so 17 or 23 return false; this matches
     * PropertySkus.getGroupOrder.
     */
    public boolean getGroupWork() {
        //拼团，拼一发一 ，拼一送一 购买
        return activityType == 15 || activityType == 10 || activityType == 20;
    }

    /**
     * Declared after the methods but read by getGroupWork; it defaults to 0, which getGroupWork
     * treats as false.
     */
    public int activityType;//10 拼团 15拼一发一 20拼一送一 23 积分专享 17 限时折扣
}
