/*
 * A member's profile as plain public fields: names, avatar, phone, inviter, level, title, status
 * flags and two long totals, score and profit.
 */
package com.business.sjds.entity;

public class User {
    public String nickName;
    public String avatar;
    public String phone;
    public int status; // 2 待完善信息
    public int hasPassword; // 1 已设置密码
    public String inviteMemberNickName;
    public String inviteMemberPhone;
    public String levelName;
    public String userTitle;
    public long score;
    public long profit;
}
