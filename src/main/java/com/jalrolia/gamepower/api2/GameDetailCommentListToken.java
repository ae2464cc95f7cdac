/*
 * Supplies List<GameDetailCommentBean> to Gson so JSON arrays decode into typed comment beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;

import java.util.List;

class GameDetailCommentListToken extends TypeToken<List<GameDetailCommentBean>> {
    GameDetailCommentListToken(ApiClient2 client) {
    }
}
