/*
 * Type token that lets Gson decode JSON arrays as List<DispatchBean>.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DispatchBean;

import java.util.List;

class DispatchListToken extends TypeToken<List<DispatchBean>> {
    DispatchListToken(GameApi client) {
    }
}
