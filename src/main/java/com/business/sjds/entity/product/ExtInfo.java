package com.business.sjds.entity.product;

import java.io.Serializable;
import java.util.List;

public class ExtInfo implements Serializable {

    public String activityId = "";
    public String title;
    public String rules;
    public String statusDesc;
    public int showStatus;
    /**
     * 0 is the default and means the activity has not started yet.
     */
    public int status = 0; // 0 默认即将开始
    public boolean isBo = false;
    public long startDate; //开始时间
    public long endDate; // 结束时间
    public List<String> joinMembers; // 拼单用户列表
    public int joinMember = 0; // 拼单默认显示人数
    /**
     * Counts the joiners of this one group order, while totalJoinCount
     * holds the wider total.
     */
    public int joinCount;//总参与人数===应该是本拼单的参与数
    public int activityType; //10 拼团 15拼一发一 20拼一送一 其他不变
    public String activityTypeDesc;
    public LuckGroup luckGroup;
    public int levelLimit;//0 全部人 否则显示对应等级会员
    public List<String> levelId;
    /**
     * Defaults to two decimal places when the server omits it.
     */
    public int coinDecimal = 2;
    public String coinAliasName  = "";
    public int totalJoinCount = 0;
    public int maxBuyNum;
    public int notAllowBuy;
    public int activitySales;
    public int activityStock;
    public long activityPrice;
    public long activityScore; //积分
    public String icon;
    public long groupProfit;
    public String waitPayOrderCode = "";

}
