/*
 * Captures List<GameCommentBean> from its generic superclass for Gson list decoding.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.GameCommentBean;

import java.util.List;

class GameCommentListTokenAlt extends TypeToken<List<GameCommentBean>> {
    GameCommentListTokenAlt(CircleApiClient client) {
    }
}
