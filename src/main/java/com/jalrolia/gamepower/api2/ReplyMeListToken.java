/*
 * Type token that lets Gson decode JSON arrays into List<ReplyMeBean>.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ReplyMeBean;

import java.util.List;

class ReplyMeListToken extends TypeToken<List<ReplyMeBean>> {
    ReplyMeListToken(GameApi client) {
    }
}
