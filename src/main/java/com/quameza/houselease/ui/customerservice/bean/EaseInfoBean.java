package com.quameza.houselease.ui.customerservice.bean;

/**
 * Chat name and avatar of a chat account.
 */
public class EaseInfoBean {

    private String nickName;
    private String headImg;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
