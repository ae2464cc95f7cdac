/*
 * Keeps List<RelatedGameBean> past erasure so Gson builds typed game entries.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.RelatedGameBean;

import java.util.List;

class RelatedGameListToken extends TypeToken<List<RelatedGameBean>> {
    RelatedGameListToken(ApiClient2 client) {
    }
}
