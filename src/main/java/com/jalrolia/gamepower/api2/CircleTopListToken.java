/*
 * Gives Gson List<CircleTopBean> so JSON arrays decode into CircleTopBean elements.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.CircleTopBean;

import java.util.List;

class CircleTopListToken extends TypeToken<List<CircleTopBean>> {
    CircleTopListToken(CircleRepository client) {
    }
}
