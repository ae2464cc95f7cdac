/*
 * Gson descriptor for List<DiscountGameBean>, taken from this subclass's type argument.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

class DiscountGameListTokenF extends TypeToken<List<DiscountGameBean>> {
    DiscountGameListTokenF(UserApiClient client) {
    }
}
