/*
 * Keeps List<CircleBean> at runtime so Gson can decode circle arrays.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.CircleBean;

import java.util.List;

class CircleListToken extends TypeToken<List<CircleBean>> {
    CircleListToken(CircleRepository client) {
    }
}
