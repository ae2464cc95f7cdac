/*
 * Keeps List<SteamGameAchievementBean> at runtime so Gson can decode achievement arrays into typed
 * beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.SteamGameAchievementBean;

import java.util.List;

class SteamGameAchievementListToken extends TypeToken<List<SteamGameAchievementBean>> {
    SteamGameAchievementListToken(GameApi client) {
    }
}
