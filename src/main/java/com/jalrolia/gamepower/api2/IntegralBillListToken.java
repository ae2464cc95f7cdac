/*
 * Gson type token capturing List<IntegralBillBean>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.IntegralBillBean;

import java.util.List;

class IntegralBillListToken extends TypeToken<List<IntegralBillBean>> {
    IntegralBillListToken(ApiClient2 model) {}
}
