/*
 * Captures the generic List<BlindBoxBuyerBean> type through TypeToken so Gson can decode a JSON
 * array into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.BlindBoxBuyerBean;

import java.util.List;

class BlindBoxBuyerListType extends TypeToken<List<BlindBoxBuyerBean>> {
    /**
     * Creates a new type
     */
    BlindBoxBuyerListType(ApiClient2 client) {
    }
}
