/*
 * Type token that gives Gson List<GameFilterBean> for decoding filter arrays.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.GameFilterBean;

import java.util.List;

class GameFilterListToken extends TypeToken<List<GameFilterBean>> {
    GameFilterListToken(ApiClient2 client) {
    }
}
