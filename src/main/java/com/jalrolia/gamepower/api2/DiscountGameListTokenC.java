/*
 * Lets a JSON array decode into DiscountGameBean elements rather than untyped maps.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

class DiscountGameListTokenC extends TypeToken<List<DiscountGameBean>> {
    DiscountGameListTokenC(ApiClient2 client) {
    }
}
