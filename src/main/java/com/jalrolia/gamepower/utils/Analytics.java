/*
 * Sends named analytics events with a parameter map to two analytics SDKs, Umeng's MobclickAgent
 * and TalkingData's TCAgent, through one lazily created shared instance.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    private static Analytics instance;

    public static Analytics getInstance() {
        synchronized (Analytics.class) {
            if (instance == null) {
                instance = new Analytics();
            }
        }

        return instance;
    }


    /**
     * Reports an article-list click as the event "clickArticleList"; the id is sent as text, so 42
     * becomes "42".
     */
    public void trackClickArticle(Context context, int articleId, String title) {
        Map params = new HashMap();
        params.put("articleId", articleId + "");
        params.put("title", title);
        getInstance().trackEvent(context, "clickArticleList", params);
    }


    /**
     * Each event goes to both SDKs under the same name and map, and TalkingData gets an empty
     * label.
     */
    public void trackEvent(Context context, String eventName, Map params) {
        MobclickAgent.onEventObject(context, eventName, params);
        TCAgent.onEvent(context, eventName, "", params);
    }

}
