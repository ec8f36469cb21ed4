/*
 * Builds the visitor and queue-routing objects handed to the hyphenate helpdesk SDK. The visitor
 * is filled from the current UserInfo, and a queue identity is produced only when a queue name is
 * given.
 */
package com.quameza.houselease.common.utils;

import android.text.TextUtils;

import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.quameza.houselease.common.model.UserInfo;

public class ChatKefuUtils {

    //获取访客信息
    public static VisitorInfo createVisitorInfo() {
        //客户信息，输入用户昵称,真实姓名,手机号,邮箱,描述
        VisitorInfo visitor = ContentFactory.createVisitorInfo(null);
        // Each field calls UserInfo.getUserInfos() afresh, so the profile must be loaded before
        // this runs; QQ and company name are always sent empty.
        visitor.nickName(UserInfo.getUserInfos().getNickName())//昵称
                .name(UserInfo.getUserInfos().getUserName())//真实姓名
                .qq("")//qq
                .phone(UserInfo.getUserInfos().getUserPhone())//手机号
                .companyName("")//公司名
                .description(UserInfo.getUserInfos().getHxInfo())//描述
                .email(UserInfo.getUserInfos().getEmail());//邮箱
        return visitor;
    }
    public static QueueIdentityInfo createQueueIdentity(String queueName) {
        // A null or empty queue name returns null instead of an identity, so callers must handle a
        // null result.
        if (TextUtils.isEmpty(queueName)) {
            return null;
        }
        QueueIdentityInfo queueIdentity = ContentFactory.createQueueIdentityInfo(null);
        queueIdentity.queueName(queueName);
        return queueIdentity;
    }
}
