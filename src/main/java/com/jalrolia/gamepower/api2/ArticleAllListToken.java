/*
 * Gives Gson the full generic type List<ArticleAllBean>, so JSON arrays decode into typed article
 * beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ArticleAllBean;

import java.util.List;

class ArticleAllListToken extends TypeToken<List<ArticleAllBean>> {
    ArticleAllListToken(com.jalrolia.gamepower.base.ApiClient client) {
    }
}
