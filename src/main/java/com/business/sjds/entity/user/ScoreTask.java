package com.business.sjds.entity.user;

public class ScoreTask {
    public int type; // 4 注册 5 专区 6 二维码
    public String title;
    public String desc;
}
