/*
 * Keeps the CircleBean element type that erasure would drop, for Gson list decoding.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.CircleBean;

import java.util.List;

class CircleListTokenC extends TypeToken<List<CircleBean>> {
    CircleListTokenC(CircleApiClient client) {
    }
}
