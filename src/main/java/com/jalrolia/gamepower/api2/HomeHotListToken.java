/*
 * Gson type token capturing List<HomeHotBean>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.HomeHotBean;

import java.util.List;

class HomeHotListToken extends TypeToken<List<HomeHotBean>> {
    HomeHotListToken(ApiClient2 model) {}
}
