/*
 * A member's avatar and nickname together with a long creation date value.
 */
package com.business.sjds.entity.user;

public class PopupOrder {
    public String avatar;
    public String nickname;
    public long createDate;
}
