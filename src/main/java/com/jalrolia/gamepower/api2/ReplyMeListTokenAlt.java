/*
 * Gson descriptor for List<ReplyMeBean>, read from this subclass's type argument.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ReplyMeBean;

import java.util.List;

class ReplyMeListTokenAlt extends TypeToken<List<ReplyMeBean>> {
    ReplyMeListTokenAlt(UserApiClient client) {
    }
}
