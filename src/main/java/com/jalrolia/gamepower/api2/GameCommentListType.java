/*
 * Subclasses TypeToken so Gson gets the List<GameCommentBean> type; the constructor ignores its
 * argument.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.GameCommentBean;

import java.util.List;

class GameCommentListType extends TypeToken<List<GameCommentBean>> {

    GameCommentListType(ApiClient2 mApiClient) {
    }
}
