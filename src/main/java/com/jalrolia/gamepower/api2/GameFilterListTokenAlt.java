/*
 * Keeps List<GameFilterBean> at runtime, which a Class literal cannot express, for Gson.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.GameFilterBean;

import java.util.List;

class GameFilterListTokenAlt extends TypeToken<List<GameFilterBean>> {
    GameFilterListTokenAlt(ApiClient2 client) {
    }
}
