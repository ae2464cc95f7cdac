/*
 * Gives Gson the runtime type List<GameCommentBean> so comment arrays decode into typed beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.GameCommentBean;

import java.util.List;

class GameCommentListToken extends TypeToken<List<GameCommentBean>> {
    GameCommentListToken(com.jalrolia.gamepower.base.ApiClient client) {
    }
}
