/*
 * Carries the element type ArticleAllBean so Gson can build a typed list from JSON.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ArticleAllBean;

import java.util.List;

class ArticleAllListTokenC extends TypeToken<List<ArticleAllBean>> {
    ArticleAllListTokenC(ApiClient2 client) {
    }
}
