/*
 * Lets Gson build List<CircleBean> from a JSON array instead of untyped maps.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.CircleBean;

import java.util.List;

class CircleListTokenE extends TypeToken<List<CircleBean>> {
    CircleListTokenE(CircleApiClient client) {
    }
}
