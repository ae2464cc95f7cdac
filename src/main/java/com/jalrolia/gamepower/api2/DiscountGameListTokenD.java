/*
 * Calling getType on an instance yields List<DiscountGameBean> for use with Gson.fromJson.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

class DiscountGameListTokenD extends TypeToken<List<DiscountGameBean>> {
    DiscountGameListTokenD(ApiClient2 client) {
    }
}
