/*
 * Gives Gson List<TabBean> for decoding tab arrays into typed beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.TabBean;

import java.util.List;

class TabListToken extends TypeToken<List<TabBean>> {
    TabListToken(ApiClient2 client) {
    }
}
