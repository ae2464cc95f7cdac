/*
 * Gson type token capturing List<IntegralRecordBean>, so a JSON array can be parsed into that
 * list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.IntegralRecordBean;

import java.util.List;

class IntegralRecordListToken extends TypeToken<List<IntegralRecordBean>> {
    IntegralRecordListToken(ApiClient2 model) {}
}
