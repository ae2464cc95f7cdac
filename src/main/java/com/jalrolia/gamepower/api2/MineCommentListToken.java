/*
 * Lets Gson decode a JSON array into List<MineCommentBean> with typed elements.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.MineCommentBean;

import java.util.List;

class MineCommentListToken extends TypeToken<List<MineCommentBean>> {
    MineCommentListToken(ApiClient2 client) {
    }
}
