package com.jalrolia.gamepower.pulish;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * @Description: 极光推送消息接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {
}
