/*
 * Popup settings: whether it is shown, the media kind and URL, and a tap link made of event and
 * target.
 */
package com.business.sjds.module.loveloot.bean;

public class LevelPopupBean {
    public int showStatus; // 1 显示
    public int mediaType; // 1 图片 其他 视频
    public String mediaUrl;
    public String event;
    public String target;
}
