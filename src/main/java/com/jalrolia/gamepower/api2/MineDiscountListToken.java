/*
 * Gson type token capturing List<MineDiscountBean>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.MineDiscountBean;

import java.util.List;

class MineDiscountListToken extends TypeToken<List<MineDiscountBean>> {
    MineDiscountListToken(ApiClient2 model) {}
}
