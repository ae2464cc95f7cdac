/*
 * Captures List<OrderBean> at runtime for Gson.fromJson calls.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.OrderBean;

import java.util.List;

class OrderListToken extends TypeToken<List<OrderBean>> {
    OrderListToken(GameApi client) {
    }
}
