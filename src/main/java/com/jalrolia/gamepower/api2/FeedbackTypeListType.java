/*
 * Captures List<FeedbackTypeBean> as a TypeToken. GameApi.getFeedbackTypes passes its getType() to
 * Gson to decode the feedback type list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.FeedbackTypeBean;

import java.util.List;

class FeedbackTypeListType extends TypeToken<List<FeedbackTypeBean>> {
    /**
     * Creates a new type
     */
    FeedbackTypeListType(GameApi client) {
    }
}
