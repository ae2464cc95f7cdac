/*
 * Captures List<SupplyBoxBean> as a TypeToken so getType() can tell Gson to decode that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.SupplyBoxBean;

import java.util.List;

class SupplyBoxListType extends TypeToken<List<SupplyBoxBean>> {
    /**
     * Creates a new type
     */
    SupplyBoxListType(ApiClient2 client) {
    }
}
