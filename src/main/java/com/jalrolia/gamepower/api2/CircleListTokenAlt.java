/*
 * Type token telling Gson to decode JSON arrays as List<CircleBean>.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.CircleBean;

import java.util.List;

class CircleListTokenAlt extends TypeToken<List<CircleBean>> {
    CircleListTokenAlt(CircleApiClient client) {
    }
}
