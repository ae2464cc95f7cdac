/*
 * Gson type token for parsing a JSON object into a MineIntegralEntity.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.entity.MineIntegralEntity;

class MineIntegralEntityToken extends TypeToken<MineIntegralEntity> {
    MineIntegralEntityToken(ApiClient2 model) {}
}
