/*
 * Type token for List<SellBean>; GameApiClient.getSells decodes releases with it.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.SellBean;

import java.util.List;

class SellListToken extends TypeToken<List<SellBean>> {
    SellListToken(GameApiClient client) {
    }
}
