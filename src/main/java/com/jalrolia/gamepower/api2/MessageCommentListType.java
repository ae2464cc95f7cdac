/*
 * Subclasses TypeToken so Gson gets the List<MessageCommentBean> type; the constructor ignores its
 * argument.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.MessageCommentBean;

import java.util.List;

class MessageCommentListType extends TypeToken<List<MessageCommentBean>> {
    MessageCommentListType(ApiClient2 mApiClient) {
    }
}
