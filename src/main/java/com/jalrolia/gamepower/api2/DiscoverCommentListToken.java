/*
 * Keeps List<DiscoverCommentBean> past erasure so Gson can decode comment arrays into typed beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;

import java.util.List;

class DiscoverCommentListToken extends TypeToken<List<DiscoverCommentBean>> {
    DiscoverCommentListToken(com.jalrolia.gamepower.base.ApiClient client) {
    }
}
