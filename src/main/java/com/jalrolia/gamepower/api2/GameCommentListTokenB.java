/*
 * Lets Gson.fromJson return List<GameCommentBean> rather than a list of untyped maps.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.GameCommentBean;

import java.util.List;

class GameCommentListTokenB extends TypeToken<List<GameCommentBean>> {
    GameCommentListTokenB(ApiClient2 client) {
    }
}
