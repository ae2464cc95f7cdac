/*
 * Supplies Gson List<SteamGameBean> for decoding JSON arrays into typed game beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.SteamGameBean;

import java.util.List;

class SteamGameListToken extends TypeToken<List<SteamGameBean>> {
    SteamGameListToken(GameApi client) {
    }
}
