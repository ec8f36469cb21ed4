package com.quameza.houselease.common.utils;

import com.huawei.hms.push.HmsMessageService;

/**
 * 华为推送通道的消息处理服务
 */
public class MyHmsMessageService extends HmsMessageService {
}
