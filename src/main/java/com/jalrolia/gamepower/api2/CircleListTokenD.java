/*
 * Gson type descriptor for List<CircleBean>, built when the subclass is instantiated.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.CircleBean;

import java.util.List;

class CircleListTokenD extends TypeToken<List<CircleBean>> {
    CircleListTokenD(CircleApiClient client) {
    }
}
