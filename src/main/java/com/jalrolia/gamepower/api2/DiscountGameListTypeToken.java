/*
 * Gson type token capturing List<DiscountGameBean>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

class DiscountGameListTypeToken extends TypeToken<List<DiscountGameBean>> {
    DiscountGameListTypeToken(GameApiModel model) {}
}
