/*
 * Gives Gson List<SearchHotBean> so JSON arrays decode into typed beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.SearchHotBean;

import java.util.List;

class SearchHotListToken extends TypeToken<List<SearchHotBean>> {
    SearchHotListToken(ApiClient2 client) {
    }
}
