/*
 * Type token that keeps List<DiscountGameBean> so Gson returns typed discount game entries.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

class DiscountGameListTokenE extends TypeToken<List<DiscountGameBean>> {
    DiscountGameListTokenE(UserApiClient client) {
    }
}
