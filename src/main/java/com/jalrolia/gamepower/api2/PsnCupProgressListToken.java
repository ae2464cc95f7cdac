/*
 * Supplies Gson the type List<PsnCupProgressBean> so JSON arrays decode into typed progress beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.PsnCupProgressBean;

import java.util.List;

class PsnCupProgressListToken extends TypeToken<List<PsnCupProgressBean>> {
    PsnCupProgressListToken(GameApi client) {
    }
}
