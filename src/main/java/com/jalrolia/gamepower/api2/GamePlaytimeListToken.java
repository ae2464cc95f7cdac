/*
 * Gson type token capturing List<GamePlaytimeBean>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.GamePlaytimeBean;

import java.util.List;

class GamePlaytimeListToken extends TypeToken<List<GamePlaytimeBean>> {
    GamePlaytimeListToken(GameApiClient model) {}
}
