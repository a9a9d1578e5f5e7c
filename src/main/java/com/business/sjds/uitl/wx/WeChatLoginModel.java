package com.business.sjds.uitl.wx;

public class WeChatLoginModel {
}
