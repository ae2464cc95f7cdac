/*
 * Keeps List<TabCircleBean> at runtime so Gson can build typed TabCircleBean entries.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.TabCircleBean;

import java.util.List;

class TabCircleListToken extends TypeToken<List<TabCircleBean>> {
    TabCircleListToken(CircleRepository client) {
    }
}
