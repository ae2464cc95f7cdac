/*
 * Gson type token capturing List<DifficultyBean>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DifficultyBean;

import java.util.List;

class DifficultyListToken extends TypeToken<List<DifficultyBean>> {
    DifficultyListToken(GameApiClient model) {}
}
