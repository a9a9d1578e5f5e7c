/*
 * A class with an empty body: no fields, no methods, no state.
 */
package com.business.sjds.module.loveloot.bean;

public class LuckGroupWaitUserListBean {
}
