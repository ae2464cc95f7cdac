/*
 * Gson type token for parsing a JSON object into a GameCommentBean.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.GameCommentBean;

class GameCommentToken extends TypeToken<GameCommentBean> {
    GameCommentToken(ApiClient2 model) {}
}
