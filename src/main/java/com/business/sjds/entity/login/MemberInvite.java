/*
 * Holds one member's avatar, nickname, user name and phone as plain strings.
 */
package com.business.sjds.entity.login;

public class MemberInvite {
    public String avatar;
    public String nickname;
    public String userName;
    public String phone;
}
