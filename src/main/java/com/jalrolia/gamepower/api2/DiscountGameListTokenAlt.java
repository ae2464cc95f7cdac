/*
 * Captures List<DiscountGameBean> at runtime for Gson's generic list decoding.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

class DiscountGameListTokenAlt extends TypeToken<List<DiscountGameBean>> {
    DiscountGameListTokenAlt(ApiClient2 client) {
    }
}
