/*
 * Lists the named events the app passes around, such as login, cart, order and home-page changes.
 */
package com.business.sjds.uitl.event;

/**
 * 枚举事件
 */
public enum Event {
    wxLoginCancel,wxLoginSuccess,loginSuccess,
    login, cart, my, calssify,NickName,Bank,
    orderRefresh,orderCancel,orderConfirm,appraiseRefresh,OrderCancelRefund,
    scanCode,OrderEx,Home,Home_Login,Home_Page,HomeNavigationCarousel,cartAdd,
    updateGrade, //升级成功
    commentSuccess,//评论成功
    giveLoveSuccess, //我要爱心-成功
    cancelLoveSuccess, //我的爱心-不要了
    city,
    winner // 切换主体
}
