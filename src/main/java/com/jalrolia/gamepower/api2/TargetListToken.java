/*
 * Type token that lets Gson decode JSON arrays as List<TargetBean>.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.TargetBean;

import java.util.List;

class TargetListToken extends TypeToken<List<TargetBean>> {
    TargetListToken(GameApi client) {
    }
}
