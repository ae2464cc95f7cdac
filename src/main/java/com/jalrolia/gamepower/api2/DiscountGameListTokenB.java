/*
 * Supplies Gson the parameterised type List<DiscountGameBean> through TypeToken's generic
 * superclass.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

class DiscountGameListTokenB extends TypeToken<List<DiscountGameBean>> {
    DiscountGameListTokenB(ApiClient2 client) {
    }
}
