/*
 * Gson type token capturing List<SpecialSaleBean>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.SpecialSaleBean;

import java.util.List;

class SpecialSaleListToken extends TypeToken<List<SpecialSaleBean>> {
    SpecialSaleListToken(ApiClient2 model) {}
}
