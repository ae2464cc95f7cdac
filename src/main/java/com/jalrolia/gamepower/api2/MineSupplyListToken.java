/*
 * Type token that keeps List<MineSupplyBean> for Gson's list decoding.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.MineSupplyBean;

import java.util.List;

class MineSupplyListToken extends TypeToken<List<MineSupplyBean>> {
    MineSupplyListToken(GameApi client) {
    }
}
