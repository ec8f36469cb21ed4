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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
