/*
 * Captures List<ArticleAllBean> as a runtime type for Gson, which a plain Class literal cannot
 * express.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ArticleAllBean;

import java.util.List;

class ArticleAllListTokenAlt extends TypeToken<List<ArticleAllBean>> {
    ArticleAllListTokenAlt(ApiClient2 client) {
    }
}
