/*
 * Gives Gson List<NoticeBean> so notice arrays decode into typed beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.NoticeBean;

import java.util.List;

class NoticeListToken extends TypeToken<List<NoticeBean>> {
    NoticeListToken(GameApi client) {
    }
}
