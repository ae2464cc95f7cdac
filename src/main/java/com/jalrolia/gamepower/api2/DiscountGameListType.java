/*
 * Captures List<DiscountGameBean> as a TypeToken, whose getType() gives Gson the element type it
 * needs to decode such a list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

class DiscountGameListType extends TypeToken<List<DiscountGameBean>> {

    /**
     * Creates a new type
     */
    DiscountGameListType(DiscoverApi client) {
    }
}
