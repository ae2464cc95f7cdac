/*
 * Gson type token capturing List<MallProductBean>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.MallProductBean;

import java.util.List;

class MallProductListToken extends TypeToken<List<MallProductBean>> {
    MallProductListToken(ApiClient2 model) {}
}
