/*
 * Captures List<DiscoverCommentBean> as a TypeToken so getType() can tell Gson to decode a list of
 * comment beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;

import java.util.List;

class DiscoverCommentListType extends TypeToken<List<DiscoverCommentBean>> {

    /**
     * Creates a new type
     */
    DiscoverCommentListType(DiscoverApi client) {
    }
}
