/*
 * Gives Gson List<HeadlineEntranceBean> so a JSON array parses into typed beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.HeadlineEntranceBean;

import java.util.List;

class HeadlineEntranceListToken extends TypeToken<List<HeadlineEntranceBean>> {
    HeadlineEntranceListToken(ApiClient2 client) {
    }
}
