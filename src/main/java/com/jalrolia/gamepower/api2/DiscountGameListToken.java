/*
 * Type token for List<DiscountGameBean>; getDiscountGames and getDiscountGamesByQuery in
 * GameApiClient pass its getType to Gson.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

class DiscountGameListToken extends TypeToken<List<DiscountGameBean>> {
    DiscountGameListToken(com.jalrolia.gamepower.base.ApiClient client) {
    }
}
